/*
 * Builds a screen that lists values from the shared AppConstants.itemList and offers two static
 * helpers that evaluate a polynomial and its derivative. onCreateView empties that list, binds the
 * views and gives four controls a ListClickListener, each with its own code. setupList then
 * attaches a ValueListAdapter over the same list, so it must run after onCreateView has set
 * recyclerView. Both helpers read coefficients highest power first.
 */
package app.calculator;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import format.NumberFormatter;
import config.AppConstants;
import app.ui.itemlist.ValueListAdapter;
import base.BaseFragment;
import com.melrelor.finance.loan.emicalculator.R;

import java.util.ArrayList;

public class ItemListFragment extends BaseFragment {
    public EditText searchInput;
    public RecyclerView recyclerView;
    public ScrollView scrollView;
    public LinearLayout emptyStateLayout;
    public LinearLayout saveLayout;
    public LinearLayout resetLayout;
    public TextView summaryText;
    public TextView clearText;
    public TextView valueText;
    public TextView derivativeText;
    public TextView resetButton;

    public NumberFormatter numberFormatter;

    public ValueListAdapter adapter;

    /**
     * Sums (n - i)·x^(n-i-1)·c[i] for i from 1 to n - 1, with the i = 0 term subtracted. For x =
     * 2, n = 2 and coefficients [1, 3, 4]: -(2·2·1) + 1·1·3 = -1. The list needs at least n
     * entries or get throws IndexOutOfBoundsException.
     */
    public static double evaluateDerivative(double x, ArrayList<Double> coefficients, double n) {
        double result = 0.0 - Math.pow(x, n - 1) * coefficients.get(0) * n;
        for (int i = 1; i <= (n - 1); i++) {
            result += Math.pow(x, (n - i) - 1) * coefficients.get(i) * (n - i);
        }
        Log.i("Value of f=", String.valueOf(result));
        return result;
    }

    /**
     * Sums x^(n-i)·c[i] for i from 1 to n, with the i = 0 term subtracted. For x = 2, n = 2 and
     * coefficients [1, 3, 4]: -(4·1) + 2·3 + 1·4 = 6. The list needs n + 1 entries.
     */
    public static double evaluatePolynomial(double x, ArrayList<Double> coefficients, double n) {
        double result = 0.0 - Math.pow(x, n) * coefficients.get(0);
        for (int i = 1; i <= n; i++) {
            result += Math.pow(x, n - i) * coefficients.get(i);
        }
        Log.i("Value of f=", String.valueOf(result));
        return result;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_item_list, container, false);

        // Emptied on every view creation so entries from an earlier view do not reach the adapter
        // that setupList later builds on this list.
        AppConstants.itemList.clear();

        // Looked up on the activity, not the inflated view, so the host layout must contain
        // scroll_view. requireActivity throws IllegalStateException when the fragment is not
        // attached.
        scrollView = requireActivity().findViewById(R.id.scroll_view);

        searchInput = view.findViewById(R.id.search_input);
        recyclerView = view.findViewById(R.id.recycler_view);
        emptyStateLayout = view.findViewById(R.id.empty_state_layout);
        saveLayout = view.findViewById(R.id.save_layout);
        summaryText = view.findViewById(R.id.summary_text);
        resetLayout = view.findViewById(R.id.resetlyt);
        resetButton = view.findViewById(R.id.reset);
        valueText = view.findViewById(R.id.val_text);
        derivativeText = view.findViewById(R.id.derivative_text);
        clearText = view.findViewById(R.id.clear_text);

        emptyStateLayout.setVisibility(View.GONE);

        // Codes 0 to 3 let one listener class tell the save, clear, reset-layout and reset
        // controls apart.
        saveLayout.setOnClickListener(new ListClickListener(this, 0));
        summaryText.setText(AppConstants.currencySymbol);
        clearText.setOnClickListener(new ListClickListener(this, 1));
        resetLayout.setOnClickListener(new ListClickListener(this, 2));
        resetButton.setOnClickListener(new ListClickListener(this, 3));

        return view;
    }

    public final void setupList() {
        adapter = new ValueListAdapter(getContext(), AppConstants.itemList, this);
        // A span count of 1 lays the items out as a single column.
        GridLayoutManager glm = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(glm);
        recyclerView.setAdapter(adapter);
    }
}
