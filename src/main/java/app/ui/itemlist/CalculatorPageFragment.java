/*
 * Shows one page of calculator tiles. forPage stores a string-array resource id in the arguments,
 * and onCreateView turns each title of that array into an OptionItem with the shared tile
 * background and sets them three per row. The adapter calls onSelected with the tapped title.
 */
package app.ui.itemlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrelor.finance.loan.emicalculator.Pages.CalculationActivity;
import com.melrelor.finance.loan.emicalculator.R;

import menu.OptionItem;

import java.util.ArrayList;

/**
 * One page of the main screen: the calculators of a string array as tiles. A tapped tile's title
 * opens that calculator in CalculationActivity.
 */
public final class CalculatorPageFragment extends Fragment {
    public static final String ARG_TITLES = "titles";

    /**
     * Use this factory rather than the bare constructor: onCreateView calls requireArguments,
     * which throws when no arguments were set.
     */
    public static CalculatorPageFragment forPage(int titlesRes) {
        Bundle args = new Bundle();
        args.putInt(ARG_TITLES, titlesRes);
        CalculatorPageFragment page = new CalculatorPageFragment();
        page.setArguments(args);
        return page;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.page_options, container, false);
        ArrayList options = new ArrayList();
        for (String title : getResources().getStringArray(requireArguments().getInt(ARG_TITLES))) {
            options.add(new OptionItem(title, R.drawable.tile_background));
        }
        // Three columns per row, so an array of 7 titles fills two full rows and puts one tile on
        // a third.
        list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        list.setAdapter(new ValueListAdapter(getContext(), options, this));
        return list;
    }

    public final void onSelected(String title) {
        // requireContext throws if the fragment is no longer attached when the tap arrives.
        startActivity(CalculationActivity.intentFor(requireContext(), title));
    }
}
