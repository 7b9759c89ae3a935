/*
 * Runs a time-value-of-money screen of five EditTexts (present value, future value, payment,
 * periods and interest rate), where a change in one can solve for another. onCreateView binds the
 * views and attaches one InputWatcher per field. Each watcher reads solveTarget, lockedTarget and
 * targetLocked from here and calls one of the five calculate methods. Each calculate method parses
 * the other four fields, treats the rate as a percent, writes its answer rounded to two places
 * into its own field, and only logs a failure. drawables marks one of the five icons in red.
 */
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

import com.google.android.material.imageview.ShapeableImageView;
import com.melrelor.finance.loan.emicalculator.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

import base.BaseFragment;
import config.AppConstants;
import androidx.core.graphics.drawable.DrawableCompat;
import utils.InputUtils;

public class TvmFragment extends BaseFragment {
   // Value to solve for: 0 none, 1 PV, 2 FV, 3 PMT, 4 rate, 5 periods
   public boolean targetLocked = false;
   /**
    * Written by InputWatcher. It is set when a field to solve is picked, and reset to 0 when the
    * edited field's own code or an unknown value is found.
    */
   public int solveTarget = 0;
   /**
    * Read only while targetLocked is true, and InputWatcher turns it into a different field to
    * solve. For example, 4 makes PV, FV, PMT and periods edits solve FV.
    */
   public int lockedTarget = 0;
   public LinearLayout clearLayout;
   public TextView fvButton, nButton, pmtButton, rateButton;
   public ImageView fvIcon, nIcon, pmtIcon, pvIcon, rateIcon;
   public EditText futureValue, interestRate, payment, periods, presentValue;
   public ShapeableImageView pvCard;

   /**
    * PV = (FV − PMT·((1+r)^n − 1)/r) / (1+r)^n, with r the rate field divided by 100. (1 + r·0)
    * is always 1, so payments fall at period end. Example: FV 1307.5, rate 5, n 2, PMT 100 gives
    * 1000.0, the value calculateFv started from.
    */
   public final void calculatePresentValue() {
      try {
         double fv = Double.parseDouble(this.futureValue.getText().toString());
         double n = Double.parseDouble(this.periods.getText().toString());
         double r = Double.parseDouble(this.interestRate.getText().toString()) / 100.0d;
         double pmt = Double.parseDouble(this.payment.getText().toString());
         // BigDecimal is used only to round to two places with HALF_EVEN before going back to
         // double, so 1000.00 is shown as 1000.0.
         this.presentValue.setText(String.valueOf(new BigDecimal((fv - ((1.0d + (r * 0.0d)) * (pmt * ((Math.pow(1.0d + r, n) - 1.0d) / r)))) / Math.pow(1.0d + r, n)).setScale(2, RoundingMode.HALF_EVEN).doubleValue()));
      } catch (Exception e) {
         // Empty or non-numeric text makes parseDouble throw, and a NaN or infinite result makes
         // the BigDecimal constructor throw. Either way the error is only logged and presentValue
         // keeps its old text.
         InputUtils.logError("calculate1: ", e, "Tvm", e);
      }
   }

   /**
    * FV = PV(1+r)^n + PMT·((1+r)^n − 1)/r with r the rate field over 100, using the same
    * end-of-period payment term as calculatePresentValue. Example: PV 1000, rate 5, n 2, PMT 100
    * gives 1102.5 + 205 = 1307.5. Rate 0 makes the payment term 0/0, which is NaN, so the error is
    * logged and the field is unchanged.
    */
   public final void calculateFv() {
      try {
         double pv = Double.parseDouble(this.presentValue.getText().toString());
         double n = Double.parseDouble(this.periods.getText().toString());
         double r = Double.parseDouble(this.interestRate.getText().toString()) / 100.0d;
         double pmt = Double.parseDouble(this.payment.getText().toString());
         this.futureValue.setText(String.valueOf(new BigDecimal((pv * Math.pow(1.0d + r, n)) + ((1.0d + (r * 0.0d)) * (pmt * ((Math.pow(1.0d + r, n) - 1.0d) / r)))).setScale(2, RoundingMode.HALF_EVEN).doubleValue()));
      } catch (Exception e) {
         InputUtils.logError("calculate2: ", e, "Tvm", e);
      }
   }

   /**
    * PMT = (FV − PV(1+r)^n) / (((1+r)^n − 1)/r). Example: PV 1000, FV 1307.5, rate 5, n 2 gives
    * 205 / 2.05 = 100.0. Rate 0 gives a NaN divisor and is logged.
    */
   public final void calculatePmt() {
      try {
         double pv = Double.parseDouble(this.presentValue.getText().toString());
         double n = Double.parseDouble(this.periods.getText().toString());
         double r = Double.parseDouble(this.interestRate.getText().toString()) / 100.0d;
         double fv = Double.parseDouble(this.futureValue.getText().toString());
         // The divisor is positive for n above 0 and r above −1, so the sign of PMT follows FV
         // minus PV grown over n periods. Example: PV 1000, FV 1000, rate 5, n 2 gives −102.5 /
         // 2.05 = −50.0.
         this.payment.setText(String.valueOf(new BigDecimal((fv - (pv * Math.pow(1.0d + r, n))) / ((1.0d + (r * 0.0d)) * ((Math.pow(1.0d + r, n) - 1.0d) / r))).setScale(2, RoundingMode.HALF_EVEN).doubleValue()));
      } catch (Exception e) {
         Exception e2 = e;
         InputUtils.logError("calculate3: ", e2, "Tvm", e2);
      }
   }

   /**
    * Without payments the rate is ((FV/PV)^(1/n) − 1)·100. Example: PV 1000, FV 1102.5, n 2 gives
    * 5.0. With payments it is the rate at which calculateFv's formula gives FV.
    */
   public final void calculateRate() {
      try {
         double pv = Double.parseDouble(this.presentValue.getText().toString());
         double n = Double.parseDouble(this.periods.getText().toString());
         double fv = Double.parseDouble(this.futureValue.getText().toString());
         double pmt = Double.parseDouble(this.payment.getText().toString());
         // Computed in every case but kept only when pmt is exactly 0; otherwise the loop
         // overwrites it.
         double r = Math.pow(fv / pv, 1.0d / n) - 1.0d;
         if (pmt != 0.0d) {
            // FV grows with the rate, so the rate is halved in on between −99% and 1000%. Example:
            // PV 1000, PMT 100, n 2, FV 1307.5 gives 5.0.
            double low = -0.99d, high = 10.0d;
            // 100 halvings shrink the 10.99-wide bracket far below the two-decimal percent shown,
            // so the loop count, not a tolerance, ends the search.
            for (int i = 0; i < 100; i++) {
               r = (low + high) / 2.0d;
               if (pv * Math.pow(1.0d + r, n) + pmt * ((Math.pow(1.0d + r, n) - 1.0d) / r) < fv) low = r; else high = r;
            }
         }
         // r is a fraction here, so it is turned back into a percent to match what the other
         // methods divide by 100.
         this.interestRate.setText(String.valueOf(new BigDecimal(r * 100.0d).setScale(2, RoundingMode.HALF_EVEN).doubleValue()));
      } catch (Exception e) {
         Exception e2 = e;
         InputUtils.logError("calculate4: ", e2, "Tvm", e2);
      }
   }

   /**
    * n = ln((FV·r + PMT) / (PV·r + PMT)) / ln(1+r), not rounded to whole periods. Example: PV 1000,
    * FV 1307.5, PMT 100, rate 5 gives 2.0. Rate 0, or a ratio not positive, yields NaN or infinity
    * and is logged.
    */
   public final void calculatePeriods() {
      try {
         double pv = Double.parseDouble(this.presentValue.getText().toString());
         double fv = Double.parseDouble(this.futureValue.getText().toString());
         double r = Double.parseDouble(this.interestRate.getText().toString()) / 100.0d;
         double pmt = Double.parseDouble(this.payment.getText().toString());
         // The log argument comes from rearranging calculateFv's formula, FV·r + PMT = (PV·r +
         // PMT)(1+r)^n, so both the ratio and ln(1+r) depend on r.
         this.periods.setText(String.valueOf(new BigDecimal(Math.log((fv * r + pmt) / (pv * r + pmt)) / Math.log(r + 1.0d)).setScale(2, RoundingMode.HALF_EVEN).doubleValue()));
      } catch (Exception e) {
         Exception e2 = e;
         InputUtils.logError("calculate5: ", e2, "Tvm", e2);
      }
   }

   /**
    * Tints the icon for i red and every other icon grey: 1 pvIcon, 2 fvIcon, 3 nIcon, 4 rateIcon,
    * 5 pmtIcon. 0 or any other value leaves all five grey. In this order periods is 3 and payment
    * is 5, swapped relative to solveTarget's codes.
    */
   public final void drawables(int i) {
      if (i == 1) {
         // Each icon's own background drawable is tinted in place and set back. All five if/else
         // steps run, so one call also resets the four icons not chosen.
         Drawable background = this.pvIcon.getBackground();
         DrawableCompat.setTint(background, Color.RED);
         this.pvIcon.setBackground(background);
      } else {
         Drawable background2 = this.pvIcon.getBackground();
         DrawableCompat.setTint(background2, Color.parseColor("#c3c3c3"));
         this.pvIcon.setBackground(background2);
      }
      if (i == 2) {
         Drawable background3 = this.fvIcon.getBackground();
         DrawableCompat.setTint(background3, Color.RED);
         this.fvIcon.setBackground(background3);
      } else {
         Drawable background4 = this.fvIcon.getBackground();
         DrawableCompat.setTint(background4, Color.parseColor("#c3c3c3"));
         this.fvIcon.setBackground(background4);
      }
      if (i == 3) {
         Drawable background5 = this.nIcon.getBackground();
         DrawableCompat.setTint(background5, Color.RED);
         this.nIcon.setBackground(background5);
      } else {
         Drawable background6 = this.nIcon.getBackground();
         DrawableCompat.setTint(background6, Color.parseColor("#c3c3c3"));
         this.nIcon.setBackground(background6);
      }
      if (i == 4) {
         Drawable background7 = this.rateIcon.getBackground();
         DrawableCompat.setTint(background7, Color.RED);
         this.rateIcon.setBackground(background7);
      } else {
         Drawable background8 = this.rateIcon.getBackground();
         DrawableCompat.setTint(background8, Color.parseColor("#c3c3c3"));
         this.rateIcon.setBackground(background8);
      }
      if (i == 5) {
         Drawable background9 = this.pmtIcon.getBackground();
         DrawableCompat.setTint(background9, Color.RED);
         this.pmtIcon.setBackground(background9);
         // Returning here only skips the grey branch for pmtIcon; the earlier icons are already
         // set.
         return;
      }
      Drawable background10 = this.pmtIcon.getBackground();
      DrawableCompat.setTint(background10, Color.parseColor("#c3c3c3"));
      this.pmtIcon.setBackground(background10);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
      View inflate = inflater.inflate(R.layout.fragment_tvm, viewGroup, false);
      this.presentValue = (EditText) inflate.findViewById(R.id.present_value);
      this.interestRate = (EditText) inflate.findViewById(R.id.interest_rate);
      this.futureValue = (EditText) inflate.findViewById(R.id.future_value);
      this.periods = (EditText) inflate.findViewById(R.id.periods);
      this.payment = (EditText) inflate.findViewById(R.id.payment);
      this.nButton = (TextView) inflate.findViewById(R.id.n_button);
      this.rateButton = (TextView) inflate.findViewById(R.id.rate_button);
      this.pmtButton = (TextView) inflate.findViewById(R.id.pmt_button);
      this.fvButton = (TextView) inflate.findViewById(R.id.fv_button);
      this.pvIcon = (ImageView) inflate.findViewById(R.id.pv_icon);
      this.fvIcon = (ImageView) inflate.findViewById(R.id.fv_icon);
      this.nIcon = (ImageView) inflate.findViewById(R.id.n_icon);
      this.rateIcon = (ImageView) inflate.findViewById(R.id.rate_icon);
      this.pmtIcon = (ImageView) inflate.findViewById(R.id.pmt_icon);
      this.clearLayout = (LinearLayout) inflate.findViewById(R.id.clear_layout);
      this.pvCard = (ShapeableImageView) inflate.findViewById(R.id.pv_card);
      // The watcher indices must match InputWatcher's branches: 0 PV, 1 FV, 2 PMT, 3 periods, 4
      // rate. Swapping a field here would make that field's edits run another field's logic.
      this.presentValue.addTextChangedListener(new InputWatcher(this, 0));
      this.futureValue.addTextChangedListener(new InputWatcher(this, 1));
      this.payment.addTextChangedListener(new InputWatcher(this, 2));
      this.periods.addTextChangedListener(new InputWatcher(this, 3));
      this.interestRate.addTextChangedListener(new InputWatcher(this, 4));
      // TvmClickListener codes 0 to 7 go to the clear layout, the PV card, the FV button and the
      // five icons.
      this.clearLayout.setOnClickListener(new TvmClickListener(this, 0));
      // The same currency symbol is put on the n, rate and pmt buttons; fvButton gets no text
      // here.
      this.nButton.setText(AppConstants.currencySymbol);
      this.rateButton.setText(AppConstants.currencySymbol);
      this.pmtButton.setText(AppConstants.currencySymbol);
      this.pvCard.setOnClickListener(new TvmClickListener(this, 1));
      this.pvIcon.setOnClickListener(new TvmClickListener(this, 3));
      this.fvIcon.setOnClickListener(new TvmClickListener(this, 4));
      this.nIcon.setOnClickListener(new TvmClickListener(this, 5));
      this.rateIcon.setOnClickListener(new TvmClickListener(this, 6));
      this.pmtIcon.setOnClickListener(new TvmClickListener(this, 7));
      this.fvButton.setOnClickListener(new TvmClickListener(this, 2));
      return inflate;
   }
}
