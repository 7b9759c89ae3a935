/*
 * Re-runs the gross margin calculation when the user edits one of four inputs on a
 * GrossMarginFragment; the index chooses the field: 0 firstInput, 1 secondInput, 2 thirdInput, any
 * other fourthInput. After each edit it reads all four texts and acts only when the edited field
 * has text, still holds focus, and at least three of the four fields are filled. It then sets
 * owner.mode and calls the fragment's static calculateOne, calculateTwo, calculateThree or
 * updateIcons, chosen by owner.reversed and owner.pendingMode or else by the current mode. Mode 1
 * pairs with calculateOne, 2 with calculateThree, 3 with calculateTwo and 4 with updateIcons in
 * every branch.
 */
package app.calculator;

import android.text.Editable;
import android.text.TextWatcher;

public final class MarginTextWatcher implements TextWatcher {

    /**
     * Fragment whose four inputs, flags and modes each branch reads; only its mode field is
     * written here.
     */
    public final GrossMarginFragment owner;
    /**
     * Selects the branch in afterTextChanged; each branch tests focus and text on one specific
     * input, so the index has to match the field the watcher is added to.
     */
    public final int index;

    public MarginTextWatcher(GrossMarginFragment owner, int index) {
        // Assign the owner in the constructor
        this.owner = owner;
        this.index=index;
    }

    /**
     * Only afterTextChanged acts; the two earlier callbacks are left empty.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Do nothing (unused)
    }
    @Override
    public final void afterTextChanged(Editable s) {
        // Runs once the edit is complete; the Editable argument is ignored and every branch
        // rereads all four fields from the views.
        switch (index){
            case 0:
                // Values are read as raw strings; only their emptiness is tested here and no
                // number is parsed.
                String cogs = owner.secondInput.getText().toString();
                String revenue=owner.thirdInput.getText().toString();
                String grossProfit=owner.fourthInput.getText().toString();
                String grossMargin=owner.firstInput.getText().toString();

                boolean EmptyCOGS=cogs.isEmpty();
                boolean EmptyRevenue=revenue.isEmpty();
                boolean EmptyGrossProfit=grossProfit.isEmpty();
                boolean EmptyGrossMargin=grossMargin.isEmpty();


                // Counts filled fields: with COGS empty and revenue, gross profit and margin
                // filled the sum is 0+1+1+1 = 3, which passes.
                boolean hasThreeNonEmpty = (EmptyCOGS ? 0 : 1) + (EmptyRevenue ? 0 : 1) + (EmptyGrossProfit ? 0 : 1) + (EmptyGrossMargin ? 0 : 1) >= 3;

                // The focus test confines this to edits typed into firstInput; text set into
                // firstInput while another field has focus, such as a calculated result, stops
                // here.
                if(!EmptyGrossMargin&& owner.firstInput.hasFocus()&& hasThreeNonEmpty) {
                    // In reversed mode the next mode comes from pendingMode alone; a pendingMode
                    // other than 4, 2 or 3 changes nothing.
                    if (owner.reversed) {
                        if (owner.pendingMode == 4) {
                            owner.mode = 2;
                            GrossMarginFragment.calculateThree(owner);
                        } else if (owner.pendingMode == 2) {
                            owner.mode = 4;

                            GrossMarginFragment.updateIcons(owner);
                        } else if (owner.pendingMode == 3) {
                            owner.mode = 4;

                            GrossMarginFragment.updateIcons(owner);
                        }
                    } else {
                        // Otherwise the current mode decides; mode 0 picks the target from the
                        // first empty field, checked in the order COGS, revenue, gross profit.
                        switch (owner.mode) {
                            case 0:
                                // Example: margin 40, revenue 500, gross profit 200 and COGS empty
                                // give mode 2 and calculateThree; with all four filled, mode
                                // becomes 4, the same as when only gross profit is empty.
                                if (EmptyCOGS) {
                                    owner.mode = 2;
                                    GrossMarginFragment.calculateThree(owner);
                                } else if (EmptyRevenue) {
                                    owner.mode = 3;
                                    GrossMarginFragment.calculateTwo(owner);
                                } else if (EmptyGrossProfit) {
                                    owner.mode = 4;
                                    GrossMarginFragment.updateIcons(owner);
                                } else {
                                    owner.mode = 4;

                                    GrossMarginFragment.updateIcons(owner);
                                }
                                break;

                            case 2:
                                GrossMarginFragment.calculateThree(owner);
                                break;
                            case 3:
                                GrossMarginFragment.calculateTwo(owner);
                                break;
                            case 4:

                                GrossMarginFragment.updateIcons(owner);
                                break;
                            // Any other mode, including 1, for which this branch has no case,
                            // resets to 0 without a calculation, so the next qualifying edit picks
                            // a target again.
                            default:
                                owner.mode = 0;
                                break;

                        }
                    }
                }
                break;
            case 1:
                cogs = owner.secondInput.getText().toString();
                revenue=owner.thirdInput.getText().toString();
                grossProfit=owner.fourthInput.getText().toString();
                grossMargin=owner.firstInput.getText().toString();

                // Here the flag for the edited field is inverted: EmptyCOGS is true when COGS has
                // text, and the count below flips its ternary to match, so the tally equals branch
                // 0's.
                EmptyCOGS=!cogs.isEmpty();
                EmptyRevenue=revenue.isEmpty();
                EmptyGrossProfit=grossProfit.isEmpty();
                EmptyGrossMargin=grossMargin.isEmpty();

                hasThreeNonEmpty = (EmptyCOGS ? 1 : 0) + (EmptyRevenue ? 0 : 1) + (EmptyGrossProfit ? 0 : 1) + (EmptyGrossMargin ? 0 : 1) >= 3;

                // EmptyCOGS true here means COGS is filled; together with focus on secondInput and
                // three filled fields this admits the edit.
                if(EmptyCOGS&& owner.secondInput.hasFocus()&& hasThreeNonEmpty) {
                    if (owner.reversed) {
                        if (owner.pendingMode == 4) {
                            owner.mode = 1;
                            GrossMarginFragment.calculateOne(owner);
                        } else if (owner.pendingMode ==1) {
                            owner.mode = 4;
                            GrossMarginFragment.updateIcons(owner);
                        } else if (owner.pendingMode == 3) {
                            owner.mode = 4;
                            GrossMarginFragment.updateIcons(owner);
                        }
                    } else {
                        // Mode 0 tries the empty fields in the order gross margin, revenue, gross
                        // profit; mode 2 has no case here and falls to the reset.
                        switch (owner.mode) {
                            case 0:
                                if (EmptyGrossMargin) {
                                    owner.mode = 1;
                                    GrossMarginFragment.calculateOne(owner);
                                } else if (EmptyRevenue) {
                                    owner.mode = 3;
                                    GrossMarginFragment.calculateTwo(owner);
                                } else if (EmptyGrossProfit) {
                                    owner.mode = 4;
                                    GrossMarginFragment.updateIcons(owner);
                                } else {
                                    owner.mode = 4;
                                    GrossMarginFragment.updateIcons(owner);
                                }
                                break;

                            case 1:
                                GrossMarginFragment.calculateOne(owner);
                                break;
                            case 3:
                                GrossMarginFragment.calculateTwo(owner);
                                break;
                            case 4:
                                GrossMarginFragment.updateIcons(owner);
                                break;
                            default:
                                owner.mode = 0;
                                break;

                        }
                    }
                }

                break;
            case 2:
                cogs = owner.secondInput.getText().toString();
                revenue=owner.thirdInput.getText().toString();
                grossProfit=owner.fourthInput.getText().toString();
                grossMargin=owner.firstInput.getText().toString();

                EmptyCOGS=cogs.isEmpty();
                // EmptyRevenue is inverted the same way, true when revenue has text.
                EmptyRevenue=!revenue.isEmpty();
                EmptyGrossProfit=grossProfit.isEmpty();
                EmptyGrossMargin=grossMargin.isEmpty();

                hasThreeNonEmpty = (EmptyCOGS ? 0 : 1) + (EmptyRevenue ? 1 : 0) + (EmptyGrossProfit ? 0 : 1) + (EmptyGrossMargin ? 0 : 1) >= 3;

                // As in branch 1, the inverted flag stands for a filled revenue field, required
                // here alongside focus on thirdInput.
                if(EmptyRevenue&& owner.thirdInput.hasFocus()&& hasThreeNonEmpty) {
                    if (owner.reversed) {
                        if (owner.pendingMode == 4) {
                            owner.mode = 2;
                            GrossMarginFragment.calculateThree(owner);
                        } else if (owner.pendingMode == 2) {
                            owner.mode = 4;
                            GrossMarginFragment.updateIcons(owner);
                        } else if (owner.pendingMode ==1) {
                            owner.mode = 4;
                            GrossMarginFragment.updateIcons(owner);
                        }
                    } else {
                        // Mode 0 tries COGS, then gross margin, then gross profit; mode 3 has no
                        // case here and resets to 0.
                        switch (owner.mode) {
                            case 0:
                                if (EmptyCOGS) {
                                    owner.mode = 2;
                                    GrossMarginFragment.calculateThree(owner);
                                } else if (EmptyGrossMargin) {
                                    owner.mode = 1;
                                    GrossMarginFragment.calculateOne(owner);
                                } else if (EmptyGrossProfit) {
                                    owner.mode = 4;
                                    GrossMarginFragment.updateIcons(owner);
                                } else {
                                    owner.mode = 4;
                                    GrossMarginFragment.updateIcons(owner);
                                }
                                break;

                            case 2:
                                GrossMarginFragment.calculateThree(owner);
                                break;
                            case 1:
                                GrossMarginFragment.calculateOne(owner);
                                break;
                            case 4:
                                GrossMarginFragment.updateIcons(owner);
                                break;
                            default:
                                owner.mode = 0;
                                break;

                        }
                    }
                }

                break;

            default:
                cogs = owner.secondInput.getText().toString();
                revenue=owner.thirdInput.getText().toString();
                grossProfit=owner.fourthInput.getText().toString();
                grossMargin=owner.firstInput.getText().toString();

                EmptyCOGS=cogs.isEmpty();
                EmptyRevenue=revenue.isEmpty();
                // EmptyGrossProfit is inverted, true when gross profit has text.
                EmptyGrossProfit=!grossProfit.isEmpty();
                EmptyGrossMargin=grossMargin.isEmpty();

                hasThreeNonEmpty = (EmptyCOGS ? 0 : 1) + (EmptyRevenue ? 0 : 1) + (EmptyGrossProfit ? 1 : 0) + (EmptyGrossMargin ? 0 : 1) >= 3;

                if(EmptyGrossProfit&& owner.fourthInput.hasFocus()&& hasThreeNonEmpty) {
                    // Reversed handling differs here from the other branches: pendingMode 1 leads
                    // to mode 2, while 2 or 3 both lead to mode 1 and calculateOne; this branch
                    // never calls updateIcons.
                    if (owner.reversed) {
                        if (owner.pendingMode == 1) {
                            owner.mode = 2;
                            GrossMarginFragment.calculateThree(owner);
                        } else if (owner.pendingMode == 2) {
                            owner.mode = 1;
                            GrossMarginFragment.calculateOne(owner);
                        } else if (owner.pendingMode ==3) {
                            owner.mode = 1;
                            GrossMarginFragment.calculateOne(owner);
                        }
                    } else {
                        // Mode 0 with all four fields filled chooses mode 1, where the other
                        // branches choose 4; mode 4 has no case here and resets to 0.
                        switch (owner.mode) {
                            case 0:
                                if (EmptyCOGS) {
                                    owner.mode = 2;
                                    GrossMarginFragment.calculateThree(owner);
                                } else if (EmptyRevenue) {
                                    owner.mode = 3;
                                    GrossMarginFragment.calculateTwo(owner);
                                } else if (EmptyGrossMargin) {
                                    owner.mode = 1;
                                    GrossMarginFragment.calculateOne(owner);
                                } else {
                                    owner.mode = 1;
                                    GrossMarginFragment.calculateOne(owner);
                                }
                                break;
                            case 2:
                                GrossMarginFragment.calculateThree(owner);
                                break;
                            case 3:
                                GrossMarginFragment.calculateTwo(owner);
                                break;
                            case 1:
                                GrossMarginFragment.calculateOne(owner);
                                break;
                            default:
                                owner.mode = 0;
                                break;

                        }
                    }
                }

                break;
        }
    }
}
