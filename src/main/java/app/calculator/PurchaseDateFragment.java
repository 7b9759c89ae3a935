package app.calculator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrelor.finance.loan.emicalculator.R;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import base.BaseFragment;
import utils.InputUtils;

/**
 * The purchase and sell date screen: how long an asset was held, from the purchase date to the
 * sell date. DateSetListener's case 8 sets the purchase date while dateEnabled is set, and
 * SellDateSetListener the sell date, which may not come before it.
 */
public class PurchaseDateFragment extends BaseFragment {
    /**
     * Set while the purchase date is being picked; SelectorClickListener clears it when the sell
     * date picker opens.
     */
    public boolean dateEnabled;
    public Calendar purchaseCalendar, sellDate;
    public TextView purchaseDateText, sellDateView, resultText;
    public LinearLayout resultLayout;
    public DateSetListener dateSetListener;
    /**
     * Short month names for the default locale, indexed by the 0-based Calendar.MONTH value.
     */
    public final String[] monthNames = new DateFormatSymbols().getShortMonths();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_purchase_date, container, false);
        purchaseDateText = view.findViewById(R.id.purchase_date);
        sellDateView = view.findViewById(R.id.sell_date);
        resultText = view.findViewById(R.id.holding_period);
        resultLayout = view.findViewById(R.id.holding_result);
        resultLayout.setVisibility(View.GONE);

        purchaseCalendar = Calendar.getInstance();
        sellDate = Calendar.getInstance();
        showDate("Purchase Date: ", purchaseCalendar, purchaseDateText);
        showDate("Sell Date: ", sellDate, sellDateView);

        purchaseDateText.setOnClickListener(new PurchaseDateClickListener(this, 0));
        sellDateView.setOnClickListener(new SelectorClickListener(this, 0, Calendar.getInstance()));
        view.findViewById(R.id.holding_calculate).setOnClickListener(new PurchaseDateClickListener(this, 1));
        view.findViewById(R.id.holding_reset).setOnClickListener(new PurchaseDateClickListener(this, 2));
        dateSetListener = new DateSetListener(8, this);
        return view;
    }

    /**
     * Shows the label as the date listeners write it: day, short month name and year.
     */
    public final void showDate(String label, Calendar date, TextView view) {
        StringBuilder builder = new StringBuilder(label);
        InputUtils.appendField(date, Calendar.DAY_OF_MONTH, builder, " ");
        builder.append(monthNames[date.get(Calendar.MONTH)]).append(" ");
        InputUtils.appendFieldToText(date, Calendar.YEAR, builder, view);
    }

    /**
     * The whole months from the purchase date to the sell date, then the days left, and the days
     * in all. Example: 31 Jan 2023 to 15 Mar 2024 is 1 year, 1 month and 15 days, 409 days.
     */
    public final void calculate() {
        resultLayout.setVisibility(View.VISIBLE);
        int months = (sellDate.get(Calendar.YEAR) - purchaseCalendar.get(Calendar.YEAR)) * 12 + sellDate.get(Calendar.MONTH) - purchaseCalendar.get(Calendar.MONTH);
        Calendar monthsLater = (Calendar) purchaseCalendar.clone();
        monthsLater.add(Calendar.MONTH, months);
        if (dayNumber(monthsLater) > dayNumber(sellDate)) {
            months--;
            monthsLater = (Calendar) purchaseCalendar.clone();
            monthsLater.add(Calendar.MONTH, months);
        }
        long days = dayNumber(sellDate) - dayNumber(monthsLater);
        resultText.setText(months / 12 + " Years " + months % 12 + " Months " + days + " Days\n(" + (dayNumber(sellDate) - dayNumber(purchaseCalendar)) + " Days)");
    }

    /**
     * Days since 1 Jan 1970 of the calendar's date, whatever its time of day.
     */
    private static long dayNumber(Calendar date) {
        Calendar utc = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        return utc.getTimeInMillis() / 86400000L;
    }
}
