/*
 * Receives the date chosen in a DatePickerDialog, writes it into the calendar of one of several
 * calculator fragments, then rewrites that fragment's date label. A field code given at
 * construction picks the fragment type, the calendar to set and the label prefix. The stored
 * BaseFragment is cast to that type, so the code and the fragment must match or the cast throws
 * ClassCastException. Every label is built the same way: the prefix, the day of month, a month
 * name from the fragment's own array indexed by Calendar.MONTH, then the year. The calendar is
 * changed in place, so the fragment sees the new date through its own field.
 */
package app.calculator;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import base.BaseFragment;
import utils.InputUtils;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    // Selects which fragment's date is updated
    public final int field;
    /**
     * Held as the common base type and cast in each case; nothing here checks the runtime type
     * first.
     */
    public final BaseFragment fragment;

    public DateSetListener(int field, BaseFragment fragment) {
        this.field = field;
        this.fragment = fragment;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        TextView textView;
        StringBuilder stringBuilder;
        // default stands between cases 1 and 3, but label order does not affect matching: codes 3
        // to 8 still reach their own cases, and only unmatched codes reach default.
        switch (this.field) {
            case 0:
                LoanFragment loanFragment = (LoanFragment) this.fragment;
                // Setting year, month and day changes only those fields; the time of day already
                // in startCalendar stays as it was.
                loanFragment.startCalendar.set(year, monthOfYear, dayOfMonth);
                textView = loanFragment.firstStartText;
                stringBuilder = new StringBuilder();
                stringBuilder.append("Start Date: ");
                // Calendar fields 5 and 1 are DAY_OF_MONTH and YEAR; the label reads day, month
                // and year back from the calendar just set, not from the callback arguments.
                InputUtils.appendField(loanFragment.startCalendar, 5, stringBuilder, " ");
                stringBuilder.append(loanFragment.shortMonths[loanFragment.startCalendar.get(2)]);
                stringBuilder.append(" ");
                // The label changes only through this call, which receives both the builder and
                // the TextView; appending to the builder alone would not touch the view.
                InputUtils.appendFieldToText(loanFragment.startCalendar, 1, stringBuilder, textView);
                return;
            case 2:
                LumpSumFragment investmentFragment = (LumpSumFragment) this.fragment;
                // LumpSumFragment keeps its date in calendar and labels it as the investment date.
                investmentFragment.calendar.set(year, monthOfYear, dayOfMonth);
                textView = investmentFragment.startDateLabel;
                stringBuilder = new StringBuilder();
                stringBuilder.append("Your Investment: ");
                InputUtils.appendField(investmentFragment.calendar, 5, stringBuilder, " ");
                // This case reads months rather than shortMonths. The month's spelling in this
                // label depends on that array's contents.
                stringBuilder.append(investmentFragment.months[investmentFragment.calendar.get(2)]);
                stringBuilder.append(" ");
                InputUtils.appendFieldToText(investmentFragment.calendar, 1, stringBuilder, textView);
                return;
            case 1:
                FixedDepositFragment fixedDepositFragment = (FixedDepositFragment) this.fragment;
                // FixedDepositFragment stores the date in investmentCalendar, and its label names
                // the first investment.
                fixedDepositFragment.investmentCalendar.set(year, monthOfYear, dayOfMonth);
                textView = fixedDepositFragment.firstInvestmentText;
                stringBuilder = new StringBuilder();
                stringBuilder.append("Your First Investment: ");
                InputUtils.appendField(fixedDepositFragment.investmentCalendar, 5, stringBuilder, " ");
                stringBuilder.append(fixedDepositFragment.shortMonths[fixedDepositFragment.investmentCalendar.get(2)]);
                stringBuilder.append(" ");
                InputUtils.appendFieldToText(fixedDepositFragment.investmentCalendar, 1, stringBuilder, textView);
                return;
            default:
                // Any code not matched by a case lands here, and the fragment is then cast to
                // WithdrawalFragment.
                WithdrawalFragment withdrawalFragment = (WithdrawalFragment) this.fragment;
                withdrawalFragment.startCalendar.set(year, monthOfYear, dayOfMonth);
                textView = withdrawalFragment.firstWithdrawalText;
                stringBuilder = new StringBuilder();
                stringBuilder.append("Your first Withdrawal: ");
                InputUtils.appendField(withdrawalFragment.startCalendar, 5, stringBuilder, " ");
                stringBuilder.append(withdrawalFragment.shortMonths[withdrawalFragment.startCalendar.get(2)]);
                stringBuilder.append(" ");
                InputUtils.appendFieldToText(withdrawalFragment.startCalendar, 1, stringBuilder, textView);
                return;
            case 3:
                // MortgageFragment takes the month from monthNames and shares the Start Date
                // prefix with the loan screen, so the two labels differ only in the month array
                // used.
                MortgageFragment mortgageFragment = (MortgageFragment) this.fragment;
                mortgageFragment.startCalendar.set(year, monthOfYear, dayOfMonth);
                textView = mortgageFragment.startDateLabel;
                stringBuilder = new StringBuilder();
                stringBuilder.append("Start Date: ");
                InputUtils.appendField(mortgageFragment.startCalendar, 5, stringBuilder, " ");
                stringBuilder.append(mortgageFragment.monthNames[mortgageFragment.startCalendar.get(2)]);
                stringBuilder.append(" ");
                InputUtils.appendFieldToText(mortgageFragment.startCalendar, 1, stringBuilder, textView);
                return;
            case 4:
                // PpfFragment keeps its date in startDate and writes the label to startDateText.
                PpfFragment ppfFragment = (PpfFragment) this.fragment;
                ppfFragment.startDate.set(year, monthOfYear, dayOfMonth);
                textView = ppfFragment.startDateText;
                stringBuilder = new StringBuilder();
                stringBuilder.append("Your First Investment: ");
                InputUtils.appendField(ppfFragment.startDate, 5, stringBuilder, " ");
                stringBuilder.append(ppfFragment.shortMonths[ppfFragment.startDate.get(2)]);
                stringBuilder.append(" ");
                InputUtils.appendFieldToText(ppfFragment.startDate, 1, stringBuilder, textView);
                return;
            case 5:
                // RdFragment builds the same First Investment label as the PPF case from its own
                // startDate, differing only in the target TextView.
                RdFragment rdFragment = (RdFragment) this.fragment;
                rdFragment.startDate.set(year, monthOfYear, dayOfMonth);
                textView = rdFragment.firstInvestmentText;
                stringBuilder = new StringBuilder();
                stringBuilder.append("Your First Investment: ");
                InputUtils.appendField(rdFragment.startDate, 5, stringBuilder, " ");
                stringBuilder.append(rdFragment.shortMonths[rdFragment.startDate.get(2)]);
                stringBuilder.append(" ");
                InputUtils.appendFieldToText(rdFragment.startDate, 1, stringBuilder, textView);
                return;
            case 6:
                InvestmentSummaryFragment compoundInterestFragment = (InvestmentSummaryFragment) this.fragment;
                // InvestmentSummaryFragment keeps its date in mDate and its month names in mMonth.
                compoundInterestFragment.mDate.set(year, monthOfYear, dayOfMonth);
                textView = compoundInterestFragment.textFirstInvestment;
                stringBuilder = new StringBuilder();
                stringBuilder.append("Your First Investment: ");
                InputUtils.appendField(compoundInterestFragment.mDate, 5, stringBuilder, " ");
                stringBuilder.append(compoundInterestFragment.mMonth[compoundInterestFragment.mDate.get(2)]);
                stringBuilder.append(" ");
                InputUtils.appendFieldToText(compoundInterestFragment.mDate, 1, stringBuilder, textView);
                return;
            case 7:
                SipFragment sipFragment = (SipFragment) this.fragment;
                sipFragment.startDate.set(year, monthOfYear, dayOfMonth);
                textView = sipFragment.firstInvestmentLabel;
                stringBuilder = new StringBuilder();
                // The SIP label spells first in lowercase, unlike the other investment prefixes.
                stringBuilder.append("Your first Investment: ");
                InputUtils.appendField(sipFragment.startDate, 5, stringBuilder, " ");
                stringBuilder.append(sipFragment.shortMonths[sipFragment.startDate.get(2)]);
                stringBuilder.append(" ");
                InputUtils.appendFieldToText(sipFragment.startDate, 1, stringBuilder, textView);
                return;
            case 8:
                PurchaseDateFragment purchaseDateFragment = (PurchaseDateFragment) this.fragment;
                // When dateEnabled is false, the picked date is discarded: neither
                // purchaseCalendar nor the label changes.
                if (purchaseDateFragment.dateEnabled) {
                    purchaseDateFragment.purchaseCalendar.set(year, monthOfYear, dayOfMonth);
                    textView = purchaseDateFragment.purchaseDateText;
                    stringBuilder = new StringBuilder();
                    stringBuilder.append("Purchase Date: ");
                    InputUtils.appendField(purchaseDateFragment.purchaseCalendar, 5, stringBuilder, " ");
                    // Uses monthNames, as the mortgage case does, indexed by the zero-based month,
                    // so a December pick reads index 11.
                    stringBuilder.append(purchaseDateFragment.monthNames[purchaseDateFragment.purchaseCalendar.get(2)]);
                    stringBuilder.append(" ");
                    InputUtils.appendFieldToText(purchaseDateFragment.purchaseCalendar, 1, stringBuilder, textView);
                    return;
                }
                return;
        }
    }
}
