/*
 * Keeps four money fields of a cost-of-goods screen consistent under selling price = total +
 * discount + tax, and fills any one field from the other three. onCreateView inflates the layout
 * and binds the views. It then wires text watchers to the fields with indexes 0 to 3 (total,
 * selling price, discount, tax) and click listeners with indexes 0 (tile container), 1 (help) and
 * 2 to 5 (the four tiles). The static calc methods read the fields at call time, so they only work
 * once onCreateView has bound them. highlightTiers shows a selection by tinting the tile
 * backgrounds.
 */
package app.calculator;

import android.annotation.SuppressLint;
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

import com.melrelor.finance.loan.emicalculator.R;

import androidx.core.graphics.drawable.DrawableCompat;
import config.AppConstants;
import format.NumberFormatter;
import utils.InputUtils;
import base.BaseFragment;

/**
 * Cost of goods: total, selling price, discount and tax, where each value can be calculated
 * from the other three. Four option tiles, of which the selected one is highlighted.
 */
public class CostOfGoodFragment extends BaseFragment {

    // The four data fields; each can be calculated from the other three.
    public EditText totalField;
    public EditText discountField;
    public EditText sellingPriceField;
    public EditText taxField;

    // Four option tiles; the selected one is highlighted.
    public ImageView option1Image;
    public ImageView option2Image;
    public ImageView option3Image;
    public ImageView option4Image;

    public TextView unitLabel;
    public TextView symbolLabel;
    public TextView helpLink;

    public boolean isRunning = false;
    public final NumberFormatter formatter = new NumberFormatter(21);
    public int selectedTier = 0;
    public int lastTier = 0;

    /**
     * Total is the selling price less discount and tax, e.g. 100 - 10 - 5 = 85; the result is
     * formatted and written into the total field.
     */
    @SuppressLint("SetTextI18n")
    public static void calcFirst(CostOfGoodFragment a)
    {
        // Double.parseDouble throws on empty or non-numeric text, so a blank or partly typed field
        // lands in the catch, where the error is logged and the total field keeps its old text.
        try
        {
            double sellingPrice = Double.parseDouble(a.sellingPriceField.getText().toString());
            double discount = Double.parseDouble(a.discountField.getText().toString());
            double tax = Double.parseDouble(a.taxField.getText().toString());
            double total = sellingPrice-discount-tax;
            // setText here fires the AmountTextWatcher that onCreateView attached to the total
            // field.
            a.totalField.setText(""+ a.formatter.format(total));
        }
        catch(Exception e)
        {
            InputUtils.logError("calculation1: ", e, "CostOfGood", e);
        }
    }

    /**
     * Selling price is the sum of the other three, e.g. 85 + 10 + 5 = 100.
     */
    @SuppressLint("SetTextI18n")
    public static void calcSecond(CostOfGoodFragment a)
    {
        // As in calcFirst, any field that fails to parse is only logged, and the selling price
        // field keeps its text.
        try
        {
            double total = Double.parseDouble(a.totalField.getText().toString());
            double discount = Double.parseDouble(a.discountField.getText().toString());
            double tax = Double.parseDouble(a.taxField.getText().toString());
            double sellingPrice = total+discount+tax;
            a.sellingPriceField.setText(""+ a.formatter.format(sellingPrice));
        }
        catch(Exception e)
        {
            InputUtils.logError("calculation2: ", e, "CostOfGood", e);
        }
    }

    /**
     * Discount is the selling price less total and tax, e.g. 100 - 85 - 5 = 10.
     */
    @SuppressLint("SetTextI18n")
    public static void calcThird (CostOfGoodFragment a)
    {
        try
        {
            double sellingPrice = Double.parseDouble(a.sellingPriceField.getText().toString());
            double total = Double.parseDouble(a.totalField.getText().toString());
            double tax = Double.parseDouble(a.taxField.getText().toString());
            double discount = sellingPrice-total-tax;
            a.discountField.setText(""+ a.formatter.format(discount));
        }
        catch(Exception e)
        {
            InputUtils.logError("calculation3: ", e, "CostOfGood", e);
        }
    }

    /**
     * Tax is what remains of the selling price after discount and total, e.g. 100 - 10 - 85 = 5.
     * All three inputs must parse; otherwise the exception is logged and the tax field keeps its
     * old text.
     */
    @SuppressLint("SetTextI18n")
    public static void calcFourth (CostOfGoodFragment b)
    {
        try
        {
            double sellingPrice = Double.parseDouble(b.sellingPriceField.getText().toString());
            double discount = Double.parseDouble(b.discountField.getText().toString());
            double total = Double.parseDouble(b.totalField.getText().toString());
            double tax = sellingPrice-discount-total;
            b.taxField.setText(""+ b.formatter.format(tax));
        }
        catch(Exception e)
        {
            InputUtils.logError("calculation4: ", e, "CostOfGood", e);
        }
    }


    /**
     * Tints the tile numbered a (1 to 4) red and the other three grey; any other value of a, such
     * as 0, turns all four grey. Each tint goes onto the view's current background drawable, which
     * is then set back on the view.
     */
    public final void highlightTiers(int a)
    {
        if (a==1)
        {
            Drawable drawable1 = option1Image.getBackground();
            DrawableCompat.setTint(drawable1,Color.RED);
            option1Image.setBackground(drawable1);
        } else {
            Drawable drawable1 = option1Image.getBackground();
            DrawableCompat.setTint(drawable1,Color.parseColor("#c3c3c3"));
            option1Image.setBackground(drawable1);
        }
        if (a==2)
        {
            Drawable drawable2 = option2Image.getBackground();
            DrawableCompat.setTint(drawable2,Color.RED);
            option2Image.setBackground(drawable2);
        } else {
            Drawable drawable2 = option2Image.getBackground();
            DrawableCompat.setTint(drawable2,Color.parseColor("#c3c3c3"));
            option2Image.setBackground(drawable2);
        }
        if (a==3)
        {
            Drawable drawable3 = option3Image.getBackground();
            DrawableCompat.setTint(drawable3,Color.RED);
            option3Image.setBackground(drawable3);
        } else {
            Drawable drawable3 = option3Image.getBackground();
            DrawableCompat.setTint(drawable3,Color.parseColor("#c3c3c3"));
            option3Image.setBackground(drawable3);
        }
        if (a==4)
        {
            Drawable drawable4 = option4Image.getBackground();
            DrawableCompat.setTint(drawable4,Color.RED);
            option4Image.setBackground(drawable4);
        } else {
            Drawable drawable4 = option4Image.getBackground();
            DrawableCompat.setTint(drawable4,Color.parseColor("#c3c3c3"));
            option4Image.setBackground(drawable4);
        }
    }



    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework adds it to
        // the container.
        View view = inflater.inflate(R.layout.fragment_cost_of_good, container, false);
        // Every lookup must succeed here, since the listener wiring below and the calc methods
        // dereference these fields.
        totalField = view.findViewById(R.id.total);
        discountField = view.findViewById(R.id.discount);
        sellingPriceField = view.findViewById(R.id.selling_price);
        taxField = view.findViewById(R.id.tax);
        option1Image = view.findViewById(R.id.option_1);
        option2Image = view.findViewById(R.id.option_2);
        option3Image = view.findViewById(R.id.option_3);
        option4Image = view.findViewById(R.id.option_4);
        unitLabel = view.findViewById(R.id.unit);
        symbolLabel = view.findViewById(R.id.symbol);
        helpLink = view.findViewById(R.id.help);

        LinearLayout option_container = view.findViewById(R.id.item_container);
        // Each view gets its own listener index: 0 for the container, 1 for help and 2 to 5 for
        // the tiles in order; FieldClickListener maps each index to its action.
        option_container.setOnClickListener(new FieldClickListener(this,0));


        option1Image.setOnClickListener(new FieldClickListener(this,2));

        option2Image.setOnClickListener(new FieldClickListener(this,3));

        option3Image.setOnClickListener(new FieldClickListener(this,4));

        option4Image.setOnClickListener(new FieldClickListener(this,5));

        // Watcher indexes run 0 total, 1 selling price, 2 discount, 3 tax, the same order as
        // calcFirst to calcFourth.
        totalField.addTextChangedListener(new AmountTextWatcher(this,0));
        sellingPriceField.addTextChangedListener(new AmountTextWatcher(this,1));
        discountField.addTextChangedListener(new AmountTextWatcher(this,2));
        taxField.addTextChangedListener(new AmountTextWatcher(this,3));
        // Both labels take the currency symbol from AppConstants once, when the view is created.
        unitLabel.setText(AppConstants.currencySymbol);
        symbolLabel.setText(AppConstants.currencySymbol);
        helpLink.setOnClickListener(new FieldClickListener(this,1));

        return view;
    }

}
