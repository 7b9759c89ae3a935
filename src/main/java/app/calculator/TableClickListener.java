/*
 * Builds or clears InfoFragment's row-by-row table, with mode 0 clearing and any other value
 * building. Building reads five inputs, fills the static AppConstants.tableRows list and binds it
 * to the fragment's list view through a new RowAdapter. Clearing empties the inputs and that list
 * and hides the result container.
 */
package app.calculator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.melrelor.finance.loan.emicalculator.R;

import java.util.ArrayList;

import app.ui.itemlist.RowAdapter;
import config.AppConstants;
import model.TableRow;
import tasks.DelayedRunnable;
import utils.InputUtils;

public final class TableClickListener implements View.OnClickListener {

    public final int mode;


    public TableClickListener(InfoFragment infoFragment, int i) {

        this.mode = i;
        this.owner = infoFragment;

    }

    public final InfoFragment owner;

    //make Table
    private final void makeTable() {
        InfoFragment f = this.owner;
        // All five fields must be filled; otherwise only a toast is shown and the previous table
        // stays.
        if (InputUtils.isEmpty(f.nameInput) || InputUtils.isEmpty(f.rateInput) || InputUtils.isEmpty(f.amountInput) || InputUtils.isEmpty(f.periodInput) || InputUtils.isEmpty(f.notesInput)) {
            Context context = f.getContext();
            String str = f.getString(R.string.enter_all_values);
            Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
        } else {
            // Both shared lists are emptied first, so a rebuild never adds to an old table.
            AppConstants.resultList.clear();
            AppConstants.tableRows.clear();
            f.hiddenContainer.setVisibility(View.VISIBLE);
            // Values are read by field, not by variable name: notesInput feeds fees and
            // amountInput feeds rate.
            double principal = InputUtils.getDouble(f.nameInput);
            double yearly = InputUtils.getDouble(f.rateInput);
            double fees = InputUtils.getDouble(f.notesInput);
            double rate = InputUtils.getDouble(f.amountInput);
            double years = InputUtils.getDouble(f.periodInput);
            // Row 1: due1 = principal × yearly / 100. For example, 1000 and 10 give due1 100 and
            // balance 900, with a last column of 90, the balance as a share of the amount.
            double due1 = principal * yearly / 100.0;
            double balance = principal - due1;
            double feesTemp = yearly + fees;
            AppConstants.tableRows.add(new TableRow(1, principal, due1, balance, balance / principal * 100.0));

            // Rows are added while i < years, giving ceil(years) rows for years above 1 and only
            // row 1 otherwise; both 3 and 2.5 give three rows.
            for(int i = 1; (double)i < years; ++i) {
                TableRow prev = (TableRow)AppConstants.tableRows.get(i - 1);
                // Each row grows the previous row's amount by rate percent and takes feesTemp
                // percent of that for its second column. feesTemp starts at yearly + fees and
                // rises by fees per row, so yearly 10 and fees 2 give 12 percent in row 2 and 14
                // in row 3.
                double principalNew = prev.amount;
                double intefrestNew = principalNew * rate / 100.0;
                double principalRunning = principalNew + intefrestNew;
                double balanceFinal = feesTemp * principalRunning / 100.0;
                double duesNew = principalRunning - balanceFinal;
                AppConstants.tableRows.add(new TableRow(i + 1, principalRunning, balanceFinal, duesNew, duesNew / principalRunning * 100.0));
                feesTemp += fees;
            }

            Context context = f.getContext();

            ArrayList<TableRow> data = AppConstants.tableRows;
            // items is set to the shared list itself, and a one-column grid shows the rows as a
            // vertical list.
            RowAdapter adapter = new RowAdapter(0);
            adapter.items = data;
            adapter.inflater = LayoutInflater.from(context);
            GridLayoutManager manager = new GridLayoutManager(context, 1);
            f.recyclerView.setLayoutManager(manager);
            f.recyclerView.setAdapter(adapter);
            f.scrollView.post(new DelayedRunnable(5, f));
        }
    }


    private final void clearTable() {
        InfoFragment e2 = this.owner;
        e2.nameInput.setText("");
        e2.rateInput.setText("");
        e2.notesInput.setText("");
        e2.periodInput.setText("");
        e2.amountInput.setText("");
        e2.hiddenContainer.setVisibility(View.GONE);
        // Only tableRows is emptied here, and resultList is left as it is.
        AppConstants.tableRows.clear();
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                clearTable();
                break;
            default:
                makeTable();
                break;

        }
    }
}
