package app.calculator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrelor.finance.loan.emicalculator.R;

import app.ui.itemlist.ValueListAdapter;
import config.AppConstants;
import format.NumberFormatter;
import base.BaseFragment;

/**
 * Each button gets an IrrClickListener with its own mode, 0 to 3.
 */
public class HistoryFragment extends BaseFragment {

    public ScrollView scrollView;

    public EditText firstInput;
    public EditText secondInput;
    public RecyclerView recyclerView;
    public LinearLayout resultLayout;
    public LinearLayout addButton;
    public TextView unitText;
    public TextView resetButton;
    public LinearLayout calculateButton;
    public TextView optionButton;
    public TextView resultText;
    public ValueListAdapter adapter;
    public NumberFormatter formatter;
    
    /**
     * Builds a new adapter over the shared AppConstants.history on each call and replaces any
     * earlier one. A span count of 1 lays the items out in a single column.
     */
    public final void setupAdapter() {
        adapter = new ValueListAdapter(getContext(), AppConstants.history, this);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View viewInflate = layoutInflater.inflate(2131558513, viewGroup, false);
        // AppConstants.history is static, so each new view starts with an empty list rather
        // than values from an earlier one.
        AppConstants.history.clear();
        // This is looked up through requireActivity(), not in the view inflated here, so that id must already
        // exist there when this runs.
        this.scrollView = (ScrollView) requireActivity().findViewById(R.id.scroll_view);

        this.firstInput = (EditText) viewInflate.findViewById(2131362240);
        this.secondInput = (EditText) viewInflate.findViewById(2131362064);
        this.recyclerView = (RecyclerView) viewInflate.findViewById(2131362506);
        this.resultLayout = (LinearLayout) viewInflate.findViewById(2131361900);
        this.addButton = (LinearLayout) viewInflate.findViewById(2131361880);
        this.unitText = (TextView) viewInflate.findViewById(2131362022);
        this.calculateButton = (LinearLayout) viewInflate.findViewById(2131362510);
        this.optionButton = (TextView) viewInflate.findViewById(2131362253);
        this.resultText = (TextView) viewInflate.findViewById(2131362403);
        this.resetButton = (TextView) viewInflate.findViewById(2131361957);
        // The result area starts GONE.
        this.resultLayout.setVisibility(8);
        this.addButton.setOnClickListener(new IrrClickListener(this, 0));
        this.unitText.setText(AppConstants.currencySymbol);
        this.resetButton.setOnClickListener(new IrrClickListener(this, 1));
        this.calculateButton.setOnClickListener(new IrrClickListener(this, 2));
        this.optionButton.setOnClickListener(new IrrClickListener(this, 3));
        return viewInflate;
    }
}
