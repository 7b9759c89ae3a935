/*
 * Tax calculator screen. onCreateView inflates the layout, hides the result panel and wires four
 * views to TaxClickListener, each with its own action index. calculate() then reads the amount and
 * rate inputs, derives the tax, and fills the total and tax labels. Both labels share the currency
 * symbol that is also set on the currency label at creation.
 */
package app.calculator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melrelor.finance.loan.emicalculator.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import base.BaseFragment;
import config.AppConstants;
import utils.InputUtils;

/**
 * Tax (GST) calculator: the tax on an amount at a rate, and the amount with the tax added.
 * TaxClickListener validates the inputs and calls calculate().
 */
public class TaxFragment extends BaseFragment {
    public EditText amountInput, rateInput;
    public TextView totalText, gstText, currencyLabel, theoryButton, calculateButton;
    public LinearLayout resultPanel, resetRow;
    public ImageView shareButton;
    public ScrollView scrollView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tax, container, false);
        // The scroll view is looked up on the activity rather than on the inflated view.
        // requireActivity() throws IllegalStateException if the fragment is not attached.
        scrollView = requireActivity().findViewById(R.id.scroll_view);
        amountInput = view.findViewById(R.id.amount_input);
        rateInput = view.findViewById(R.id.rate_input);
        totalText = view.findViewById(R.id.total_text);
        gstText = view.findViewById(R.id.gst_text);
        currencyLabel = view.findViewById(R.id.currency_text);
        theoryButton = view.findViewById(R.id.theory);
        calculateButton = view.findViewById(R.id.calculate);
        resultPanel = view.findViewById(R.id.result_layout);
        resetRow = view.findViewById(R.id.reset);
        shareButton = view.findViewById(R.id.share);

        // The panel stays hidden until calculate() makes it visible.
        resultPanel.setVisibility(View.GONE);
        // The symbol is read once here, so a later change to it shows only after the view is
        // recreated.
        currencyLabel.setText(AppConstants.currencySymbol);
        // Actions: 0 reset, 1 theory, 2 calculate, 3 share.
        resetRow.setOnClickListener(new TaxClickListener(this, 0));
        theoryButton.setOnClickListener(new TaxClickListener(this, 1));
        calculateButton.setOnClickListener(new TaxClickListener(this, 2));
        shareButton.setOnClickListener(new TaxClickListener(this, 3));
        return view;
    }

    /**
     * Tax = amount x rate / 100 and total = amount + tax: 1000 at 18% gives a tax of 180 and a
     * total of 1,180. Both are shown with the currency symbol.
     */
    public final void calculate() {
        // The tax is computed before the panel is shown, and the total is derived later from these
        // same two values.
        double amount = InputUtils.getDouble(amountInput);
        double gst = amount * InputUtils.getDouble(rateInput) / 100;
        resultPanel.setVisibility(View.VISIBLE);
        StringBuilder total = new StringBuilder();
        // The US number format groups with commas and uses a point for decimals whatever the
        // device locale, so 1180 shows as 1,180.
        InputUtils.appendFormatted((DecimalFormat) NumberFormat.getNumberInstance(Locale.US), amount + gst, total, " ");
        InputUtils.appendAndShow(total, AppConstants.currencySymbol, totalText);
        StringBuilder tax = new StringBuilder();
        InputUtils.appendFormatted((DecimalFormat) NumberFormat.getNumberInstance(Locale.US), gst, tax, " ");
        // The tax alone goes to gstText, passing through the same two helper steps as the total
        // above.
        InputUtils.appendAndShow(tax, AppConstants.currencySymbol, gstText);
    }
}
