package com.melrelor.finance.loan.emicalculator.Pages;

import android.os.Bundle;
import android.widget.TextView;


import app.ui.callbacks.TheoryFinisher;

import com.melrelor.finance.loan.emicalculator.R;

import java.util.Arrays;

/**
 * Explains how the calculator that sent its name under NAME_OF_APP works.
 */
public class TheoryActivity extends ExitAdActivity {

    /**
     * The text for a name from R.array.theory_names, whose entries run parallel to
     * R.array.theory_texts; a name without one gets R.string.no_theory.
     */
    public final String theoryFor(String name) {
        int index = Arrays.asList(getResources().getStringArray(R.array.theory_names)).indexOf(name);
        return index < 0 ? getString(R.string.no_theory) : getResources().getStringArray(R.array.theory_texts)[index];
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theory);
        String name = getIntent().getStringExtra(CalculationActivity.EXTRA_NAME);
        setUp(name, new TheoryFinisher(this));
        TextView text = findViewById(R.id.theory_text);
        text.setText(theoryFor(name));
    }

    @Override
    public void onBackPressed() {
        leave(new TheoryFinisher(this));
    }
}
