package com.melrelor.finance.loan.emicalculator.Pages.Selector;

import android.os.Bundle;

import app.calculator.SelectorClickListener;

import com.melrelor.finance.loan.emicalculator.R;

import selector.BaseNativeAdActivity;

/**
 * The second onboarding choice, the user's income; continue goes on to the profession screen.
 */
public class SalarySelectorActivity extends BaseNativeAdActivity {
    /** Read by SelectorClickListener before it acts on this screen. */
    public static final int screenId = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showChoices(R.string.select_salary, R.array.salary_choices);
        findViewById(R.id.selector_continue).setOnClickListener(new SelectorClickListener(this, 4, choiceIds));
    }
}
