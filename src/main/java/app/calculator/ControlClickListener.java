/*
 * Handles taps on the margin calculator's controls, with one listener instance per control told
 * apart by the action number given at construction. Action 0 empties and re-enables the five
 * fields of MarginCalculatorFragment and resets its mode state, and action 1 opens TheoryActivity.
 * Every other action toggles one field as the held one, which is disabled while the other four
 * stay editable. The listener writes straight into the fragment's public fields lastMode,
 * calculationMode and calculating, so the fragment's views must be bound before any click arrives.
 */
package app.calculator;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.melrelor.finance.loan.emicalculator.Pages.TheoryActivity;

import base.BaseFragment;
import config.AppConstants;
import androidx.core.graphics.drawable.DrawableCompat;
import utils.InputUtils;

public final class ControlClickListener implements View.OnClickListener {
   public final MarginCalculatorFragment fragment;
   /**
    * Selects the branch in onClick: 0 clears, 1 opens the help screen, and 2 to 5 hold cost,
    * markup, margin or selling price. Any other value, negative ones included, holds profit.
    */
   public final int action;

   public ControlClickListener(MarginCalculatorFragment panel, int i) {
      this.action = i;
      this.fragment = panel;
   }

   @Override
   public void onClick(View view) {
      switch (this.action) {
         case 0:
            MarginCalculatorFragment panel = this.fragment;
            panel.costPrice.setText("");
            panel.marginPercent.setText("");
            panel.markupPercent.setText("");
            panel.sellingPrice.setText("");
            panel.costPrice.setEnabled(true);
            panel.marginPercent.setEnabled(true);
            panel.markupPercent.setEnabled(true);
            // calculationMode is written only by this clear branch; the toggle branches change
            // lastMode alone.
            panel.calculationMode = 0;
            panel.lastMode = 0;
            panel.sellingPrice.setEnabled(true);
            panel.profit.setEnabled(true);
            panel.highlightSwatches(0);
            panel.calculating = false;
            panel.profit.setText("");
            break;
         case 1:
            BaseFragment frag = this.fragment;
            Intent intent = new Intent(frag.getContext(), TheoryActivity.class);
            // The first entry of AppConstants.appNames is passed under the key NAME_OF_APP.
            intent.putExtra("NAME_OF_APP", AppConstants.appNames[0]);
            frag.startActivity(intent);
            break;
         // Cases 2 to 5 and default share one toggle, and lastMode 1 here means cost price is
         // already held. A second tap on the held field releases it, re-enables it and greys only
         // its own swatch, with no highlightSwatches call; otherwise the field becomes held.
         case 2:
            final MarginCalculatorFragment fragment32 = this.fragment;
            if (fragment32.lastMode == 1) {
               fragment32.calculating = false;
               fragment32.lastMode = 0;
               fragment32.costPrice.setEnabled(true);
               Drawable background = fragment32.swatch1.getBackground();
               // The tinted drawable is set back as the background. Every release branch uses the
               // same grey.
               DrawableCompat.setTint(background, Color.parseColor("#c3c3c3"));
               fragment32.swatch1.setBackground(background);
               break;
            }
            // Moving from another held field takes one tap. With lastMode 2 (markup held), this
            // sets 1, re-enables markup below and disables cost price.
            fragment32.lastMode = 1;
            // An empty field gets "0" so that it is disabled holding a number rather than blank
            // text.
            if (InputUtils.isEmpty(fragment32.costPrice)) {
               fragment32.costPrice.setText("0");
            }
            fragment32.markupPercent.setEnabled(true);
            fragment32.marginPercent.setEnabled(true);
            fragment32.profit.setEnabled(true);
            fragment32.sellingPrice.setEnabled(true);
            // calculating is true exactly while some field is held; every release and the clear
            // action set it false.
            fragment32.calculating = true;
            fragment32.costPrice.setEnabled(false);
            fragment32.highlightSwatches(1);
            break;
         case 3:
            final MarginCalculatorFragment fragment33 = this.fragment;
            // Markup uses mode 2 and swatch2; the steps mirror the cost-price case.
            if (fragment33.lastMode == 2) {
               fragment33.calculating = false;
               fragment33.lastMode = 0;
               fragment33.markupPercent.setEnabled(true);
               Drawable background2 = fragment33.swatch2.getBackground();
               DrawableCompat.setTint(background2, Color.parseColor("#c3c3c3"));
               fragment33.swatch2.setBackground(background2);
               break;
            }
            fragment33.lastMode = 2;
            if (InputUtils.isEmpty(fragment33.markupPercent)) {
               fragment33.markupPercent.setText("0");
            }
            fragment33.costPrice.setEnabled(true);
            fragment33.marginPercent.setEnabled(true);
            fragment33.profit.setEnabled(true);
            fragment33.sellingPrice.setEnabled(true);
            fragment33.calculating = true;
            fragment33.markupPercent.setEnabled(false);
            fragment33.highlightSwatches(2);
            break;
         case 4:
            final MarginCalculatorFragment fragment34 = this.fragment;
            // Margin uses mode 3 and swatch3.
            if (fragment34.lastMode == 3) {
               fragment34.calculating = false;
               fragment34.lastMode = 0;
               fragment34.marginPercent.setEnabled(true);
               Drawable background3 = fragment34.swatch3.getBackground();
               DrawableCompat.setTint(background3, Color.parseColor("#c3c3c3"));
               fragment34.swatch3.setBackground(background3);
               break;
            }
            fragment34.lastMode = 3;
            if (InputUtils.isEmpty(fragment34.marginPercent)) {
               fragment34.marginPercent.setText("0");
            }
            fragment34.costPrice.setEnabled(true);
            fragment34.markupPercent.setEnabled(true);
            fragment34.profit.setEnabled(true);
            fragment34.sellingPrice.setEnabled(true);
            fragment34.calculating = true;
            fragment34.marginPercent.setEnabled(false);
            fragment34.highlightSwatches(3);
            break;
         case 5:
            final MarginCalculatorFragment fragment35 = this.fragment;
            // Selling price uses mode 4 and swatch4.
            if (fragment35.lastMode == 4) {
               fragment35.lastMode = 0;
               fragment35.calculating = false;
               fragment35.sellingPrice.setEnabled(true);
               Drawable background4 = fragment35.swatch4.getBackground();
               DrawableCompat.setTint(background4, Color.parseColor("#c3c3c3"));
               fragment35.swatch4.setBackground(background4);
               break;
            }
            fragment35.lastMode = 4;
            if (InputUtils.isEmpty(fragment35.sellingPrice)) {
               fragment35.sellingPrice.setText("0");
            }
            fragment35.costPrice.setEnabled(true);
            fragment35.markupPercent.setEnabled(true);
            fragment35.marginPercent.setEnabled(true);
            fragment35.profit.setEnabled(true);
            fragment35.calculating = true;
            fragment35.sellingPrice.setEnabled(false);
            fragment35.highlightSwatches(4);
            break;
         // Reached for action 6 and any value outside 0 to 5; profit uses mode 5 and swatch5.
         default:
            final MarginCalculatorFragment fragment36 = this.fragment;
            if (fragment36.lastMode == 5) {
               fragment36.lastMode = 0;
               fragment36.calculating = false;
               fragment36.profit.setEnabled(true);
               Drawable background5 = fragment36.swatch5.getBackground();
               DrawableCompat.setTint(background5, Color.parseColor("#c3c3c3"));
               fragment36.swatch5.setBackground(background5);
               break;
            }
            fragment36.lastMode = 5;
            if (InputUtils.isEmpty(fragment36.profit)) {
               fragment36.profit.setText("0");
            }
            fragment36.costPrice.setEnabled(true);
            fragment36.marginPercent.setEnabled(true);
            fragment36.sellingPrice.setEnabled(true);
            fragment36.markupPercent.setEnabled(true);
            fragment36.calculating = true;
            fragment36.profit.setEnabled(false);
            fragment36.highlightSwatches(5);
            break;
      }
   }
}
