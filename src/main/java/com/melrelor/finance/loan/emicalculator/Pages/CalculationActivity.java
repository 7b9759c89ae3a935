/*
 * Opens one calculator on its own page. intentFor builds the intent that carries the calculator's
 * name, and onCreate reads that name back. onCreate then titles the toolbar and starts the exit-ad
 * load through ExitAdActivity.setUp, and puts the fragment from newCalculator into
 * R.id.calculator_container. Back and up both go through leave, which shows the exit ad and lets
 * CalculationFinisher close the page.
 */
package com.melrelor.finance.loan.emicalculator.Pages;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.ui.callbacks.CalculationFinisher;

import com.melrelor.finance.loan.emicalculator.R;

/**
 * Hosts the calculator that a tile, a drawer button or a favourite names under NAME_OF_APP. Its
 * ScrollView (R.id.scroll_view) is the one the calculator fragments scroll to their results.
 */
public class CalculationActivity extends ExitAdActivity {

    /**
     * TheoryActivity reads the name under this same key, so both pages for a calculator are opened
     * with the same title.
     */
    public static final String EXTRA_NAME = "NAME_OF_APP";

    /**
     * For example, intentFor(context, "SIP Calculator") gives an intent whose page title is that
     * name and whose onCreate adds a SipFragment.
     */
    public static Intent intentFor(Context context, String name) {
        return new Intent(context, CalculationActivity.class).putExtra(EXTRA_NAME, name);
    }

    /**
     * The calculator for a tile title (res/values/strings_app.xml), or null for a name that is not
     * a calculator's.
     */
    public static Fragment newCalculator(String name) {
        // The match is on the exact title, case and spacing included. A switch on a String calls
        // its hashCode, so name must not be null: a null name throws NullPointerException before
        // reaching default.
        switch (name) {
            case "RD Calculator": return new app.calculator.RdFragment();
            case "Year by Year Table": return new app.calculator.InfoFragment();
            case "IRR Calculator": return new app.calculator.ItemListFragment();
            case "Discounted Cash Flow": return new app.calculator.HistoryFragment();
            case "Purchase and Sell Date": return new app.calculator.PurchaseDateFragment();
            case "Depreciation Calculator": return new app.calculator.DepreciationFragment();
            case "TVM Calculator": return new app.calculator.TvmFragment();
            case "Margin Calculator": return new app.calculator.MarginCalculatorFragment();
            case "Margin and Selling Price": return new app.calculator.SellingPriceFragment();
            case "Gross Margin": return new app.calculator.GrossMarginFragment();
            case "Operating Margin": return new app.calculator.OperatingMarginFragment();
            case "Bond Yield": return new app.calculator.BondYieldFragment();
            case "Percentage Calculator": return new app.calculator.PercentFragment2();
            case "Cost of Goods": return new app.calculator.CostOfGoodFragment();
            case "GST Calculator": return new app.calculator.TaxFragment();
            case "Buy Sell Average": return new app.calculator.ItemTotalFragment();
            case "Effective Rate": return new app.calculator.EffectiveRateFragment();
            case "Loan to Deposit": return new app.calculator.LoanToDepositFragment();
            case "Loan Detail": return new app.calculator.DetailFragment();
            case "EMI Calculator": return new app.calculator.LoanFragment();
            case "Mortgage Calculator": return new app.calculator.MortgageFragment();
            case "SIP Calculator": return new app.calculator.SipFragment();
            case "Lumpsum Calculator": return new app.calculator.LumpSumFragment();
            case "Step-up SIP": return new app.calculator.StepUpSipFragment();
            case "FD Calculator": return new app.calculator.FixedDepositFragment();
            case "PPF Calculator": return new app.calculator.PpfFragment();
            case "Compound Interest": return new app.calculator.InvestmentSummaryFragment();
            case "Withdrawal Calculator": return new app.calculator.WithdrawalFragment();
            case "Debt Free Calculator": return new app.calculator.DebtFreeFragment();
            case "Loan Eligibility": return new app.calculator.EligibilityFragment();
            case "Loan Calculator": return new app.calculator.ResultFragment();
            case "Extra Payment": return new app.calculator.ExtraPaymentFragment();
            // Any other title falls here, and onCreate then adds no fragment, leaving the page
            // with its toolbar and layout only.
            default:
                return null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before setUp, because setUp finds R.id.toolbar in it.
        setContentView(R.layout.activity_calculation);
        String name = getIntent().getStringExtra(EXTRA_NAME);
        // The page title is the same string that chose the calculator, so a tile's label is also
        // its toolbar title.
        setUp(name, new CalculationFinisher(this));
        // A recreated activity gets its fragment back from the saved state.
        Fragment calculator = newCalculator(name);
        // Adding here as well would put a second calculator over the restored one. The fragment
        // made above is then simply dropped.
        if (savedInstanceState == null && calculator != null) {
            getSupportFragmentManager().beginTransaction().add(R.id.calculator_container, calculator).commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not finish the page itself: the finisher closes it when the exit ad is closed
        // or fails, or at once when no ad was loaded.
        leave(new CalculationFinisher(this));
    }
}
