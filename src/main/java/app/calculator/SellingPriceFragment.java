/*
 * Shows a selling-price calculator. It turns a cost, a profit margin taken on the selling price
 * and a tax percent into the markup, the profit, the price and the price with tax. It extends
 * Fragment directly, not the shared base class. onCreateView binds the views, hides the progress
 * layout and attaches SellingPriceClickListener with modes 0 to 3. calculate() computes only when
 * all three fields hold input.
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

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.material.imageview.ShapeableImageView;
import com.melrelor.finance.loan.emicalculator.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import config.AppConstants;
import utils.InputUtils;

public class SellingPriceFragment extends Fragment {
    public EditText costInput, marginInput, taxInput;
    public TextView resultLabel, marginLabel, costLabel, totalLabel, commissionLabel, resetBtn,theoryButton;
    public LinearLayout progressLayout,bodyLayout;
    public ScrollView scrollView;
    public ShapeableImageView keyboardtoggle;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.margin_lay, container, false);
        scrollView = requireActivity().findViewById(R.id.scroll_view);
        bodyLayout = view.findViewById(R.id.brr_body_linear);
        keyboardtoggle = view.findViewById(R.id.img_keyboard_switcher);
        theoryButton = view.findViewById(R.id.btn_calculate);
        costInput = view.findViewById(R.id.et_mp);
        marginInput = view.findViewById(R.id.et_p);
        taxInput = view.findViewById(R.id.et_role);
        marginLabel = view.findViewById(R.id.tv_profit);
        costLabel = view.findViewById(R.id.tv_employee_rate);
        totalLabel = view.findViewById(R.id.tv_gross_pay);
        commissionLabel = view.findViewById(R.id.tv_mc_td);
        resultLabel = view.findViewById(R.id.tv_currency);
        resetBtn = view.findViewById(R.id.tv_drawer);


        progressLayout = view.findViewById(R.id.progressLayout);
        progressLayout.setVisibility(View.GONE);
        resultLabel.setText(AppConstants.currencySymbol);
        bodyLayout.setOnClickListener(new SellingPriceClickListener(this,0));

        resetBtn.setOnClickListener(new SellingPriceClickListener(this,1));

        theoryButton.setOnClickListener(new SellingPriceClickListener(this,2));
        keyboardtoggle.setOnClickListener(new SellingPriceClickListener(this,3));
        return view;
    }

    public final void calculate() {
        progressLayout.setVisibility(View.VISIBLE);
        String costValue = costInput.getText().toString();
        String marginValue = marginInput.getText().toString();
        String taxValue = taxInput.getText().toString();
        // A field with no number in it, such as a lone point, counts as empty.
        if (InputUtils.isEmpty(costInput) || InputUtils.isEmpty(marginInput) || InputUtils.isEmpty(taxInput)) {
            // When a field is empty nothing is computed, and the result labels keep their previous
            // text.
            Toast.makeText(getContext(), "Enter all the value", Toast.LENGTH_SHORT).show();
        } else {
            // Converts a margin on the price into a markup on the cost: a 20% margin gives 100 /
            // (100 / 20 − 1) = 100 / 4 = 25%. Double division throws no exception, so a margin of
            // 100 divides by 0 and gives Infinity, and a margin of 0 gives a markup of 0.
            double mcValue = 100 / (100.0 / Double.parseDouble(marginValue) - 1);
            // Profit is cost × markup / 100: a cost of 80 at 25% gives 20, making the price 100,
            // of which 20 is exactly the 20% margin.
            double profitValue = Double.parseDouble(costValue) * mcValue / 100;
            double priceValue = Double.parseDouble(costValue) + profitValue;
            // Tax is taken on the selling price, not on the cost: 10% of 100 adds 10, for a total
            // of 110.
            double commissionValue = Double.parseDouble(taxValue) * priceValue / 100;
            double totalValue = commissionValue + priceValue;

            Locale locale = Locale.US;
            // tv_profit shows the markup, not the margin that was entered, with a percent sign;
            // the US-locale format keeps up to three decimals, so a 25% margin shows as 33.333 %.
            marginLabel.setText(((DecimalFormat) NumberFormat.getNumberInstance(locale)).format(mcValue) + " %");
            StringBuilder profitText = new StringBuilder();
            InputUtils.appendFormatted((DecimalFormat) NumberFormat.getNumberInstance(locale), profitValue, profitText, " ");
            // The profit goes to tv_mc_td, the price before tax to tv_employee_rate and the total
            // with tax to tv_gross_pay.
            InputUtils.appendAndShow(profitText, AppConstants.currencySymbol, commissionLabel);
            StringBuilder priceText = new StringBuilder();
            InputUtils.appendFormatted((DecimalFormat) NumberFormat.getNumberInstance(locale), priceValue, priceText, " ");
            InputUtils.appendAndShow(priceText, AppConstants.currencySymbol, costLabel);
            StringBuilder totalText = new StringBuilder();
            InputUtils.appendFormatted((DecimalFormat) NumberFormat.getNumberInstance(locale), totalValue, totalText, " ");
            InputUtils.appendAndShow(totalText, AppConstants.currencySymbol, totalLabel);

        }
    }

}
