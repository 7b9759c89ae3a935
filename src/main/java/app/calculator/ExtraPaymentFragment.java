/*
 * Builds the extra payment screen. It inflates the layout and clears the shared lumpsum list, so
 * each new view starts with no entries. It then finds its inputs and result views and gives each
 * button an ExtraPaymentClickListener: 0 for add, 1 for calculate, 2 for reset. Those listeners
 * read and write the public view fields directly and call refreshList, which binds the list view
 * to the shared list.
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

import base.BaseFragment;
import config.AppConstants;
import app.ui.itemlist.ValueListAdapter;

public class ExtraPaymentFragment
extends BaseFragment {
    public ValueListAdapter adapter;
    public LinearLayout addButton;
    public TextView amountView;
    public TextView calculateButton;
    public RecyclerView entryList;
    public LinearLayout resetButton;
    public EditText lumpsumInput;
    public TextView multipleView;
    public EditText periodInput;
    public TextView principalView;
    public LinearLayout resultLayout;
    public ScrollView scrollView;

    /**
     * A new adapter is created on every call rather than notifying the old one, so the view always
     * reflects the current shared list; a one-column GridLayoutManager lays the entries out as a
     * single column.
     */
    public final void refreshList() {
        this.adapter = new ValueListAdapter(getContext(), AppConstants.lumpsums, this);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 1);
        this.entryList.setLayoutManager(manager);
        this.entryList.setAdapter(this.adapter);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View view = inflater.inflate(2131558525, viewGroup, false);
        AppConstants.lumpsums.clear();
        // The scroll view belongs to the hosting activity, not this layout, so it is looked up
        // through requireActivity, which throws if the fragment is not attached.
        this.scrollView = (ScrollView) requireActivity().findViewById(2131362556);
        this.lumpsumInput = (EditText) view.findViewById(2131362247);
        this.periodInput = (EditText) view.findViewById(2131362479);
        this.entryList = (RecyclerView) view.findViewById(2131362506);
        this.resultLayout = (LinearLayout) view.findViewById(2131361900);
        this.addButton = (LinearLayout) view.findViewById(2131361880);
        this.resetButton = (LinearLayout) view.findViewById(2131362510);
        this.multipleView = (TextView) view.findViewById(2131361915);
        this.principalView = (TextView) view.findViewById(2131362692);
        this.amountView = (TextView) view.findViewById(2131362693);
        this.calculateButton = (TextView) view.findViewById(2131361957);
        // 8 is View.GONE: the result block takes no space until the calculate branch sets it
        // visible.
        this.resultLayout.setVisibility(8);
        this.addButton.setOnClickListener(new ExtraPaymentClickListener(this, 0));
        this.calculateButton.setOnClickListener(new ExtraPaymentClickListener(this, 1));
        this.resetButton.setOnClickListener(new ExtraPaymentClickListener(this, 2));
        return view;
    }
}
