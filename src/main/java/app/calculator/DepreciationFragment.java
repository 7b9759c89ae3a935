/*
 * Depreciation screen that inflates the loan-calculator layout and keeps its views in public
 * fields. CalculatorClickListener and CheckedChangeListener read those fields through the fragment
 * reference and are attached with fixed codes. The depreciation fields are aliases of the form's
 * own views, not separate widgets, and methodIndex follows the radio group's checked button.
 * setupRecyclerView must run after onCreateView, because it uses the bound result list.
 */
package app.calculator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrelor.finance.loan.emicalculator.R;

import app.ui.itemlist.ResultListAdapter;
import base.BaseFragment;
import config.AppConstants;
import format.NumberFormatter;

/**
 * Depreciation calculator: binds the input, result and toggle views of
 * {@code fragment_loan_calculator} and wires their click and toggle actions.
 */
public class DepreciationFragment extends BaseFragment {

    public EditText amountInput;
    public EditText principalInput, rateInput, periodInput, transactionFeeInput;
    public RecyclerView resultList;
    public LinearLayout emptyLayout, cardLayout, saveLayout, hiddenLayout;
    public SwitchCompat toggleSwitch;
    public TextView titleView, subtitleView, calculateButton, resultLabel;
    public TextView shareButton, resetButton, infoText, amountText, valueText;
    public ScrollView scrollView;

    public ResultListAdapter adapter;
    public NumberFormatter numberFormatter;

    /**
     * Read only when setupRecyclerView builds the adapter, so changing it later has no effect
     * until that method runs again.
     */
    public boolean ifOneSelected = false;
    public boolean forCodeSelectionV1 = true;

    // What CalculatorClickListener's depreciation schedule reads: its inputs, the method (0
    // straight-line, 1 declining balance, 2 sum of the years' digits), the result and the rows.
    public EditText costInput, salvageInput, lifeInput, factorInput;
    /**
     * Stays 0 until the user changes the group's selection: the listener is attached after
     * inflation, so a button already checked in the layout does not fire it. Clearing the group
     * gives checkedId −1, findViewById finds no view and indexOfChild returns −1.
     */
    public int methodIndex;
    public LinearLayout resultLayout;
    public RecyclerView scheduleList;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_loan_calculator, container, false);

        // Looked up in the hosting activity's layout rather than this fragment's, so it is null
        // unless that activity's layout has this id.
        scrollView = requireActivity().findViewById(R.id.scroll_view);
        amountInput = view.findViewById(R.id.editListText1);
        principalInput = view.findViewById(R.id.entryText1);
        rateInput = view.findViewById(R.id.entryText2);
        periodInput = view.findViewById(R.id.entryText3);
        transactionFeeInput = view.findViewById(R.id.entryTextFee);
        resultList = view.findViewById(R.id.EmiList);
        emptyLayout = view.findViewById(R.id.emptyLayout);
        cardLayout = view.findViewById(R.id.card);
        saveLayout = view.findViewById(R.id.Layout1);
        hiddenLayout = view.findViewById(R.id.hiddenlay);
        toggleSwitch = view.findViewById(R.id.modeSwitch);
        titleView = view.findViewById(R.id.emiTitle);
        subtitleView = view.findViewById(R.id.SubTitle);
        calculateButton = view.findViewById(R.id.calculate);
        resultLabel = view.findViewById(R.id.emiText);
        shareButton = view.findViewById(R.id.shareBtn);
        resetButton = view.findViewById(R.id.resetBtn);
        infoText = view.findViewById(R.id.infoText);
        amountText = view.findViewById(R.id.titleText);
        valueText = view.findViewById(R.id.capitalValue);
        // The depreciation schedule reads the form's first fields under its own names and shows
        // in its own list inside the result; the method is the one checked in the group.
        costInput = principalInput;
        salvageInput = rateInput;
        lifeInput = periodInput;
        factorInput = transactionFeeInput;
        resultLayout = emptyLayout;
        scheduleList = view.findViewById(R.id.schedule_list);
        RadioGroup methods = view.findViewById(R.id.method_group);
        methods.setOnCheckedChangeListener((group, checkedId) -> methodIndex = group.indexOfChild(group.findViewById(checkedId)));

        emptyLayout.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the hidden block's space in the layout.
        hiddenLayout.setVisibility(View.INVISIBLE);

        // Set once here, so a later change to the currency symbol appears only after the view is
        // recreated.
        titleView.setText(AppConstants.currencySymbol);
        subtitleView.setText(AppConstants.currencySymbol);
        resetButton.setText(AppConstants.currencySymbol);

        // Each of the five views gets its own listener instance, and the code 0 to 4 lets
        // CalculatorClickListener tell them apart.
        cardLayout.setOnClickListener(new CalculatorClickListener(this, 0));
        calculateButton.setOnClickListener(new CalculatorClickListener(this, 1));
        saveLayout.setOnClickListener(new CalculatorClickListener(this, 2));
        shareButton.setOnClickListener(new CalculatorClickListener(this, 3));
        resetButton.setOnClickListener(new CalculatorClickListener(this, 4));

        toggleSwitch.setOnCheckedChangeListener(new CheckedChangeListener(0, this));

        return view;
    }

    /**
     * Creates a new adapter over AppConstants.resultItems on every call and replaces the previous
     * one in a single-column grid.
     */
    public final void setupRecyclerView() {
        adapter = new ResultListAdapter(getContext(), AppConstants.resultItems, ifOneSelected, this);
        resultList.setLayoutManager(new GridLayoutManager(getContext(), 1));
        resultList.setAdapter(adapter);
    }
}
