package app.calculator;

import android.content.Intent;
import android.view.View;

import com.melrelor.finance.loan.emicalculator.Pages.TheoryActivity;
import com.melrelor.finance.loan.emicalculator.R;

import config.AppConstants;

/**
 * Click handler for TvmFragment. Action 0 clears the five fields, 1 shares them, 2 opens the
 * theory screen, and 3 to 7 lock or unlock the PV, FV, periods, rate and payment icons, in the
 * order drawables() numbers them 1 to 5.
 */
public final class TvmClickListener implements View.OnClickListener {
   /**
    * The solveTarget code (1 PV, 2 FV, 3 PMT, 4 rate, 5 periods) of each icon, in drawables()
    * order.
    */
   private static final int[] LOCK_TARGETS = {1, 2, 5, 4, 3};

   public final TvmFragment fragment;
   public final int action;

   public TvmClickListener(TvmFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      TvmFragment fragment = this.fragment;
      switch (this.action) {
         case 0:
            fragment.solveTarget = 0;
            fragment.targetLocked = false;
            fragment.lockedTarget = 0;
            fragment.presentValue.setText("");
            fragment.futureValue.setText("");
            fragment.payment.setText("");
            fragment.periods.setText("");
            fragment.interestRate.setText("");
            fragment.drawables(0);
            break;
         case 1:
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, fragment.getString(R.string.app_name));
            String text = "I have calculated my TVM with Present Value " + fragment.presentValue.getText() + " " + AppConstants.currencySymbol
                  + "\n Future Value " + fragment.futureValue.getText() + " " + AppConstants.currencySymbol
                  + "\n Payment " + fragment.payment.getText() + " " + AppConstants.currencySymbol
                  + "\n Periods " + fragment.periods.getText() + "\n Rate " + fragment.interestRate.getText() + " %"
                  + "\n\n Check your TVM using " + fragment.getString(R.string.app_name) + " \n" + AppConstants.shareLink;
            intent.putExtra(Intent.EXTRA_TEXT, text);
            fragment.startActivity(Intent.createChooser(intent, "Share Using"));
            break;
         case 2:
            Intent theory = new Intent(fragment.getContext(), TheoryActivity.class);
            theory.putExtra("NAME_OF_APP", "TVM");
            fragment.startActivity(theory);
            break;
         default:
            // A locked field is held while the others are edited; clicking its icon again frees it.
            int icon = this.action - 2;
            int target = LOCK_TARGETS[icon - 1];
            if (fragment.targetLocked && fragment.lockedTarget == target) {
               fragment.targetLocked = false;
               fragment.lockedTarget = 0;
               fragment.drawables(0);
            } else {
               fragment.targetLocked = true;
               fragment.lockedTarget = target;
               fragment.drawables(icon);
            }
            break;
      }
   }
}
