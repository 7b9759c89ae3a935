package app.calculator;

import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.Calendar;

/**
 * The recurring deposit (RD) screen that RdClickListener serves. It holds what DateSetListener's
 * case 5 updates: the first-investment date and its label.
 */
public class FirstInvestmentDialogFragment extends base.BaseFragment {
    public Calendar startDate;
    public TextView firstInvestmentText;
    public final String[] shortMonths = new DateFormatSymbols().getShortMonths();
}
