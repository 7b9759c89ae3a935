/*
 * Each instance binds PurchaseDateFragment to one action code chosen at construction, and onClick
 * works on the fragment's fields directly. The purchase date picker reports to the fragment's
 * dateSetListener, and the dateEnabled flag set beforehand tells that listener which date is being
 * picked.
 */
package app.calculator;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import java.util.Calendar;

/**
 * Click handler for PurchaseDateFragment. Action 0 opens the purchase date picker, 1 shows the
 * holding period, and any other value resets both dates to today.
 */
public final class PurchaseDateClickListener implements View.OnClickListener {
    public final PurchaseDateFragment fragment;
    public final int action;

    public PurchaseDateClickListener(PurchaseDateFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PurchaseDateFragment fragment = this.fragment;
        switch (this.action) {
            case 0:
                // Set before the dialog exists, so the flag is already in place when the listener
                // receives the chosen date.
                fragment.dateEnabled = true;
                Dialog dialog = new DatePickerDialog(fragment.getActivity(), android.R.style.Theme_Holo_Dialog_MinWidth, fragment.dateSetListener, fragment.purchaseCalendar.get(Calendar.YEAR), fragment.purchaseCalendar.get(Calendar.MONTH), fragment.purchaseCalendar.get(Calendar.DAY_OF_MONTH));
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.show();
                break;
            case 1:
                fragment.calculate();
                break;
            default:
                // New calendars hold the current moment, so both labels and the next picker open
                // on today.
                fragment.purchaseCalendar = Calendar.getInstance();
                fragment.sellDate = Calendar.getInstance();
                fragment.showDate("Purchase Date: ", fragment.purchaseCalendar, fragment.purchaseDateText);
                fragment.showDate("Sell Date: ", fragment.sellDate, fragment.sellDateView);
                // Hidden so no holding period is shown for dates it was not computed from.
                fragment.resultLayout.setVisibility(View.GONE);
                break;
        }
    }
}
