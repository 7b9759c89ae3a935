/*
 * Builds the detail calculator view. It inflates the layout, keeps inputs, outputs and labels in
 * public fields, and hands clicks to DetailClickListener instances that receive this fragment.
 * Because the scroll view comes from the host activity, requireActivity throws if the fragment is
 * not attached when onCreateView runs.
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

import config.AppConstants;
import format.NumberFormatter;

public class DetailFragment extends base.BaseFragment {

    public TextView outputOne, outputTwo, outputThree, outputFour;
    public ShapeableImageView detailImage;
    public TextView labelA, labelB, labelC;
    public LinearLayout headerRow, hiddenRow;
    public EditText inputOne, inputTwo, inputThree;
    public TextView calcLabel;
    public ScrollView scrollHolder;
    public NumberFormatter rounder;
    public TextView valueC, valueD, valueE, valueF;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {
        View v = inflater.inflate(2131558516, container, false);
        // Looked up through requireActivity(), not in the view inflated here.
        scrollHolder = requireActivity().findViewById(R.id.scroll_view);
        headerRow = v.findViewById(2131362510);
        detailImage = v.findViewById(2131362573);
        calcLabel = v.findViewById(2131361957);
        inputOne = v.findViewById(2131362282);
        inputTwo = v.findViewById(2131362189);
        inputThree = v.findViewById(2131362461);
        outputOne = v.findViewById(2131362482);
        outputTwo = v.findViewById(2131362481);
        outputThree = v.findViewById(2131362480);
        labelA = v.findViewById(2131362544);
        labelB = v.findViewById(2131362545);
        labelC = v.findViewById(2131362546);
        outputFour = v.findViewById(2131362456);
        valueC = v.findViewById(2131362412);
        valueD = v.findViewById(2131362708);
        valueE = v.findViewById(2131362668);
        valueF = v.findViewById(2131362253);
        hiddenRow = v.findViewById(2131361900);
        // The row is hidden on every creation, so a recreated view starts without it.
        hiddenRow.setVisibility(View.GONE);
        // Only these three labels get the currency symbol, which is read once when the view is
        // created.
        valueC.setText(AppConstants.currencySymbol);
        valueD.setText(AppConstants.currencySymbol);
        valueE.setText(AppConstants.currencySymbol);
        // The mode number given to each DetailClickListener selects the action for that view, so
        // the three views are tied to modes 0, 1 and 2 in this order.
        headerRow.setOnClickListener(new DetailClickListener(this, 0));
        valueF.setOnClickListener(new DetailClickListener(this, 1));
        calcLabel.setOnClickListener(new DetailClickListener(this, 2));
        detailImage.setOnClickListener(new NoOpClickListener());
        return v;
    }
}
