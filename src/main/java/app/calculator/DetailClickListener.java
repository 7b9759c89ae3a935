package app.calculator;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.melrelor.finance.loan.emicalculator.Pages.TheoryActivity;
import com.melrelor.finance.loan.emicalculator.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import tasks.DelayedRunnable;
import utils.InputUtils;

/**
 * Click handler of DetailFragment, the loan detail screen: 0 resets, 1 opens the theory page, 2
 * calculates from the amount, the yearly rate in percent and the tenure in months.
 */
public final class DetailClickListener implements View.OnClickListener {
    public final DetailFragment owner;
    public final int mode;

    public DetailClickListener(DetailFragment owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        DetailFragment f = this.owner;
        switch (this.mode) {
            case 0:
                f.inputOne.setText("");
                f.inputTwo.setText("");
                f.inputThree.setText("");
                f.hiddenRow.setVisibility(View.GONE);
                break;
            case 1:
                f.startActivity(new Intent(f.getContext(), TheoryActivity.class).putExtra("NAME_OF_APP", "EMI"));
                break;
            default:
                if (InputUtils.isEmpty(f.inputOne) || InputUtils.isEmpty(f.inputTwo) || InputUtils.isEmpty(f.inputThree)) {
                    Toast.makeText(f.getContext(), f.getString(R.string.enter_all_values), Toast.LENGTH_SHORT).show();
                } else {
                    calculate();
                    f.scrollHolder.post(new DelayedRunnable(9, f));
                }
                break;
        }
    }

    /**
     * The instalment that repays the principal in the given months at the monthly rate (a
     * fraction): EMI = P·r·(1+r)^n / ((1+r)^n − 1).
     */
    static double emi(double principal, double rate, double months) {
        double growth = Math.pow(1.0 + rate, months);
        return principal * rate * growth / (growth - 1.0);
    }

    /**
     * 100000 at 12 % over 12 months gives about 8,884.88 a month, 6,618.55 of interest, 106,618.55
     * in all, the interest being 6.21 % of the total.
     */
    private void calculate() {
        DetailFragment f = this.owner;
        double principal = InputUtils.getDouble(f.inputOne);
        double months = InputUtils.getDouble(f.inputThree);
        double emi = emi(principal, InputUtils.getDouble(f.inputTwo) / 1200.0, months);
        double total = emi * months;
        double interest = total - principal;
        DecimalFormat format = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
        f.outputOne.setText(format.format(emi));
        f.outputTwo.setText(format.format(interest));
        f.outputThree.setText(format.format(total));
        f.outputFour.setText(format.format(interest / total * 100.0) + " %");
        f.hiddenRow.setVisibility(View.VISIBLE);
    }
}
