package com.melrelor.finance.loan.emicalculator.Pages.Selector;

import android.content.Context;
import android.os.Bundle;
import android.widget.RadioButton;

import app.calculator.SelectorClickListener;

import com.melrelor.finance.loan.emicalculator.R;

import config.AppConstants;

import selector.BaseNativeAdActivity;

/**
 * The first onboarding choice: the currency whose symbol every calculator shows. Continue goes on
 * to the salary screen once a currency is picked.
 */
public class CurrencySelectorActivity extends BaseNativeAdActivity {
    /** Read by SelectorClickListener before it acts on this screen. */
    public static final int screenId = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showChoices(R.string.select_currency, R.array.currency_choices);
        for (int id : choiceIds) {
            RadioButton choice = findViewById(id);
            // A picked currency is stored at once, as the main screen's currency picker does.
            choice.setOnCheckedChangeListener((button, checked) -> {
                if (checked) {
                    String symbol = button.getText().toString().split(" ")[0];
                    getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).edit()
                            .putString(AppConstants.currencyPrefKey, symbol).apply();
                    AppConstants.currencySymbol = symbol;
                }
            });
        }
        findViewById(R.id.selector_continue).setOnClickListener(new SelectorClickListener(this, 2, choiceIds));
    }
}
