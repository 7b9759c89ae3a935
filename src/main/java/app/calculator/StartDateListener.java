/*
 * A date-picker callback that stores the picked date in the owning DebtFreeFragment's startDate
 * and rewrites its first-investment label with a "Current Date: " prefix. Later calls to calculate
 * then measure from the picked date.
 */
package app.calculator;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

import utils.InputUtils;

public final class StartDateListener implements DatePickerDialog.OnDateSetListener {
public final DebtFreeFragment owner;
public StartDateListener(DebtFreeFragment owner)
{
    this.owner=owner;
}

    @Override
    public final void onDateSet(DatePicker view, int year,
                          int monthOfYear, int dayOfMonth) {
      DebtFreeFragment fragment = owner;
        // monthOfYear is 0-based, like Calendar.MONTH, so it is set without adjustment.
        fragment.startDate.set(year, monthOfYear, dayOfMonth);
        StringBuilder currentDate = new StringBuilder("Current Date: ");
        InputUtils.appendField(fragment.startDate, Calendar.DAY_OF_MONTH,currentDate," ");
        currentDate
                .append(fragment.shortMonths[fragment.startDate.get(Calendar.MONTH)])
                .append(" ");
        InputUtils.appendFieldToText(fragment.startDate, Calendar.YEAR,currentDate,fragment.firstInvestmentLabel);

    }
}
