/*
 * Computes three bond yield figures from five entered values and shows each as a percentage.
 * onCreateView inflates the layout, binds the views to fields, hides the result panel, copies the
 * currency symbol into three unit labels and gives four click targets a RateClickListener, each
 * with its own mode number. calculate reads the fields bound there, so it works only after
 * onCreateView has run. It then makes the result panel visible and writes the yield, current yield
 * and effective yield into their text views.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.melrelor.finance.loan.emicalculator.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import config.AppConstants;
import base.BaseFragment;
import utils.InputUtils;

public class BondYieldFragment extends BaseFragment {
    public ScrollView scrollView;
    public LinearLayout calculateButton;
    public ShapeableImageView symbolButton;
    public TextView optionButton;
    public EditText faceValueInput;
    public EditText couponInput;
    public EditText frequencyInput;
    public EditText yearsInput;
    public EditText priceInput;
    public TextView yieldText;
    public TextView effectiveYieldText;
    public TextView currentYieldText;
    public TextView firstUnitText;
    public TextView resetButton;

    public TextView secondUnitText;
    public TextView thirdUnitText;
    /**
     * Set to View.GONE (8) when the view is built and to View.VISIBLE (0) by calculate, so results
     * stay hidden until the first calculation.
     */
    public LinearLayout resultLayout;
    /**
     * Reads the inputs, then writes three figures. Each is formatted with Locale.US, so the
     * decimal separator is a dot on any device locale, and is followed by a percent sign.
     */
    public final void calculate() {
        this.resultLayout.setVisibility(0);
        double faceValue = InputUtils.getDouble(this.faceValueInput);
        double coupon = InputUtils.getDouble(this.couponInput);
        double price = InputUtils.getDouble(this.priceInput);
        // Coupons per year: the effective yield compounds the yield this many times a year.
        double frequency = Double.parseDouble(this.frequencyInput.getText().toString());
        // Approximate yield is the yearly price gain spread over the years, plus the coupon,
        // divided by the mean of face value and price. Example: face 1000, price 950, coupon 50
        // and 10 years give (50 / 10 + 50) / 975 * 100 = 5.641. Zero years gives an infinite
        // result, or NaN when face and price are equal, because double division does not throw.
        double yield = ((faceValue - price) / InputUtils.getDouble(this.yearsInput) + coupon) / ((faceValue + price) / 2.0d) * 100.0d;
        // Compounds the per-period rate frequency times. With the 5.641 above and a frequency of
        // 2: (1 + 0.028205)^2 - 1 = 0.05721, so 5.721. A frequency of 1 returns the yield
        // unchanged.
        double effectiveYield = (Math.pow(yield / 100.0d / frequency + 1.0d, frequency) - 1.0d) * 100.0d;
        TextView textView = this.yieldText;
        StringBuilder sb = new StringBuilder();
        InputUtils.appendFormatted((DecimalFormat) NumberFormat.getNumberInstance(Locale.US), yield, sb, " ");
        InputUtils.appendAndShow(sb, "%", textView);
        TextView textView2 = this.currentYieldText;
        StringBuilder sb2 = new StringBuilder();
        // Current yield is the coupon over the price, so 50 / 950 * 100 = 5.263 in the example. A
        // zero price gives Infinity or NaN here.
        InputUtils.appendFormatted((DecimalFormat) NumberFormat.getNumberInstance(Locale.US), coupon / price * 100.0d, sb2, " ");
        InputUtils.appendAndShow(sb2, "%", textView2);
        TextView textView3 = this.effectiveYieldText;
        StringBuilder sb3 = new StringBuilder();
        InputUtils.appendFormatted((DecimalFormat) NumberFormat.getNumberInstance(Locale.US), effectiveYield, sb3, " ");
        InputUtils.appendAndShow(sb3, "%", textView3);

    }


    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View viewInflate = layoutInflater.inflate(2131558490, viewGroup, false);
        // scroll_view is looked up in the activity, not in this layout, so it must already be in
        // the activity's view hierarchy; findViewById returns null otherwise.
        this.scrollView = (ScrollView) requireActivity().findViewById(R.id.scroll_view);
        this.calculateButton = (LinearLayout) viewInflate.findViewById(2131362510);
        this.symbolButton = (ShapeableImageView) viewInflate.findViewById(2131362573);
        this.resetButton = (TextView) viewInflate.findViewById(2131361957);
        this.faceValueInput = (EditText) viewInflate.findViewById(2131362134);
        this.priceInput = (EditText) viewInflate.findViewById(2131362026);
        this.couponInput = (EditText) viewInflate.findViewById(2131361898);
        this.yearsInput = (EditText) viewInflate.findViewById(2131362648);
        this.frequencyInput = (EditText) viewInflate.findViewById(2131362017);
        this.yieldText = (TextView) viewInflate.findViewById(2131362768);
        this.effectiveYieldText = (TextView) viewInflate.findViewById(2131361796);
        this.currentYieldText = (TextView) viewInflate.findViewById(2131362028);
        this.firstUnitText = (TextView) viewInflate.findViewById(2131362412);
        this.secondUnitText = (TextView) viewInflate.findViewById(2131362708);
        this.thirdUnitText = (TextView) viewInflate.findViewById(2131362668);
        this.optionButton = (TextView) viewInflate.findViewById(2131362253);
        this.resultLayout = (LinearLayout) viewInflate.findViewById(2131361900);
        this.resultLayout.setVisibility(8);
        // The unit labels copy AppConstants.currencySymbol when the view is inflated.
        this.firstUnitText.setText(AppConstants.currencySymbol);
        this.secondUnitText.setText(AppConstants.currencySymbol);
        this.thirdUnitText.setText(AppConstants.currencySymbol);
        // The four listeners share one class and are told apart only by the integer passed with
        // this fragment.
        this.calculateButton.setOnClickListener(new RateClickListener(this, 0));
        this.optionButton.setOnClickListener(new RateClickListener(this, 1));
        this.resetButton.setOnClickListener(new RateClickListener(this, 2));
        this.symbolButton.setOnClickListener(new RateClickListener(this, 3));
        return viewInflate;
    }
}
