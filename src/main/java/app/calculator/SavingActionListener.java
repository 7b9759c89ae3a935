/*
 * Handles clicks on the saving calculator screen, one instance per button, with the action index
 * fixed at construction. Each branch works on the shared InvestmentSummaryFragment. Depending on
 * the action, it toggles the monthly flag, clears the inputs, opens the theory page, calculates,
 * shares the result or shows a date picker. Before calling calculate, calculating and sharing both
 * check that amount, rate and time are filled and that the rate is at most 50.
 */
package app.calculator;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Toast;

import com.melrelor.finance.loan.emicalculator.Pages.TheoryActivity;
import com.melrelor.finance.loan.emicalculator.R;

import java.util.Calendar;

import tasks.DelayedRunnable;
import utils.InputUtils;
import base.BaseFragment;
import config.AppConstants;

// Click handler of the saving calculator; the action index selects the behaviour.
public final class SavingActionListener implements View.OnClickListener {
	
	public final int action;
	public final InvestmentSummaryFragment fragment;
	
/**
 * The action is not range-checked, and any value outside 0 to 4 falls through to the date picker.
 */
public SavingActionListener(InvestmentSummaryFragment investmentSummaryFragment,int a){this.action=a;this.fragment=investmentSummaryFragment;}
	@Override
	public final void onClick(View view) {
        switch(action)
        {
            case 0:
            {
                InvestmentSummaryFragment c = fragment;
                // The label names the mode just chosen: isMonth false shows Yearly and true shows
                // Monthly.
                if (c.isMonth)
                {
                    c.isMonth = false;
                    c.btnCalendar.setText("Yearly");
                }
                else
                {
                    c.isMonth = true;
                    c.btnCalendar.setText("Monthly");
                }
            }
            break;
            case 1:
            {
                InvestmentSummaryFragment a = fragment;
                a.editAmount.setText("");
                a.editRate.setText("");
                // The reset puts monthly mode back on with the label Months, resets the date to
                // now and hides linearLayout1.
                a.btnCalendar.setText("Months");
                a.isMonth = true;
                a.edittime.setText("");
                a.mDate = Calendar.getInstance();
                a.linearLayout1.setVisibility(View.GONE);
            }
            break;
            case 2:
            {
                BaseFragment b = fragment;
                Intent c = new Intent(b.getContext(),TheoryActivity.class);
                c.putExtra("NAME_OF_APP","Saving");
                b.startActivity(c);
            }
            break;
            case 3:
            {
                InvestmentSummaryFragment a = fragment;
                // The empty checks come first, so a blank rate never reaches getDouble; a rate of
                // exactly 50 passes, while 50.01 is rejected.
                if (InputUtils.isEmpty(a.editAmount)||(InputUtils.isEmpty(a.editRate))||(InputUtils.isEmpty(a.edittime)))
                {
                    Toast.makeText(a.getContext(),a.getString(R.string.add_amount), Toast.LENGTH_SHORT).show();
                }
                else if (InputUtils.getDouble(a.editRate) > 50)
                {
                    Toast.makeText(a.getContext(),"Interest should be less than 50%", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    a.calculate();
                    // Posting to the scroll view queues the DelayedRunnable, so it runs after this
                    // click handler returns.
                    a.homeScrollView.post(new DelayedRunnable(24,a));
                }
            }
            break;
            case 4:
            {
                InvestmentSummaryFragment a = fragment;
                if (InputUtils.isEmpty(a.editAmount)||(InputUtils.isEmpty(a.editRate))||(InputUtils.isEmpty(a.edittime)))
                {
                    Toast.makeText(a.getContext(),a.getString(R.string.add_amount), Toast.LENGTH_SHORT).show();
                }
                else if (InputUtils.getDouble(a.editRate) > 50)
                {
                    Toast.makeText(a.getContext(),"Interest should be less than 50%", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // calculate runs before the labels are read, so the shared text carries the
                    // values from this calculation.
                    a.calculate();
                    Intent s = new Intent(Intent.ACTION_SEND);
                    s.setType("text/plain");
                    s.putExtra(Intent.EXTRA_SUBJECT,a.getString(R.string.app_name));
                    String maturity = a.textTotal.getText().toString();
                    String invested = a.textAmount.getText().toString();
                    String q = a.getString(R.string.app_name);
                    String appLink = AppConstants.shareLink;
                    s.putExtra(Intent.EXTRA_TEXT,"I have calculated my Saving which has Maturity Value "+maturity+"\n with total Investment of "+invested+"\n\n Check your Saving using "+q+" \n"+appLink);
                    // createChooser lets the user pick the target app on every share.
                    a.startActivity(Intent.createChooser(s, "Share Using"));
                }
            }
            break;
            default :
            {
                InvestmentSummaryFragment a = fragment;
                // The picker is seeded with the year, month and day held in mDate, and
                // dateChangeListener receives the chosen date; Calendar.MONTH is zero-based, which
                // DatePickerDialog also expects.
                Dialog b = new DatePickerDialog(a.getContext(),android.R.style.Theme_Holo_Dialog_MinWidth,a.dateChangeListener,
                        a.mDate.get(Calendar.YEAR),a.mDate.get(Calendar.MONTH),a.mDate.get(Calendar.DAY_OF_MONTH));
                // A transparent window background removes the window's default background behind
                // the Holo picker.
                b.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                b.show();
            }
        }
    }
}
