package app.calculator;

import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.Calendar;

/**
 * The purchase and sell date screen that SelectorClickListener and SellDateSetListener serve. It
 * holds what DateSetListener's case 8 updates: the purchase date and its label, which change only
 * while dateEnabled is set.
 */
public class PurchaseDateFragment extends base.BaseFragment {
    public boolean dateEnabled;
    public Calendar purchaseCalendar;
    public TextView purchaseDateText;
    public final String[] monthNames = new DateFormatSymbols().getShortMonths();
}
