/*
 * Receives the date chosen in the sell-date picker, compares it with the fragment's purchase date,
 * and updates the fragment's sellDate and its label. A date earlier than the purchase date is
 * replaced by the purchase date.
 */
package app.calculator;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;

import utils.InputUtils;

public final class SellDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final PurchaseDateFragment fragment;
    public final Calendar pickerCalendar;

    public SellDateSetListener(PurchaseDateFragment fragment, Calendar pickerCalendar) {
        this.fragment = fragment;
        this.pickerCalendar = pickerCalendar;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        Calendar calendar = this.pickerCalendar;
        // The picker's month is 0-based like Calendar's, so it is passed unchanged. Only the date
        // fields are set, so the comparison also includes this calendar's existing time of day.
        calendar.set(year, month, day);
        PurchaseDateFragment fragment = this.fragment;
        int compareTo = calendar.compareTo(fragment.purchaseCalendar);
        // Example: a purchase on 10 March and a pick of 5 March give a negative result, so the
        // label shows 10 March.
        if (compareTo < 0) {
            Toast.makeText(fragment.getContext(), "The Sold Date must be higher than Purchase Date", Toast.LENGTH_SHORT).show();
            // Copy so later sell-date changes don't alter the purchase date
            fragment.sellDate = (Calendar) fragment.purchaseCalendar.clone();
            TextView dateView = fragment.sellDateView;
            StringBuilder builder = new StringBuilder("Sell Date: ");
            InputUtils.appendField(fragment.sellDate, 5, builder, " ");
            // Calendar.MONTH runs from 0 to 11 and is used directly as the index into monthNames.
            builder.append(fragment.monthNames[fragment.sellDate.get(2)]);
            builder.append(" ");
            InputUtils.appendFieldToText(fragment.sellDate, 1, builder, dateView);
            return;
        }
        fragment.sellDate.set(year, month, day);
        TextView dateView = fragment.sellDateView;
        StringBuilder builder = new StringBuilder("Sell Date: ");
        InputUtils.appendField(fragment.sellDate, 5, builder, " ");
        builder.append(fragment.monthNames[fragment.sellDate.get(2)]);
        builder.append(" ");
        InputUtils.appendFieldToText(fragment.sellDate, 1, builder, dateView);
    }
}
