package app.country;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrelor.finance.loan.emicalculator.R;

import config.AppConstants;

import settings.PickerHost;

/**
 * The country and currency picker. Its arguments carry the mode (ARG_TYPE) and the listener
 * (ARG_CALLBACK); each change of the search text loads the list again, filtered by it, in a
 * CountryLoadTask. A pick is stored by the row itself, which then dismisses this dialog.
 */
public final class PickerDialog extends DialogFragment implements TextWatcher {
    public static final String TAG = "CountryCurrencyPicker";
    public static final String ARG_TYPE = "type";
    public static final String ARG_CALLBACK = "callback";
    public PickerMode mode;
    public PickerHost pickerHost;
    public Dialog dialog;
    public Boolean showCode = true;
    public Boolean showCurrency = true;
    public SelectionAdapter adapter;
    public RecyclerView listView;
    public View progressView;

    public final FragmentActivity getHostActivity() {
        return getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.mode = (PickerMode) requireArguments().getSerializable(ARG_TYPE);
        this.pickerHost = (PickerHost) requireArguments().getSerializable(ARG_CALLBACK);
        this.dialog = getDialog();
        View view = inflater.inflate(R.layout.dialog_country_picker, container, false);
        this.progressView = view.findViewById(R.id.progress);
        this.listView = view.findViewById(R.id.country_list);
        this.listView.setLayoutManager(new LinearLayoutManager(getContext()));
        ((EditText) view.findViewById(R.id.search_input)).addTextChangedListener(this);
        load(null);
        return view;
    }

    /**
     * Loads the list for the mode, filtered by the query when it is not empty.
     */
    public final void load(String query) {
        new CountryLoadTask(this).execute((Object[]) new String[]{query});
    }

    @Override
    public void afterTextChanged(Editable text) {
        load(text.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    /**
     * The drawer header of the main screen shows the currency that is now picked.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        if (this.pickerHost != null && this.pickerHost.activity != null) {
            TextView countryText = this.pickerHost.activity.navigationView.getHeaderView(0).findViewById(R.id.countryText);
            countryText.setText(AppConstants.currencySymbol);
        }
    }
}
