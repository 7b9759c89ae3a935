/*
 * Watches one TvmFragment input field per instance and, after each edit, works out which of the
 * five time-value quantities to solve, then calls the matching calculate method on the fragment.
 * The index picks the field: 0 present value, 1 future value, 2 payment, 3 periods, and any other
 * value the interest rate, in the order onCreateView attaches them. Work is done only when the
 * watched field is non-empty, has focus and at least four of the five fields hold text. When
 * targetLocked is set, lockedTarget picks what to solve; otherwise solveTarget, shared through the
 * fragment, is reused or chosen from the one empty field.
 */
package app.calculator;

import android.text.Editable;
import android.text.TextWatcher;

public final class InputWatcher implements TextWatcher {
   public final TvmFragment fragment;
   public final int index;

   public InputWatcher(TvmFragment tvmFragment, int i) {
      this.index = i;
      this.fragment = tvmFragment;
   }

   @Override
   public void afterTextChanged(Editable editable) {
      // Each branch repeats the same steps for its own field. Only these differ: the field checked
      // for focus, the lockedTarget mapping, the order in which empty fields are tried, and which
      // solveTarget falls to the reset.
      switch (this.index) {
         case 0:
            TvmFragment frag = this.fragment;
            // All five fields are read on every change, although only one is being edited, because
            // the filled count and the empty-field choice need them all.
            String pmtStr0 = frag.payment.getText().toString();
            String fvStr0  = frag.futureValue.getText().toString();
            String pvStr   = frag.presentValue.getText().toString();
            String perStr  = frag.periods.getText().toString();
            String rateStr = frag.interestRate.getText().toString();
            boolean pmtEmpty  = pmtStr0.isEmpty();
            boolean fvEmpty0  = fvStr0.isEmpty();
            boolean rateEmpty = rateStr.isEmpty();
            boolean perEmpty  = perStr.isEmpty();
            boolean pvFilled  = !pvStr.isEmpty();
            // Because of the focus test, text written by a calculate method into a field the user
            // is not in is ignored by that field's watcher. One keystroke therefore does not set
            // off a chain of recalculations.
            if (pvFilled && frag.presentValue.hasFocus()) {
               // PV counts as the constant 1 here, since this branch runs only when it is filled.
               // Example: PV, PMT, rate and periods filled with FV empty gives 4 and goes on; two
               // empty fields give 3 and nothing is solved.
               int filledCount = (pmtEmpty?0:1)+(fvEmpty0?0:1)+(rateEmpty?0:1)+(perEmpty?0:1)+1;
               if(filledCount >= 4) {   
                  // lockedTarget 4 solves FV; 2, 3 or 5 solves rate; 1, 0 or any other value does
                  // nothing. solveTarget is updated too, so the choice carries over if
                  // targetLocked is later cleared.
                  if (frag.targetLocked) {
                     if (frag.lockedTarget == 4) { frag.solveTarget = 2; frag.calculateFv(); }
                     else if (frag.lockedTarget == 2) { frag.solveTarget = 4; frag.calculateRate(); }
                     else if (frag.lockedTarget == 3) { frag.solveTarget = 4; frag.calculateRate(); }
                     else if (frag.lockedTarget == 5) { frag.solveTarget = 4; frag.calculateRate(); }
                  } else {
                     // Without a lock, the stored solveTarget decides, and 0 means none has been
                     // chosen yet.
                     switch (frag.solveTarget) {
                        case 0:
                           // With at least four fields filled, at most one is empty, so this chain
                           // finds that one, trying FV first, then PMT, rate and periods. When all
                           // five are filled, rate is solved.
                           if (fvEmpty0) { frag.solveTarget = 2; frag.calculateFv(); }
                           else if (pmtEmpty) { frag.solveTarget = 3; frag.calculatePmt(); }
                           else if (rateEmpty) { frag.solveTarget = 4; frag.calculateRate(); }
                           else if (perEmpty) { frag.solveTarget = 5; frag.calculatePeriods(); }
                           else { frag.solveTarget = 4; frag.calculateRate(); }
                           break;
                        // Once chosen, the target is reused. After FV was picked because it was
                        // empty, later PV edits keep recomputing FV even though it now holds text.
                        case 2:
                           frag.calculateFv();
                           break;
                        case 3:
                           frag.calculatePmt();
                           break;
                        case 4:
                           frag.calculateRate();
                           break;
                        case 5:
                           frag.calculatePeriods();
                           break;
                        default:
                           // Reached for solveTarget 1, PV's own code, or any value above 5.
                           // Resetting to 0 without calculating lets the next PV edit choose
                           // afresh through the empty-field chain.
                           frag.solveTarget = 0;
                           break;
                     }
                  }
               }
            }
            break;
         case 1:
            TvmFragment frag1 = this.fragment;
            String pmtStr = frag1.payment.getText().toString();
            String fvStr = frag1.futureValue.getText().toString();
            String pvStr1   = frag1.presentValue.getText().toString();
            String perStr1  = frag1.periods.getText().toString();
            String rateStr1 = frag1.interestRate.getText().toString();
            boolean payEmpty1 = pmtStr.isEmpty();
            boolean fvfilled = !fvStr.isEmpty();
            boolean rateEmpty1 = rateStr1.isEmpty();
            boolean perEmpty1 = perStr1.isEmpty();
            boolean pvEmpty = pvStr1.isEmpty();
            // Future value branch: the same focus and count rule, with FV as the filled field.
            if (fvfilled && frag1.futureValue.hasFocus()) {
               int filledCount = (payEmpty1?0:1)+1+(rateEmpty1?0:1)+(perEmpty1?0:1)+(pvEmpty?0:1);
               if(filledCount >= 4){
                        // Here lockedTarget 4 solves PV, and 1, 3 or 5 solves rate; 2, FV's own
                        // code, does nothing.
                        if (frag1.targetLocked) {
                              if (frag1.lockedTarget == 4) { frag1.solveTarget = 1; frag1.calculatePresentValue(); }
                              else if (frag1.lockedTarget == 1) { frag1.solveTarget = 4; frag1.calculateRate(); }
                              else if (frag1.lockedTarget == 3) { frag1.solveTarget = 4; frag1.calculateRate(); }
                              else if (frag1.lockedTarget == 5) { frag1.solveTarget = 4; frag1.calculateRate(); }
                        }
                        else {
                              switch (frag1.solveTarget) {
                                 case 0:
                                 // Empty-field order is PV, PMT, rate, periods, with rate again
                                 // when none is empty. solveTarget 2 has no case and is reset to 0
                                 // at default.
                                 if (pvEmpty) { frag1.solveTarget = 1; frag1.calculatePresentValue(); }
                                 else if (payEmpty1) { frag1.solveTarget = 3; frag1.calculatePmt(); }
                                 else if (rateEmpty1) { frag1.solveTarget = 4; frag1.calculateRate(); }
                                 else if (perEmpty1) { frag1.solveTarget = 5; frag1.calculatePeriods(); }
                                 else { frag1.solveTarget = 4; frag1.calculateRate(); }
                                 break;
                                 case 1:
                                    frag1.calculatePresentValue(); break;
                                 case 3:
                                    frag1.calculatePmt(); break;
                                 case 4:
                                    frag1.calculateRate(); break;
                                 case 5:
                                    frag1.calculatePeriods(); break;
                                 default:
                                    frag1.solveTarget = 0; break;
                              }
                        }
            }
         }
            break;
         case 2:
            TvmFragment frag2 = this.fragment;
            String pmtStr2 = frag2.payment.getText().toString();
            String fvStr2 = frag2.futureValue.getText().toString();
            String pvStr2   = frag2.presentValue.getText().toString();
            String perStr2  = frag2.periods.getText().toString();
            String rateStr2 = frag2.interestRate.getText().toString();
            boolean payFilled2 = !pmtStr2.isEmpty();
            boolean fvEmpty2 = fvStr2.isEmpty();
            boolean rateEmpty2 = rateStr2.isEmpty();
            boolean perEmpty2 = perStr2.isEmpty();
            boolean pvEmpty2   = pvStr2.isEmpty();
            // Payment branch; payFilled2 is always true inside, so filledCount2 counts it as 1.
            if (payFilled2 && frag2.payment.hasFocus()) {
                  int filledCount2 = (payFilled2?1:0) + (fvEmpty2?0:1) + (rateEmpty2?0:1) + (perEmpty2?0:1) + (pvEmpty2?0:1);
                  if (filledCount2 >= 4) {
                           // lockedTarget 4 solves FV, and 2, 1 or 5 solves rate; 3 does nothing.
                           if (frag2.targetLocked) {
                              if (frag2.lockedTarget == 4) { frag2.solveTarget = 2; frag2.calculateFv(); }
                              else if (frag2.lockedTarget == 2) { frag2.solveTarget = 4; frag2.calculateRate(); }
                              else if (frag2.lockedTarget == 1) { frag2.solveTarget = 4; frag2.calculateRate(); }
                              else if (frag2.lockedTarget == 5) { frag2.solveTarget = 4; frag2.calculateRate(); }
                           }
                           else {
                              switch (frag2.solveTarget) {
                                 case 0:
                                 // Order is FV, PV, rate, periods, then rate. solveTarget 3 falls
                                 // to default and is reset.
                                 if (fvEmpty2) { frag2.solveTarget = 2; frag2.calculateFv(); }
                                 else if (pvEmpty2) { frag2.solveTarget = 1; frag2.calculatePresentValue(); }
                                 else if (rateEmpty2) { frag2.solveTarget = 4; frag2.calculateRate(); }
                                 else if (perEmpty2) { frag2.solveTarget = 5; frag2.calculatePeriods(); }
                                 else { frag2.solveTarget = 4; frag2.calculateRate(); }
                                 break;
                                 case 1:
                                    frag2.calculatePresentValue(); break;
                                 case 2:
                                    frag2.calculateFv(); break;
                                 case 4:
                                    frag2.calculateRate(); break;
                                 case 5:
                                    frag2.calculatePeriods(); break;
                                 default:
                                    frag2.solveTarget = 0; break;
                              }
                           }
                  }
               }
            break;
         case 3:
            TvmFragment frag3 = this.fragment;
            String pmtStr3 = frag3.payment.getText().toString();
            String fvStr3 = frag3.futureValue.getText().toString();
            String pvStr3   = frag3.presentValue.getText().toString();
            String perStr3  = frag3.periods.getText().toString();
            String rateStr3 = frag3.interestRate.getText().toString();
            boolean payEmpty3 = pmtStr3.isEmpty();
            boolean fvEmpty3 = fvStr3.isEmpty();
            boolean rateEmpty3 = rateStr3.isEmpty();
            boolean perFilled3 = !perStr3.isEmpty();
            boolean pvEmpty3   = pvStr3.isEmpty();
            // Periods branch: periods is the filled, focused field.
            if(perFilled3 && frag3.periods.hasFocus()){
                  int filledCount3 = (payEmpty3?0:1) + (fvEmpty3?0:1) + (rateEmpty3?0:1) + (perFilled3?1:0) + (pvEmpty3?0:1);
                  if(filledCount3 >= 4){
                           // lockedTarget 4 solves FV, and 2, 3 or 1 solves rate; 5 does nothing.
                           if (frag3.targetLocked) {
                              if (frag3.lockedTarget == 4) { frag3.solveTarget = 2; frag3.calculateFv(); }
                              else if (frag3.lockedTarget == 2) { frag3.solveTarget = 4; frag3.calculateRate(); }
                              else if (frag3.lockedTarget == 3) { frag3.solveTarget = 4; frag3.calculateRate(); }
                              else if (frag3.lockedTarget == 1) { frag3.solveTarget = 4; frag3.calculateRate(); }
                           }
                           else {
                              switch (frag3.solveTarget) {
                                 case 0:
                                 // Order is FV, PMT, rate, then PV; periods is never chosen here,
                                 // since it is the field being typed in. Rate is solved again when
                                 // all are filled, and solveTarget 5 falls to default.
                                 if (fvEmpty3) { frag3.solveTarget = 2; frag3.calculateFv(); }
                                 else if (payEmpty3) { frag3.solveTarget = 3; frag3.calculatePmt(); }
                                 else if (rateEmpty3) { frag3.solveTarget = 4; frag3.calculateRate(); }
                                 else if (pvEmpty3) { frag3.solveTarget = 1; frag3.calculatePresentValue(); }
                                 else { frag3.solveTarget = 4; frag3.calculateRate(); }
                                 break;
                                 case 1:
                                    frag3.calculatePresentValue(); break;
                                 case 2:
                                    frag3.calculateFv(); break;
                                 case 3:
                                    frag3.calculatePmt(); break;
                                 case 4:
                                    frag3.calculateRate(); break;
                                 default:
                                    frag3.solveTarget = 0; break;
                              }
                           }
                  }
               }
            break;
         default:
            // Reached for index 4, which onCreateView gives the interest rate field, and for any
            // other index.
            TvmFragment frag4 = this.fragment;
            String pmtStr4 = frag4.payment.getText().toString();
            String fvStr4 = frag4.futureValue.getText().toString();
            String pvStr4   = frag4.presentValue.getText().toString();
            String perStr4  = frag4.periods.getText().toString();
            String rateStr4 = frag4.interestRate.getText().toString();
            boolean payEmpty4 = pmtStr4.isEmpty();
            boolean fvEmpty4 = fvStr4.isEmpty();
            boolean rateFilled4 = !rateStr4.isEmpty();
            boolean perEmpty4 = perStr4.isEmpty();
            boolean pvEmpty4   = pvStr4.isEmpty();
            if (rateFilled4 && frag4.interestRate.hasFocus()) {
                  int filledCount4 = (payEmpty4?0:1) + (fvEmpty4?0:1) + (rateFilled4?1:0) + (perEmpty4?0:1) + (pvEmpty4?0:1);
                  if(filledCount4 >= 4){
                           if (frag4.targetLocked) {
                              // Unlike the other branches, rate edits never solve rate:
                              // lockedTarget 1 solves FV, and 2, 3 or 5 solves PV; 4 does nothing.
                              if (frag4.lockedTarget == 1) { frag4.solveTarget = 2; frag4.calculateFv(); }
                              else if (frag4.lockedTarget == 2) { frag4.solveTarget = 1; frag4.calculatePresentValue(); }
                              else if (frag4.lockedTarget == 3) { frag4.solveTarget = 1; frag4.calculatePresentValue(); }
                              else if (frag4.lockedTarget == 5) { frag4.solveTarget = 1; frag4.calculatePresentValue(); }
                           }
                           else {
                              switch (frag4.solveTarget) {
                                 case 0:
                                 // Order is FV, PMT, PV, periods, and when all are filled PV is
                                 // solved, not rate. solveTarget 4 falls to default and is reset.
                                 if (fvEmpty4) { frag4.solveTarget = 2; frag4.calculateFv(); }
                                 else if (payEmpty4) { frag4.solveTarget = 3; frag4.calculatePmt(); }
                                 else if (pvEmpty4) { frag4.solveTarget = 1; frag4.calculatePresentValue(); }
                                 else if (perEmpty4) { frag4.solveTarget = 5; frag4.calculatePeriods(); }
                                 else { frag4.solveTarget = 1; frag4.calculatePresentValue(); }
                                 break;
                                 case 1:
                                    frag4.calculatePresentValue(); break;
                                 case 2:
                                    frag4.calculateFv(); break;
                                 case 3:
                                    frag4.calculatePmt(); break;
                                 case 5:
                                    frag4.calculatePeriods(); break;
                                 default:
                                    frag4.solveTarget = 0; break;
                              }
                           }
                  }
               }
            break;
      }
   }

   @Override
   public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
      // Nothing is done before the change; every index takes the same empty branch, and only
      // afterTextChanged acts.
      switch (this.index) {
         case 0: case 1: case 2: case 3: default:
            break;
      }
   }

   @Override
   public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
      // As in beforeTextChanged, nothing is done for any index.
      switch (this.index) {
         case 0: case 1: case 2: case 3: default:
            break;
      }
   }
}
