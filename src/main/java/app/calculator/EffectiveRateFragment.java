/*
 * Effective-interest screen. onCreateView binds the views, attaches ActionClickListener3 with
 * codes 0 to 2, and gives the info view a listener that does nothing. calculate() treats the first
 * field as a nominal percentage compounded over the number of periods in the second field, then
 * compounds that result over the third field. It writes three values rounded to two decimals into
 * the result views. The listeners call calculate() and read effectiveRateView afterwards, so both
 * rely on the same public fields.
 */
package app.calculator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.imageview.ShapeableImageView;
import com.melrelor.finance.loan.emicalculator.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

import base.BaseFragment;
import config.AppConstants;
import utils.InputUtils;

public class EffectiveRateFragment extends BaseFragment {

    public ScrollView scrollView;
    public LinearLayout clearLayout, emptyLayout;
    public ShapeableImageView shareIcon;
    public EditText principalInput, rateInput, periodInput;
    public TextView calculateButton, effectiveRateView, annualRateView, periodRateView, labelView, infoView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_feffective, container, false);
        scrollView = requireActivity().findViewById(R.id.scroll_view);
        clearLayout = view.findViewById(R.id.Layout1);
        shareIcon = view.findViewById(R.id.share);
        calculateButton = view.findViewById(R.id.calculate);
        principalInput = view.findViewById(R.id.enter_principal);
        rateInput = view.findViewById(R.id.enter_rate);
        periodInput = view.findViewById(R.id.newEffRatePeriod_entry);
        effectiveRateView = view.findViewById(R.id.effctRate);
        annualRateView = view.findViewById(R.id.annualRate);
        periodRateView = view.findViewById(R.id.PeriodAmt);
        labelView = view.findViewById(R.id.APRTV);
        infoView = view.findViewById(R.id.infoBtn);
        LinearLayout layout = view.findViewById(R.id.emptyLayout);
        this.emptyLayout = layout;
        // The result area stays hidden until calculate() shows it.
        layout.setVisibility(View.GONE);
        labelView.setText(AppConstants.currencySymbol);
        clearLayout.setOnClickListener(new ActionClickListener3(this, 0));
        infoView.setOnClickListener(new NoOpClickListener());
        calculateButton.setOnClickListener(new ActionClickListener3(this, 1));
        shareIcon.setOnClickListener(new ActionClickListener3(this, 2));
        return view;
    }

    public final void calculate() {
        // Shown before the checks below, so it stays visible even when one of them returns early.
        emptyLayout.setVisibility(View.VISIBLE);
        String principalValue = principalInput.getText().toString();
        String rateValue = rateInput.getText().toString();
        String periodValue = periodInput.getText().toString();
        // Repeats the listeners' emptiness check, so a direct call with a blank field also stops
        // here.
        if (principalValue.isEmpty() || rateValue.isEmpty() || periodValue.isEmpty()) {
            Toast.makeText(getActivity(), "Enter all the value", Toast.LENGTH_SHORT).show();
            return;
        }
        // No compounding periods leaves no rate to compound.
        if (Double.parseDouble(rateValue) == 0) {
            Toast.makeText(getActivity(), "Compounding periods should be more than 0", Toast.LENGTH_SHORT).show();
            return;
        }

        // Example: principal 12, rate 4 gives 12 / 400 = 0.03, and (1.03^4 − 1) × 100 ≈ 12.55.
        double effectiveRate = (Math.pow((Double.parseDouble(principalValue) / (Double.parseDouble(rateValue) * 100.0)) + 1.0, Double.parseDouble(rateValue)) - 1.0) * 100.0;
        // Compounds the effective rate over the years typed in the third field. For example, 12.55
        // over 5 years gives (1.1255^5 − 1) × 100 ≈ 80.6.
        double annualRate = (Math.pow(effectiveRate / 100.0 + 1.0, Double.parseDouble(periodValue)) - 1.0) * 100.0;
        // The first field divided by the second; with 12 and 4 this gives 3, shown as "3.00 ".
        double periodRate = Double.parseDouble(principalValue) / Double.parseDouble(rateValue);

        TextView effectiveRateText = effectiveRateView;
        StringBuilder effectiveRateBuilder = new StringBuilder();
        // new BigDecimal(double) takes the double's exact binary value, and setScale(2, HALF_EVEN)
        // then rounds it, so 12.550881 becomes 12.55. An infinite or NaN value makes this
        // constructor throw NumberFormatException.
        BigDecimal effectiveRateDecimal = new BigDecimal(effectiveRate);
        RoundingMode roundingMode = RoundingMode.HALF_EVEN;
        effectiveRateBuilder.append(effectiveRateDecimal.setScale(2, roundingMode).toPlainString());
        effectiveRateBuilder.append(" %");
        effectiveRateText.setText(effectiveRateBuilder.toString());

        TextView annualRateText = this.annualRateView;
        StringBuilder annualRateBuilder = new StringBuilder();
        annualRateBuilder.append(new BigDecimal(annualRate).setScale(2, roundingMode).toPlainString());
        InputUtils.appendAndShow(annualRateBuilder, " %", annualRateText);

        TextView periodRateText = this.periodRateView;
        StringBuilder periodRateBuilder = new StringBuilder();
        periodRateBuilder.append(new BigDecimal(periodRate).setScale(2, roundingMode).toPlainString());
        InputUtils.appendAndShow(periodRateBuilder, " ", periodRateText);
    }
}
