package app.calculator;

import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.Calendar;

/**
 * The purchase and sell date screen that SelectorClickListener and SellDateSetListener serve. It
 * holds what DateSetListener's case 8 updates: the purchase date and its label, which change only
 * while dateEnabled is set (the sell date button clears it), and the sell date and its label that
 * SellDateSetListener sets, never before the purchase date.
 */
public class PurchaseDateFragment extends base.BaseFragment {
    public boolean dateEnabled;
    public Calendar purchaseCalendar;
    public TextView purchaseDateText;
    public Calendar sellDate;
    public TextView sellDateView;
    public final String[] monthNames = new DateFormatSymbols().getShortMonths();
}
