package app.calculator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melrelor.finance.loan.emicalculator.R;

import base.BaseFragment;
import config.AppConstants;

/**
 * Form screen whose clickable views all route through InvestmentClickListener; the index given to
 * each instance selects its action.
 */
public class InvestmentFragment2 extends BaseFragment {

    public ScrollView scrollView;
    public LinearLayout actionContainer, hiddenContainer;
    public TextView resultLabelText;
    public EditText rateInput, amountInput, yearsInput, monthsInput, dateInput, stepInput;
    public TextView firstLabel, totalText, secondLabel, valueText, thirdLabel, fundText, termText, rateText, dateText, frequencyText, sipDateText, stepText, actionText;

    /**
     * Defaults to true on each new fragment instance and is not kept in the saved state bundle.
     */
    public boolean isMonthly = true;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_investment2, container, false);
        // Looked up on the host activity because the scroll container belongs to the activity
        // layout, not to this fragment's view.
        scrollView = requireActivity().findViewById(R.id.container_layout);

        actionContainer = view.findViewById(R.id.calculate_button);

        resultLabelText = view.findViewById(R.id.share_now);

        rateInput = view.findViewById(R.id.chip_input);
        amountInput = view.findViewById(R.id.chip_input_amount);
        yearsInput = view.findViewById(R.id.chip_input_period_year);
        monthsInput = view.findViewById(R.id.chip_input_period_month);
        dateInput = view.findViewById(R.id.chip_input_sip_date);
        stepInput = view.findViewById(R.id.chip_input_step);

        firstLabel = view.findViewById(R.id.chip_descriptor_1);
        secondLabel = view.findViewById(R.id.chip_descriptor_2);

        totalText = view.findViewById(R.id.chip_info_input);
        valueText = view.findViewById(R.id.chip_info_input_2);

        thirdLabel = view.findViewById(R.id.chip_descriptor_3);

        fundText = view.findViewById(R.id.chip_text_1);
        termText = view.findViewById(R.id.chip_text_2);
        rateText = view.findViewById(R.id.chip_text_3);
        dateText = view.findViewById(R.id.chip_text_4);
        frequencyText = view.findViewById(R.id.chip_text_5);
        sipDateText = view.findViewById(R.id.chip_text_6);
        stepText = view.findViewById(R.id.chip_text_7);

        actionText = view.findViewById(R.id.contact_text);

        hiddenContainer = view.findViewById(R.id.result_container);
        // Results stay hidden until a calculation fills them.
        hiddenContainer.setVisibility(View.GONE);

        // The currency symbol is read once at creation, so a later change to
        // AppConstants.currencySymbol shows only after the view is recreated.
        sipDateText.setText(AppConstants.currencySymbol);

        stepText.setText(AppConstants.currencySymbol);

        // Index map: 0 calculate button, 1 frequency label, 2 contact text, 3 share label;
        // swapping indices swaps the actions.
        actionContainer.setOnClickListener(new InvestmentClickListener(this, 0));

        frequencyText.setOnClickListener(new InvestmentClickListener(this, 1));

        actionText.setOnClickListener(new InvestmentClickListener(this, 2));

        resultLabelText.setOnClickListener(new InvestmentClickListener(this, 3));

        return view;
    }
}
