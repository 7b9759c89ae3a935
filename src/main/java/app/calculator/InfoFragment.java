/*
 * Builds an input form with name, amount, period, rate and notes fields, a result container and a
 * result list, and hands its two clickable views to TableClickListener instances that read and
 * write the public view fields below. The result container starts hidden, and the currency symbol
 * from AppConstants is written into one label when the view is created.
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

import base.BaseFragment;
import config.AppConstants;

public class InfoFragment extends BaseFragment {

    public ScrollView scrollView;
    public LinearLayout hiddenContainer;

    public LinearLayout infoButtonContainer;

    public TextView shareText;
    public TextView resultText;
    public EditText nameInput, amountInput, periodInput, rateInput, notesInput;

    public RecyclerView recyclerView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_info_layout, container, false);
        // Looked up on the host activity rather than the inflated layout, so the fragment must
        // already be attached; requireActivity throws otherwise.
        scrollView = requireActivity().findViewById(R.id.scroll_view);
        hiddenContainer = view.findViewById(R.id.result_container);

        infoButtonContainer = view.findViewById(R.id.calculate_button);

        nameInput = view.findViewById(R.id.name_text);
        amountInput = view.findViewById(R.id.amount_text);
        periodInput = view.findViewById(R.id.period_text);
        rateInput = view.findViewById(R.id.interest_text);
        notesInput = view.findViewById(R.id.notes_text);

        shareText = view.findViewById(R.id.share_now);
        resultText = view.findViewById(R.id.chip_text_6);

        recyclerView = view.findViewById(R.id.result_list);

        hiddenContainer.setVisibility(View.GONE);

        // Both listeners share one class; index 0 and index 1 pick which action runs on click.
        infoButtonContainer.setOnClickListener(new TableClickListener(this, 0));

        resultText.setText(AppConstants.currencySymbol);

        shareText.setOnClickListener(new TableClickListener(this, 1));

        return view;
    }
}
