package app.calculator;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import format.NumberFormatter;
import config.AppConstants;
import androidx.core.graphics.drawable.DrawableCompat;
import base.BaseFragment;
import utils.InputUtils;
import com.melrelor.finance.loan.emicalculator.R;

/**
 * Five linked fields: cost, margin %, markup %, selling price and profit. Once the edited field
 * and one other are filled, the other three are derived from that pair. Each calculateFrom method
 * writes only the three fields it did not read.
 */
public class MarginCalculatorFragment extends BaseFragment {
    public EditText costPrice, sellingPrice, marginPercent, markupPercent, profit;
    public ImageView swatch1, swatch2, swatch3, swatch4, swatch5;
    public TextView resetButton, label1, label2, label3;

    public boolean calculating = false;

    public final NumberFormatter numberFormatter = new NumberFormatter(21);

    public int calculationMode = 0;
    public int lastMode = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_margin_calculator, container, false);

        // Layout ids do not follow field order: box2 is margin and box3 is markup, so keep these
        // pairings when the layout changes.
        costPrice = view.findViewById(R.id.box1);
        marginPercent = view.findViewById(R.id.box2);
        markupPercent = view.findViewById(R.id.box3);
        sellingPrice = view.findViewById(R.id.box4);
        profit = view.findViewById(R.id.box5);
        swatch1 = view.findViewById(R.id.normalswatch1);
        swatch2 = view.findViewById(R.id.normalswatch2);
        swatch3 = view.findViewById(R.id.normalswatch3);
        swatch4 = view.findViewById(R.id.normalswatch4);
        swatch5 = view.findViewById(R.id.normalswatch5);
        label1 = view.findViewById(R.id.textView1);
        label2 = view.findViewById(R.id.textView2);
        label3 = view.findViewById(R.id.textView03);
        resetButton = view.findViewById(R.id.reset);

        // Set click listeners for each view
        LinearLayout layout = view.findViewById(R.id.resetlyt);

        // Click codes are 0 for the reset row, 1 for the reset text, and 2 to 6 for swatches one
        // to five.
        layout.setOnClickListener(new ControlClickListener(this, 0));

        swatch1.setOnClickListener(new ControlClickListener(this, 2));
        swatch2.setOnClickListener(new ControlClickListener(this, 3));
        swatch3.setOnClickListener(new ControlClickListener(this, 4));
        swatch4.setOnClickListener(new ControlClickListener(this, 5));
        swatch5.setOnClickListener(new ControlClickListener(this, 6));

        // These indexes are 0-based in the order cost, markup, margin, selling, profit. That is
        // the id order onFieldChanged uses, minus one.
        costPrice.addTextChangedListener(new InputWatcher2(this, 0));
        markupPercent.addTextChangedListener(new InputWatcher2(this, 1));
        marginPercent.addTextChangedListener(new InputWatcher2(this, 2));
        sellingPrice.addTextChangedListener(new InputWatcher2(this, 3));
        profit.addTextChangedListener(new InputWatcher2(this, 4));

        label1.setText(AppConstants.currencySymbol);
        label3.setText(AppConstants.currencySymbol);
        label2.setText(AppConstants.currencySymbol);

        resetButton.setOnClickListener(new ControlClickListener(this, 1));

        return view;
    }

    /**
     * Example: cost 80 and markup 25 give profit 20, selling 100 and margin 20. Empty or
     * non-numeric text throws in parseDouble before any setText, so nothing is written. Division
     * by zero does not throw for doubles and yields Infinity or NaN instead. Here selling is 0
     * only when cost is 0 or markup is -100.
     */
    public final void calculateFromCostAndMarkup() {
        try {
            // Parse COST and MARKUP from EditText fields
            double C = Double.parseDouble(costPrice.getText().toString());  // COST (A)
            double M = Double.parseDouble(markupPercent.getText().toString());  // MARKUP (M)

            // Selling price formula: S = A + A x (M / 100)
            double G = M * C / 100; // GROSS PROFIT
            double S = C + G;  // Calculate selling price (S)

            // Margin formula: U = (G / S) * 100
            double U = (G / S) * 100; // Calculate margin (U)

            // Display calculated values
            profit.setText("" + numberFormatter.format(G));
            sellingPrice.setText("" + numberFormatter.format(S)); // Display selling price (S)
            marginPercent.setText("" + numberFormatter.format(U)); // Display margin (U)
        } catch (Exception e) {
            // Catch and log any errors
            InputUtils.logError("calculation1: ", e, "GrossProfit", e);
        }
    }

    /**
     * Example: selling 100 and profit 20 give cost 80, margin 20 and markup 25. Selling equal to
     * profit leaves cost 0, so markup is Infinity, or NaN if both are 0.
     */
    public final void calculateFromSellingAndProfit() {
        try {
            double S = Double.parseDouble(sellingPrice.getText().toString());
            double G = Double.parseDouble(profit.getText().toString());

            double C = S - G;

            double U = (G / S) * 100;
            double M = (G / C) * 100;

            costPrice.setText("" + numberFormatter.format(C));
            marginPercent.setText("" + numberFormatter.format(U));
            markupPercent.setText("" + numberFormatter.format(M));
        } catch (Exception e) {
            InputUtils.logError("calculation10: ", e, "GrossProfit", e);
        }
    }

    /**
     * Profit comes from margin via G = C / (100/U - 1). Example: cost 80 and margin 20 give 100/20
     * - 1 = 4, profit 20, selling 100 and markup 25. Margin 100 makes the divisor 0 and profit
     * Infinity. Margin 0 makes 100/U Infinity, so profit comes out 0.
     */
    public final void calculateFromCostAndMargin() {
        try {
            double C = Double.parseDouble(costPrice.getText().toString());  // COST (A)
            double U = Double.parseDouble(marginPercent.getText().toString());  // MARGIN PERCENT (U)

            double G_profit = C / ((100 / U) - 1);  // Calculate GROSS PROFIT (G)
            double S = C + G_profit;  // Calculate SELLING PRICE (S)

            // Display the calculated values
            markupPercent.setText("" + numberFormatter.format((G_profit / C) * 100));  // Markup percentage
            sellingPrice.setText("" + numberFormatter.format(S));  // Selling price (S)
            profit.setText("" + numberFormatter.format(G_profit));  // Gross profit (G)

        } catch (Exception e) {
            // Catch and log any errors
            InputUtils.logError("calculation2: ", e, "GrossProfit", e);
        }
    }

    /**
     * Example: cost 80 and selling 100 give profit 20, markup 25 and margin 20. Selling below cost
     * gives a negative profit and negative percentages. Cost 0 makes markup non-finite, and
     * selling 0 makes margin non-finite.
     */
    public final void calculateFromCostAndSelling() {
        try {
            double C = Double.parseDouble(costPrice.getText().toString());  // COST (C)
            double S = Double.parseDouble(sellingPrice.getText().toString());  // SELLING PRICE (S)

            // Calculate GROSS PROFIT using the formula: G = (S - C)
            double G = S - C;

            // Calculate MARKUP using the formula: M = ((S - C) / C) * 100
            double M = (G / C) * 100;

            // Calculate MARGIN PERCENT (U) using the formula: U = (G / S) * 100
            double U = (G / S) * 100;

            // Display results
            markupPercent.setText("" + numberFormatter.format(M));  // Display markup percentage
            marginPercent.setText("" + numberFormatter.format(U));  // Display margin percentage (U)
            profit.setText("" + numberFormatter.format(G));  // Display gross profit (G)

        } catch (Exception e) {
            // Catch and log any errors
            InputUtils.logError("calculation3: ", e, "GrossProfit", e);
        }
    }

    /**
     * Example: cost 80 and profit 20 give selling 100, markup 25 and margin 20.
     */
    public final void calculateFromCostAndProfit() {
        try {
            double C = Double.parseDouble(costPrice.getText().toString());  // COST (C)
            double G = Double.parseDouble(profit.getText().toString());  // GROSS PROFIT (G)

            // Calculate SELLING PRICE using the formula: S = G + C
            double S = G + C;  // Selling price

            // Calculate MARKUP using the formula: M = (G / C) * 100
            double M = (G / C) * 100;

            // Calculate MARGIN PERCENT using the formula: U = (G / S) * 100
            double U = (G / S) * 100;

            // Display results
            markupPercent.setText("" + numberFormatter.format(M));  // Display markup percentage
            marginPercent.setText("" + numberFormatter.format(U));  // Display margin percentage (U)
            sellingPrice.setText("" + numberFormatter.format(S));  // Display selling price (S)

        } catch (Exception e) {
            // Catch and log any errors
            InputUtils.logError("calculation4: ", e, "GrossProfit", e);
        }
    }

    /**
     * Reached when both percentages are filled. The chosen percentage is kept. The first filled
     * price field, checked in the order cost, selling, profit, is paired with it, and the other
     * percentage is always overwritten.
     */
    public final void calculateRemaining(boolean useMarkup) {
        try {
            if (useMarkup) {
                // Calculate from MARKUP
                if (!costPrice.getText().toString().isEmpty()) {
                    calculateFromCostAndMarkup();
                } else if (!sellingPrice.getText().toString().isEmpty()) {
                    calculateFromMarkupAndSelling();
                } else if (!profit.getText().toString().isEmpty()) {
                    calculateFromMarkupAndProfit();
                } else {
                    // Use formula with markup: U = 100 / ((100 / M) + 1)
                    double M = Double.parseDouble(markupPercent.getText().toString());
                    // With no price field filled, only the other percentage can be derived.
                    // Example: markup 25 gives 100/25 + 1 = 5, so margin is 20. Markup 0 makes
                    // 100/M Infinity, so margin is 0.
                    double U = 100 / ((100 / M) + 1);  // Calculate margin percentage
                    marginPercent.setText("" + numberFormatter.format(U));  // Display margin percentage (U)
                }
            } else {
                // Calculate from MARGIN
                if (!costPrice.getText().toString().isEmpty()) {
                    calculateFromCostAndMargin();
                } else if (!sellingPrice.getText().toString().isEmpty()) {
                    calculateFromMarginAndSelling();
                } else if (!profit.getText().toString().isEmpty()) {
                    calculateFromMarginAndProfit();
                } else {
                    // Use formula with margin: M = 100 / ((100 / U) - 1)
                    double U = Double.parseDouble(marginPercent.getText().toString());
                    // Example: margin 20 gives 100/20 - 1 = 4, so markup is 25. Margin 100 divides
                    // by zero and gives Infinity.
                    double M = 100 / ((100 / U) - 1);  // Calculate markup percentage from margin (U)
                    markupPercent.setText("" + numberFormatter.format(M));  // Display markup percentage (M)
                }
            }
        } catch (Exception e) {
            InputUtils.logError("calculation5: ", e, "GrossProfit", e);
        }
    }

    /**
     * Example: selling 100 and markup 25 give cost 10000/125 = 80, profit 20 and margin 20. Markup
     * -100 makes the divisor 0.
     */
    public final void calculateFromMarkupAndSelling() {
        try {
            // Parse MARKUP (M) and SELLING PRICE (S) from EditText fields
            double M = Double.parseDouble(markupPercent.getText().toString());  // MARKUP percentage (M)
            double S = Double.parseDouble(sellingPrice.getText().toString());  // SELLING PRICE (S)

            // Calculate COST using the formula: A = (S * 100) / (M + 100)
            double C = (S * 100) / (M + 100);  // COST (A)

            // Calculate GROSS PROFIT: G = S - A
            double G = S - C;

            // Calculate MARGIN PERCENTAGE: U = (G / S) * 100
            double U = (G / S) * 100;

            // Display the calculated values
            costPrice.setText("" + numberFormatter.format(C));  // Display cost price (A)
            marginPercent.setText("" + numberFormatter.format(U));  // Display margin percentage (U)
            profit.setText("" + numberFormatter.format(G));  // Display gross profit (G)

        } catch (Exception e) {
            // Catch and log any errors
            InputUtils.logError("calculation6: ", e, "GrossProfit", e);
        }
    }

    /**
     * Example: profit 20 and markup 25 give cost 2000/25 = 80, selling 100 and margin 20. Markup 0
     * makes cost Infinity.
     */
    public final void calculateFromMarkupAndProfit() {
        try {
            // Parse MARKUP (M) and GROSS PROFIT (G) from EditText fields
            double M = Double.parseDouble(markupPercent.getText().toString());  // MARKUP percentage (M)
            double G = Double.parseDouble(profit.getText().toString());  // GROSS PROFIT (G)

            // Calculate COST (A) using the formula: A = (G * 100) / M
            double C = (G * 100) / M;  // COST (A)

            // Calculate SELLING PRICE (S) using the formula: S = G + A
            double S = G + C;

            // Calculate MARGIN PERCENTAGE (U) using the formula: U = (G / S) * 100
            double U = (G / S) * 100;

            // Display the calculated values
            costPrice.setText("" + numberFormatter.format(C));  // Display cost price (A)
            sellingPrice.setText("" + numberFormatter.format(S));  // Display selling price (S)
            marginPercent.setText("" + numberFormatter.format(U));  // Display margin percentage (U)

        } catch (Exception e) {
            // Catch and log any errors
            InputUtils.logError("calculation7: ", e, "GrossProfit", e);
        }
    }

    /**
     * Example: selling 100 and margin 20 give profit 20, cost 80 and markup 25. Margin 100 leaves
     * cost 0, so markup is non-finite.
     */
    public final void calculateFromMarginAndSelling() {
        try {
            // Parse MARGIN PERCENT (U) and SELLING PRICE (S) from EditText fields
            double U = Double.parseDouble(marginPercent.getText().toString());  // MARGIN PERCENT (U)
            double S = Double.parseDouble(sellingPrice.getText().toString());  // SELLING PRICE (S)

            // Calculate GROSS PROFIT (G) using the formula: G = (S * U) / 100
            double G = (S * U) / 100;

            // Calculate COST PRICE (A) using the formula: A = S - G
            double C = S - G;

            // Calculate MARKUP PERCENTAGE (M) using the formula: M = (G / A) * 100
            double M = (G / C) * 100;

            // Display the calculated values
            markupPercent.setText("" + numberFormatter.format(M));  // Display markup percentage (M)
            costPrice.setText("" + numberFormatter.format(C));  // Display cost price (A)
            profit.setText("" + numberFormatter.format(G));  // Display gross profit (G)

        } catch (Exception e) {
            // Catch and log any errors
            InputUtils.logError("calculation8: ", e, "GrossProfit", e);
        }
    }

    public final void calculateFromMarginAndProfit() {
        try {
            // Parse MARGIN PERCENT (U) and GROSS PROFIT (G) from EditText fields
            double U = Double.parseDouble(marginPercent.getText().toString());  // MARGIN PERCENT (U)
            double G = Double.parseDouble(profit.getText().toString());  // GROSS PROFIT (G)

            // Calculate COST PRICE (A) using the formula: A = (G * 100) / U - G
            double C = (G / U) * 100 - G;

            // Calculate MARKUP PERCENTAGE (M) using the formula: M = (G / A) * 100
            double M = (G / C) * 100;

            // Display the calculated values
            markupPercent.setText("" + numberFormatter.format(M));  // Display markup percentage (M)
            costPrice.setText("" + numberFormatter.format(C));  // Display cost price (A)
            sellingPrice.setText("" + numberFormatter.format(C + G));  // Display selling price (S)

        } catch (Exception e) {
            // Catch and log any errors
            InputUtils.logError("calculation9: ", e, "GrossProfit", e);
        }
    }

    /**
     * Section 1 to 5 tints the matching swatch red and the others grey. Any other value greys all
     * five. Each background is tinted through DrawableCompat and set back on its own view.
     */
    public final void highlightSwatches(int section) {
        if (section == 1) {
            Drawable drawable = swatch1.getBackground();
            DrawableCompat.setTint(drawable, Color.RED);
            swatch1.setBackground(drawable);
        } else {
            Drawable drawable = swatch1.getBackground();
            DrawableCompat.setTint(drawable, Color.parseColor("#c3c3c3"));
            swatch1.setBackground(drawable);
        }
        if (section == 2) {
            Drawable drawable = swatch2.getBackground();
            DrawableCompat.setTint(drawable, Color.RED);
            swatch2.setBackground(drawable);
        } else {
            Drawable drawable = swatch2.getBackground();
            DrawableCompat.setTint(drawable, Color.parseColor("#c3c3c3"));
            swatch2.setBackground(drawable);
        }
        if (section == 3) {
            Drawable drawable = swatch3.getBackground();
            DrawableCompat.setTint(drawable, Color.RED);
            swatch3.setBackground(drawable);
        } else {
            Drawable drawable = swatch3.getBackground();
            DrawableCompat.setTint(drawable, Color.parseColor("#c3c3c3"));
            swatch3.setBackground(drawable);
        }
        if (section == 4) {
            Drawable drawable = swatch4.getBackground();
            DrawableCompat.setTint(drawable, Color.RED);
            swatch4.setBackground(drawable);
        } else {
            Drawable drawable = swatch4.getBackground();
            DrawableCompat.setTint(drawable, Color.parseColor("#c3c3c3"));
            swatch4.setBackground(drawable);
        }
        if (section == 5) {
            Drawable drawable = swatch5.getBackground();
            DrawableCompat.setTint(drawable, Color.RED);
            swatch5.setBackground(drawable);
        } else {
            Drawable drawable = swatch5.getBackground();
            DrawableCompat.setTint(drawable, Color.parseColor("#c3c3c3"));
            swatch5.setBackground(drawable);
        }
    }

    // id tells which field changed: 1 cost, 2 markup, 3 margin, 4 selling price, 5 profit
    public static void onFieldChanged(MarginCalculatorFragment margincalculatorfragment, int id) {
    // The edited field is paired with the first filled field in the fixed priority cost, markup,
    // margin, selling, profit, skipping itself. Later filled fields are ignored for this edit.
    boolean costEmpty = InputUtils.isEmpty(margincalculatorfragment.costPrice);
    boolean markupEmpty = InputUtils.isEmpty(margincalculatorfragment.markupPercent);
    boolean marginEmpty = InputUtils.isEmpty(margincalculatorfragment.marginPercent);
    boolean sellingPriceEmpty = InputUtils.isEmpty(margincalculatorfragment.sellingPrice);
    boolean profitEmpty = InputUtils.isEmpty(margincalculatorfragment.profit);

    // calculationMode records the pair used: 1 cost+markup, 2 cost+margin, 3 cost+selling, 4
    // cost+profit, 5 markup+margin, 6 markup+selling, 7 markup+profit, 8 margin+selling, 9
    // margin+profit, 10 selling+profit. It is 0 when the edited field has no filled partner. An id
    // outside 1 to 5 changes nothing, not even the mode.
    int calculateResistanceRange = id;

    if (calculateResistanceRange == 1) {
            if (!markupEmpty) {
                margincalculatorfragment.calculationMode = 1;
                margincalculatorfragment.calculateFromCostAndMarkup();
            } else {
                if (!marginEmpty) {
                    margincalculatorfragment.calculationMode = 2;
                    margincalculatorfragment.calculateFromCostAndMargin();
                } else {
                    if (!sellingPriceEmpty) {
                        margincalculatorfragment.calculationMode = 3;
                        margincalculatorfragment.calculateFromCostAndSelling();
                    } else {
                        if (!profitEmpty) {
                            margincalculatorfragment.calculationMode = 4;
                            margincalculatorfragment.calculateFromCostAndProfit();
                        } else {
                            margincalculatorfragment.calculationMode = 0;
                        }
                    }
                }
            }

    } else {
        if (calculateResistanceRange == 2) {
                if (!costEmpty) {
                    margincalculatorfragment.calculationMode = 1;
                    margincalculatorfragment.calculateFromCostAndMarkup();
                } else {
                    if (!marginEmpty) {
                        // Markup was edited and margin is filled too. Markup is kept and margin is
                        // recomputed from it, directly or through a price field.
                        margincalculatorfragment.calculationMode = 5;
                        boolean useMarkup = true;
                        margincalculatorfragment.calculateRemaining(useMarkup);
                    } else {
                        if (!sellingPriceEmpty) {
                            margincalculatorfragment.calculationMode = 6;
                            margincalculatorfragment.calculateFromMarkupAndSelling();
                        } else {
                            if (!profitEmpty) {
                                margincalculatorfragment.calculationMode = 7;
                                margincalculatorfragment.calculateFromMarkupAndProfit();
                            } else {
                                margincalculatorfragment.calculationMode = 0;
                            }
                        }
                    }
                }
            } else {
                if (calculateResistanceRange == 3) {
                    if (!costEmpty) {
                        margincalculatorfragment.calculationMode = 2;
                        margincalculatorfragment.calculateFromCostAndMargin();
                    } else {
                        if (!markupEmpty) {
                            // Mirror of mode 5 for a margin edit: margin is kept and markup is
                            // recomputed from it.
                            margincalculatorfragment.calculationMode = 5;
                            boolean useMarkup = false;
                            margincalculatorfragment.calculateRemaining(useMarkup);
                        } else {
                            if (!sellingPriceEmpty) {
                                margincalculatorfragment.calculationMode = 8;
                                margincalculatorfragment.calculateFromMarginAndSelling();
                            } else {
                                if (!profitEmpty) {
                                    margincalculatorfragment.calculationMode = 9;
                                    margincalculatorfragment.calculateFromMarginAndProfit();
                                } else {
                                    margincalculatorfragment.calculationMode = 0;
                                }
                            }
                        }
                    }
                } else {
                    if (calculateResistanceRange == 4) {
                        if (!costEmpty) {
                            margincalculatorfragment.calculationMode = 3;
                            margincalculatorfragment.calculateFromCostAndSelling();
                        } else {
                            if (!markupEmpty) {
                                margincalculatorfragment.calculationMode = 6;
                                margincalculatorfragment.calculateFromMarkupAndSelling();
                            } else {
                                if (!marginEmpty) {
                                    margincalculatorfragment.calculationMode = 8;
                                    margincalculatorfragment.calculateFromMarginAndSelling();
                                } else {
                                    if (!profitEmpty) {
                                        margincalculatorfragment.calculationMode = 10;
                                        margincalculatorfragment.calculateFromSellingAndProfit();
                                    } else {
                                        margincalculatorfragment.calculationMode = 0;
                                    }
                                }
                            }
                        }
                    } else {
                        if (calculateResistanceRange == 5) {
                            if (!costEmpty) {
                                margincalculatorfragment.calculationMode = 4;
                                margincalculatorfragment.calculateFromCostAndProfit();
                            } else {
                                if (!markupEmpty) {
                                    margincalculatorfragment.calculationMode = 7;
                                    margincalculatorfragment.calculateFromMarkupAndProfit();
                                } else {
                                    if (!marginEmpty) {
                                        margincalculatorfragment.calculationMode = 9;
                                        margincalculatorfragment.calculateFromMarginAndProfit();
                                    } else {
                                        if (!sellingPriceEmpty) {
                                            margincalculatorfragment.calculationMode = 10;
                                            margincalculatorfragment.calculateFromSellingAndProfit();
                                        } else {
                                            margincalculatorfragment.calculationMode = 0;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }

}
}
