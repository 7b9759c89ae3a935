/*
 * Handles clicks on a depreciation form in three modes, chosen by the action code given at
 * construction. Code 0 clears the inputs and hides the results, code 1 opens TheoryActivity with a
 * name extra, and any other value builds a yearly schedule. The schedule goes into the static list
 * AppConstants.scheduleRows, which is cleared first and then handed by reference to a new
 * RowAdapter on the fragment's scheduleList. fragment.methodIndex picks the method: 0 is
 * straight-line, 1 is declining balance, and anything else is sum of the years' digits.
 */
package app.calculator;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.melrelor.finance.loan.emicalculator.Pages.TheoryActivity;
import com.melrelor.finance.loan.emicalculator.R;

import java.util.ArrayList;

import androidx.fragment.app.FragmentActivity;
import config.AppConstants;
import tasks.DelayedRunnable;
import app.model.ScheduleRow;
import app.ui.itemlist.RowAdapter;
import utils.InputUtils;

public final class CalculatorClickListener implements View.OnClickListener {
    /**
     * Fixed per instance, so one class can serve several views, each with its own code.
     */
    public final int action;
    public final DepreciationFragment fragment;
    public CalculatorClickListener(DepreciationFragment fragment,int action)
    {
        this.action=action;
        this.fragment=fragment;
    }
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // reset action
                fragment.costInput.setText("");
                fragment.salvageInput.setText("");
                fragment.lifeInput.setText("");
                fragment.factorInput.setText("");
                fragment.salvageInput.setText("");
                // Empties the shared schedule list, which is the same list object an earlier
                // calculation gave to its adapter.
                AppConstants.scheduleRows.clear();
                fragment.resultLayout.setVisibility(View.GONE);
                break;
            case 1:
                // info action
                FragmentActivity activity = fragment.getActivity();
                Intent theoryIntent = new Intent(activity,
                        TheoryActivity.class);
                theoryIntent.putExtra("NAME_OF_APP", "Depreciation Calculation");
                fragment.startActivity(theoryIntent);

                break;
            default:
                // calculate action
                if (InputUtils.isEmpty(fragment.salvageInput) ||
                        InputUtils.isEmpty(fragment.costInput) ||
                        InputUtils.isEmpty(fragment.lifeInput)) {
                    Toast.makeText(fragment.getContext(), fragment.getString(R.string.fill_empty_value), Toast.LENGTH_SHORT).show();
                }
                else {
                    // Cleared before the method branch so rows from a previous run or method don't
                    // stay in the list.
                    AppConstants.scheduleRows.clear();
                    fragment.resultLayout.setVisibility(View.VISIBLE);
                    double salvageValue = InputUtils.getDouble(fragment.salvageInput);
                    double purchaseValue = InputUtils.getDouble(fragment.costInput);
                    // A life of 0 makes the per-year amounts divide by zero, which for doubles
                    // gives Infinity or NaN instead of throwing; every loop bound then fails, so
                    // the schedule is empty. For a life of 2.5, straight-line and declining
                    // balance give 2 rows, while sum of the years' digits gives 3, because its
                    // counter starts at 0.
                    double usefulLife = InputUtils.getDouble(fragment.lifeInput);
                    double p = InputUtils.getDouble(fragment.costInput);

                    if (fragment.methodIndex == 0) {
                        // straight-line
                        double depreciationAmount = (purchaseValue - salvageValue )/usefulLife  ;
                        // The rate column is the yearly amount divided by 100, so an amount of 300
                        // gives 3.0.
                        double depreciationRate = depreciationAmount / 100;
                        // The value starts one amount above cost because the loop subtracts before
                        // it builds each row, so row 1 opens at cost. With cost 1000, salvage 100
                        // and life 3, the amount is 300: rows open at 1000, 700 and 400, close at
                        // 700, 400 and 100, and run to totals of 300, 600 and 900.
                        double deprectiationValue = p + depreciationAmount;
                        double sumDepreciationValue = 0;
                        for (int i = 1; i <= usefulLife; i++) {

                            deprectiationValue -= depreciationAmount;
                            sumDepreciationValue = sumDepreciationValue + depreciationAmount;
                            ScheduleRow schedule = new ScheduleRow(
                                    i,
                                    deprectiationValue,
                                    deprectiationValue - depreciationAmount,
                                    depreciationRate,
                                    depreciationAmount,
                                    sumDepreciationValue);
                            AppConstants.scheduleRows.add(schedule);
                        }
                    } else {
                        if (fragment.methodIndex == 1) {
                            // declining balance
                            if (InputUtils.isEmpty(fragment.factorInput)) {
                                // An empty factor is written as 0 into the field itself, which
                                // makes the rate and every yearly amount 0.
                                fragment.factorInput.setText("0");
                            }
                            double declineBalanceMultiplier = Double.parseDouble(fragment.factorInput.getText().toString());
                            double depreciationBaseAmount = 0;
                            double remainingUsefulLife = usefulLife;
                            // The rate is in percent: a factor of 2 over 4 years gives 50.
                            double rate = declineBalanceMultiplier * 100 / remainingUsefulLife;
                            double deprectiationValue = p;
                            double sumDepreciationValue = 0d;
                            for (int i = 1; i <= remainingUsefulLife; i++) {
                                // The base is 0 on the first pass, so row 1 opens at cost; after
                                // that each year opens at the previous year's closing value. With
                                // cost 1000 and rate 50, rows open at 1000, 500, 250 and 125 and
                                // take 500, 250, 125 and 62.5. salvageValue is not read in this
                                // branch.
                                deprectiationValue -= depreciationBaseAmount;
                                depreciationBaseAmount = (deprectiationValue * rate) / 100;
                                double newSumDepreciationValue = sumDepreciationValue + depreciationBaseAmount;
                                ScheduleRow schedule = new ScheduleRow(
                                        i,
                                        deprectiationValue,
                                        deprectiationValue - depreciationBaseAmount,
                                        rate,
                                        depreciationBaseAmount,
                                        newSumDepreciationValue);
                                AppConstants.scheduleRows.add(schedule);
                                sumDepreciationValue = newSumDepreciationValue;
                            }
                        } else {
                            // sum of the years' digits
                            double deprectiationValue = p;
                            // Adds 1 + 2 + ... up to the whole part of the life, giving 6 for 3
                            // years; this is the denominator of each year's share.
                            int totalUsefulLifeSum = 0;
                            for (int year = 1; year <= usefulLife; year++) {
                                totalUsefulLifeSum += year;
                            }
                            double currentDepreciation = 0;
                            double sumDepreciationValue = 0;
                            for (int i = 0; i < usefulLife; i++) {
                                deprectiationValue -= currentDepreciation;
                                // Year weights run from life down to 1. With 900 depreciable over
                                // 3 years: 450, 300 and 150, which total 900. Row numbers start
                                // at 1, as in the other two methods.
                                currentDepreciation = (usefulLife - i) * (purchaseValue - salvageValue) / totalUsefulLifeSum;
                                double newSumDepreciationValue = sumDepreciationValue + currentDepreciation;
                                // Here the rate column is the year's amount divided by 100.
                                ScheduleRow schedule = new ScheduleRow(
                                        i + 1,
                                        deprectiationValue,
                                        deprectiationValue - currentDepreciation,
                                        currentDepreciation / 100,
                                        currentDepreciation,
                                        newSumDepreciationValue);
                                AppConstants.scheduleRows.add(schedule);
                                sumDepreciationValue = newSumDepreciationValue;
                            }
                        }
                    }
                    Context context = fragment.getContext();
                    // The adapter receives the shared list itself, so later clears or adds on
                    // AppConstants.scheduleRows change what it holds.
                    ArrayList mScheduleRowArrayList = AppConstants.scheduleRows;
                    RowAdapter rowAdapter = new RowAdapter(1);
                    rowAdapter.items = mScheduleRowArrayList;
                    rowAdapter.inflater = LayoutInflater.from(context);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 1);
                    fragment.scheduleList.setLayoutManager(gridLayoutManager);
                    fragment.scheduleList.setAdapter(rowAdapter);
                    // post queues the runnable to run later on the UI thread, after this click
                    // handler returns.
                    fragment.scrollView.post(new DelayedRunnable(8,fragment));
                }
        }

    }

}
