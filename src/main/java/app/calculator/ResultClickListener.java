package app.calculator;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.melrelor.finance.loan.emicalculator.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import app.ui.itemlist.RowAdapter;
import config.AppConstants;
import model.TableRow;
import tasks.DelayedRunnable;
import utils.InputUtils;

/**
 * Click handler of ResultFragment, the loan calculator with its schedule: 0 calculates and shows
 * the EMI, the total and the month-by-month schedule, 1 calculates and shares the result.
 */
public final class ResultClickListener implements View.OnClickListener {
    public final ResultFragment owner;
    public final int action;

    public ResultClickListener(ResultFragment owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        ResultFragment f = this.owner;
        if (InputUtils.isEmpty(f.amountField) || InputUtils.isEmpty(f.rateField) || InputUtils.isEmpty(f.tenureField)) {
            Toast.makeText(f.getContext(), f.getString(R.string.enter_all_values), Toast.LENGTH_SHORT).show();
            return;
        }
        calculate();
        if (this.action == 0) {
            f.scrollView.post(new DelayedRunnable(7, f));
        } else {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, f.getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, "I have calculated my Loan which has EMI " + f.emiLabel.getText()
                    + "\n with total Payment of " + f.totalLabel.getText()
                    + "\n\n Check your EMI using " + f.getString(R.string.app_name) + " \n" + AppConstants.shareLink);
            f.startActivity(Intent.createChooser(intent, "Share Using"));
        }
    }

    /**
     * Each schedule row holds the month, the principal and the interest paid in it, the balance
     * left and the share of the loan repaid so far in percent: 100000 at 12 % over 12 months pays
     * 8,884.88 a month, in month 1 7,884.88 of principal and 1,000 of interest, leaving 92,115.12.
     */
    private void calculate() {
        ResultFragment f = this.owner;
        double principal = InputUtils.getDouble(f.amountField);
        double rate = InputUtils.getDouble(f.rateField) / 1200.0;
        double months = InputUtils.getDouble(f.tenureField);
        double emi = DetailClickListener.emi(principal, rate, months);
        DecimalFormat format = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
        f.emiLabel.setText(format.format(emi) + " " + AppConstants.currencySymbol);
        f.totalLabel.setText(format.format(emi * months) + " " + AppConstants.currencySymbol);

        f.items.clear();
        double balance = principal;
        for (int month = 1; month <= months; month++) {
            double interest = balance * rate;
            // The last payment can leave a rounding crumb below zero.
            balance = Math.max(0.0, balance - (emi - interest));
            f.items.add(new TableRow(month, emi - interest, interest, balance, (principal - balance) / principal * 100.0));
        }
        f.adapter = new RowAdapter(0);
        f.adapter.items = f.items;
        f.adapter.inflater = LayoutInflater.from(f.getContext());
        f.resultList.setLayoutManager(new GridLayoutManager(f.getContext(), 1));
        f.resultList.setAdapter(f.adapter);
        f.hiddenSection.setVisibility(View.VISIBLE);
    }
}
