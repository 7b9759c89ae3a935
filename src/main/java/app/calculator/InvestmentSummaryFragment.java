/*
 * Computes compound growth for an investment. It finds the views, attaches SavingActionListener
 * with codes 0 to 5, and creates a DateSetListener with code 6. calculate grows the amount monthly
 * as a * (1 + rate/1200)^t, where t is months, entered either directly or as years times 12
 * depending on isMonth; it then shows the interest, the invested amount and the total. It formats
 * an end date by moving mDate forward by the period and back again afterwards, so mDate stays the
 * start date between calls.
 */
package app.calculator;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.melrelor.finance.loan.emicalculator.R;

import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Locale;

import base.BaseFragment;
import config.AppConstants;
import utils.InputUtils;

public class InvestmentSummaryFragment extends BaseFragment {

    /**
     * The start date for the end-date calculation, set to today when the view is created.
     */
    public Calendar mDate;
    public TextView textFirstInvestment,textDate,textTotal,textInterest,textAmount,infoButton,textReset;
    public RelativeLayout resetLayout;
    public EditText editAmount,editRate,edittime;
    public TextView btnCalendar,buttonShare;
    public LinearLayout linearLayout1,contentLayout;
    public ScrollView homeScrollView;
    public final String[] mMonth = new DateFormatSymbols().getShortMonths();
    public DateSetListener dateChangeListener;

    /**
     * When true, the period field is in months; when false, it is in years and calculate converts
     * it to months.
     */
    public boolean isMonth = true;
    public ShapeableImageView appIcon;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.investment_layout, container, false);

         Activity activity= requireActivity();
            // Looked up in the activity's layout rather than in this fragment's view.
            homeScrollView =  activity.findViewById(R.id.scroll_view);
            contentLayout = view.findViewById(R.id.content_view);
            appIcon= view.findViewById(R.id.app_icon);
            infoButton= view.findViewById(R.id.info_button);
            editAmount = view.findViewById(R.id.mortgage);
            editRate = view.findViewById(R.id.interest_rate);
            edittime = view.findViewById(R.id.total_time);
            textFirstInvestment = view.findViewById(R.id.firstinvestmentdateopening_investment);
            textDate = view.findViewById(R.id.end_date);
            textTotal = view.findViewById(R.id.total_value_investment);
            textInterest = view.findViewById(R.id.interest_amount);
            textAmount = view.findViewById(R.id.amount);
            btnCalendar = view.findViewById(R.id.showEndDatePicker_investment);
            textReset = view.findViewById(R.id.currency_label);
            buttonShare= view.findViewById(R.id.about_privacy);
            linearLayout1 = view.findViewById(R.id.calculation_info);
            // Hidden until the first calculation.
            linearLayout1.setVisibility(View.GONE);
            resetLayout = view.findViewById(R.id.reset_layout);

            textReset.setText(AppConstants.currencySymbol);

            mDate = Calendar.getInstance();
            StringBuilder currentDate = new StringBuilder("Your First Investment: ");
            InputUtils.appendField(mDate, Calendar.DAY_OF_MONTH,currentDate," ");
            currentDate.append(mMonth[mDate.get(Calendar.MONTH)]);
            currentDate.append(" ");
            InputUtils.appendFieldToText(mDate,Calendar.YEAR,currentDate,textFirstInvestment);


            btnCalendar.setOnClickListener(new SavingActionListener(this, 0));
            contentLayout.setOnClickListener(new SavingActionListener(this, 1));
            buttonShare.setOnClickListener(new SavingActionListener(this, 2));

            infoButton.setOnClickListener(new SavingActionListener(this, 3));

            appIcon.setOnClickListener(new SavingActionListener(this, 4));

            resetLayout.setOnClickListener(new SavingActionListener(this, 5));
            dateChangeListener = new DateSetListener(6,this);

        return view;
    }

    public final void calculate(){
        double t;
        // Shown before any parsing, so the panel stays visible even if a later parse throws.
        linearLayout1.setVisibility(View.VISIBLE);

        // the period is entered in months or in years
        if(isMonth) {
             t = InputUtils.getDouble(edittime);
        }
        else{
             // Years are scaled to months, so 1.5 years becomes 18.
             t = 12*Double.parseDouble(edittime.getText().toString());
        }

         double a = InputUtils.getDouble(editAmount);

         // Parsed with Double.parseDouble, so an empty or non-numeric rate throws
         // NumberFormatException out of this method. The percent becomes a monthly fraction: 12
         // gives 0.01.
         double x = Double.parseDouble(editRate.getText().toString())/1200.0;

         // Compounds monthly: 1000 at 12 percent for 12 months gives 1000 * 1.01^12 ≈ 1126.83, so
         // the interest shown is about 126.83.
         double amt = a*(Math.pow((x+1),t));


        // Each result line is passed to InputUtils as a Locale.US number format, the value, the
        // currency symbol and its target view.
        StringBuilder interest = new StringBuilder();
        InputUtils.appendFormatted((DecimalFormat) NumberFormat.getNumberInstance(Locale.US), amt-a, interest, " ");
        InputUtils.appendAndShow(interest, AppConstants.currencySymbol, textInterest);

        StringBuilder investment = new StringBuilder();
        InputUtils.appendFormatted((DecimalFormat) NumberFormat.getNumberInstance(Locale.US), a, investment, " ");
        InputUtils.appendAndShow(investment, AppConstants.currencySymbol, textAmount);

        StringBuilder total = new StringBuilder();
        InputUtils.appendFormatted((DecimalFormat) NumberFormat.getNumberInstance(Locale.US), amt, total, " ");
        InputUtils.appendAndShow(total, AppConstants.currencySymbol, textTotal);

        // Calendar offsets need whole numbers: months are read with Integer.parseInt, which throws on
        // text such as "1.5", and years move the date by their whole months.
        // Adding months clamps to the month's end, and subtracting does not undo that: 31 Jan + 1
        // month = 28 Feb in a non-leap year, and minus 1 month gives 28 Jan.
        if(isMonth)
            mDate.add(Calendar.MONTH, Integer.parseInt(edittime.getText().toString()));
        else
            mDate.add(Calendar.MONTH, (int) t);

        // The end date is printed as the day, the short month name and the year.
        StringBuilder dstart = new StringBuilder();
        InputUtils.appendField(mDate,Calendar.DAY_OF_MONTH,dstart," ");
        dstart.append(mMonth[mDate.get(Calendar.MONTH)]);
        dstart.append(" ");
        dstart.append(mDate.get(Calendar.YEAR));
        textDate.setText(dstart.toString());

        // restore the start date
        if(isMonth)
            mDate.add(Calendar.MONTH, -Integer.parseInt(edittime.getText().toString()));
        else
            mDate.add(Calendar.MONTH, -(int) t);

    }
}
