/*
 * A list row for a Country that, when tapped, makes the country's currency symbol the app's
 * currency. onClick saves the symbol in the host activity's preferences, copies it into the static
 * AppConstants.currencySymbol, shows it in a short toast and dismisses the picker dialog if there
 * is one.
 */
package app.country;

import recycler.RecyclerViewHolder;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.melrelor.finance.loan.emicalculator.MainActivity;

import config.AppConstants;
import settings.PickerHost;

/**
 * The CountryViewHolder takes a View in its Constructor. This View is the country list item shown in the list inside the dialog.
 */
public final class CountryViewHolder extends RecyclerViewHolder implements View.OnClickListener {
    public final ImageView flagView;
    public final TextView nameView;
    public final TextView detailView;
    public final TextView extraView;
    public final SelectionAdapter adapter;
    /**
     * Set by SelectionAdapter.onBindViewHolder before the row can be clicked. onClick reads its
     * currency, so the bound Country needs one, as loadCountries provides.
     */
    public Country country;

    public CountryViewHolder(SelectionAdapter countryAdapter, View view) {
        super(view);
        this.adapter = countryAdapter;
        view.setOnClickListener(this);
        // The four child views are looked up once here and reused on every bind of this holder.
        this.flagView = (ImageView)view.findViewById(2131362155);
        this.nameView = (TextView)view.findViewById(2131362671);
        this.detailView = (TextView)view.findViewById(2131362628);
        this.extraView = (TextView)view.findViewById(2131361985);
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        PickerHost pickerHost = this.adapter.pickerHost;
        Country selected = this.country;
        MainActivity activity = pickerHost.activity;
        SharedPreferences.Editor editor = activity.preferences.edit();
        // apply saves in the background, and the static field is set as well for code that reads
        // the symbol directly.
        editor.putString(AppConstants.currencyPrefKey, selected.currency.symbol).apply();
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(activity, selected.currency.symbol, 0).show();
        AppConstants.currencySymbol = selected.currency.symbol;
        Dialog dialog = this.adapter.dialog;
        // The adapter can be built with a null dialog, in which case nothing is dismissed.
        if(dialog != null) {
            dialog.dismiss();
        }
    }
}
