/*
 * Builds the loan result screen: it binds the loan input fields, the result labels and the result
 * list, and starts with the details section collapsed. The toggle row goes to ResultClickListener
 * with action 0 and the share link with action 1. Nothing here fills the fields; the public views
 * and the items list are left for other code to use.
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

import androidx.recyclerview.widget.RecyclerView;

import com.melrelor.finance.loan.emicalculator.R;

import java.util.ArrayList;

import app.ui.itemlist.RowAdapter;
import config.AppConstants;
import base.BaseFragment;

/**
 * Loan result screen with the loan inputs, a hidden details section and a result list.
 */
public class ResultFragment extends BaseFragment {

    /** Scroll view of the host activity. */
    public ScrollView scrollView;
    public LinearLayout hiddenSection;
    public EditText amountField;
    public EditText rateField;
    public EditText tenureField;
    public TextView totalLabel;
    public TextView emiLabel;
    public TextView shareLink;
    public TextView titleLabel;
    public RecyclerView resultList;
    public LinearLayout toggleRow;
    public final ArrayList items = new ArrayList<>();
    public RowAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_result, container, false);
        // The scroll view is looked up in the host activity, not in the inflated layout;
        // requireActivity throws IllegalStateException if the fragment is not attached.
        scrollView = requireActivity().findViewById(R.id.scroll_view);
        hiddenSection = view.findViewById(R.id.hidden_layout);
        toggleRow = view.findViewById(R.id.row_fragment);
        amountField = view.findViewById(R.id.loan_amount_year_slider_text);
        rateField = view.findViewById(R.id.interest_rate_slider_result);
        tenureField = view.findViewById(R.id.loan_period_seekbar_result);
        totalLabel = view.findViewById(R.id.total_amount);
        emiLabel = view.findViewById(R.id.emi_number_result_activity);
        shareLink = view.findViewById(R.id.share_loan);
        titleLabel = view.findViewById(R.id.title);
        resultList = view.findViewById(R.id.result_list);

        // The details section starts GONE, so it takes no layout space until it is shown.
        hiddenSection.setVisibility(LinearLayout.GONE);
        titleLabel.setText(AppConstants.currencySymbol);
        toggleRow.setOnClickListener(new ResultClickListener(this,0));
        shareLink.setOnClickListener(new ResultClickListener(this,1));
        return view;
    }
}
