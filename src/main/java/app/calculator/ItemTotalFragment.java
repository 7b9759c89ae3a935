/*
 * Hosts the item-total calculator. It inflates the layout, keeps its views in public fields, and
 * attaches four CalcClickListener instances that add rows, calculate, clear and toggle mode. Row
 * data lives in the static AppConstants.itemEntries list, which this fragment empties on each view
 * creation and which setupAdapter binds to the list view.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrelor.finance.loan.emicalculator.R;

import app.ui.itemlist.DetailListAdapter;
import config.AppConstants;

public class ItemTotalFragment extends base.BaseFragment {


    public EditText rateInput, priceInput, quantityInput;
    public TextView totalSeven, totalSix, totalFive, totalFour, totalThree, totalTwo, totalOne, unitLabel;
    /**
     * When true, CalcClickListener counts the top inputs toward the per-unit totals; it is toggled
     * there and reset to true on clear.
     */
    public boolean perUnitMode = true;
    public LinearLayout resultPanel, addRow, clearRow;
    public TextView calcButtonLabel;
    public DetailListAdapter tableAdapter;
    public RecyclerView itemList;
    public ScrollView scrollHolder;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {
        View v = inflater.inflate(2131558491, container, false);
        scrollHolder = requireActivity().findViewById(R.id.scroll_view);
        // The entry list is static and outlives the view, so emptying it here starts each new view
        // with no rows; no adapter is attached until setupAdapter runs.
        AppConstants.itemEntries.clear();
        rateInput = v.findViewById(2131362247);
        quantityInput = v.findViewById(2131362479);
        priceInput = v.findViewById(2131362139);
        itemList = v.findViewById(2131362506);
        resultPanel = v.findViewById(2131361900);
        addRow = v.findViewById(2131361880);
        clearRow = v.findViewById(2131362510);
        totalSeven = v.findViewById(2131362574);
        totalSix = v.findViewById(2131362577);
        totalFive = v.findViewById(2131362690);
        totalFour = v.findViewById(2131362686);
        totalThree = v.findViewById(2131362691);
        totalOne = v.findViewById(2131361939);
        totalTwo = v.findViewById(2131361957);
        unitLabel = v.findViewById(2131362022);
        calcButtonLabel = v.findViewById(2131362478);
        // Results stay hidden until a calculation with rate and price filled makes the panel
        // visible.
        resultPanel.setVisibility(View.GONE);
        unitLabel.setText(AppConstants.currencySymbol);

        //click listeners
        addRow.setOnClickListener(new CalcClickListener(this, 0));
        calcButtonLabel.setOnClickListener(new CalcClickListener(this,3));
        clearRow.setOnClickListener(new CalcClickListener(this,2));
        totalTwo.setOnClickListener(new CalcClickListener(this,1));


        return v;
    }

    //adapter setup
    public final void setupAdapter() {
        // Each call makes a fresh adapter over the same shared list, so list changes show after
        // this call; a one-column GridLayoutManager lays the rows out as a vertical list.
        tableAdapter = new DetailListAdapter(getContext(), AppConstants.itemEntries, this);
        GridLayoutManager g = new GridLayoutManager(getContext(), 1);
        itemList.setLayoutManager(g);
        itemList.setAdapter(tableAdapter);
    }

}
