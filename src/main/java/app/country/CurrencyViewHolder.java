/*
 * A list row for a CurrencyInfo that, when tapped, makes that currency's symbol the app's
 * currency. It follows the same flow as the country row: the symbol is saved under
 * AppConstants.currencyPrefKey, copied into AppConstants.currencySymbol and shown in a short
 * toast, and the picker dialog is dismissed when present.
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
 * The CurrencyViewHolder takes a View in its Constructor. This View is the currency list item shown in the list inside the dialog.
 */
public final class CurrencyViewHolder extends RecyclerViewHolder implements View.OnClickListener {
    public final ImageView flagView;
    public final TextView nameView;
    public final TextView detailView;
    public final TextView extraView;
    public final SelectionAdapter adapter;
    /**
     * Reassigned on every bind, so a recycled holder refers to the currency it currently shows.
     */
    public CurrencyInfo currency;

    public CurrencyViewHolder(SelectionAdapter currencyAdapter, View view) {
        super(view);
        this.adapter = currencyAdapter;
        view.setOnClickListener(this);
        // Same view ids as the country row, because both holders inflate one layout.
        this.flagView = (ImageView)view.findViewById(2131362155);
        this.nameView = (TextView)view.findViewById(2131362671);
        this.detailView = (TextView)view.findViewById(2131362628);
        this.extraView = (TextView)view.findViewById(2131361985);
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        PickerHost pickerHost = this.adapter.pickerHost;
        CurrencyInfo selected = this.currency;
        MainActivity activity = pickerHost.activity;
        SharedPreferences.Editor editor = activity.preferences.edit();
        // Only the symbol is stored, not the code, so two currencies with the same symbol save the
        // same value.
        editor.putString(AppConstants.currencyPrefKey, selected.symbol).apply();
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(activity, selected.symbol, 0).show();
        AppConstants.currencySymbol = selected.symbol;
        Dialog dialog = this.adapter.dialog;
        if(dialog != null) {
            dialog.dismiss();
        }
    }
}
