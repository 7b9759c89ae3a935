package helpers;

import android.view.View;

import androidx.core.view.GravityCompat;

import com.melrelor.finance.loan.emicalculator.MainActivity;
import com.melrelor.finance.loan.emicalculator.Pages.CalculationActivity;
import com.melrelor.finance.loan.emicalculator.R;

/**
 * The main screen's shortcuts. Mode 0 (the toolbar logo) opens the drawer; modes 1 to 5 (debt,
 * loan, EMI, invest, refinance in the drawer header) open the calculator their label names; any
 * other mode (settings) opens the currency picker. The drawer closes behind each of them.
 */
public final class NavClickListener implements View.OnClickListener {
    /** The drawer header labels, which are calculator titles, by mode 1 to 5. */
    public static final int[] CALCULATORS = {R.string.nav_debt, R.string.nav_loan, R.string.nav_emi, R.string.nav_invest, R.string.nav_refinance};

    public final MainActivity activity;
    public final int mode;

    public NavClickListener(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        MainActivity activity = this.activity;
        if (this.mode == 0) {
            activity.drawerLayout.openDrawer(GravityCompat.START);
            return;
        }
        activity.drawerLayout.closeDrawers();
        if (this.mode <= CALCULATORS.length) {
            activity.startActivity(CalculationActivity.intentFor(activity, activity.getString(CALCULATORS[this.mode - 1])));
        } else {
            activity.showCurrencyPicker();
        }
    }
}
