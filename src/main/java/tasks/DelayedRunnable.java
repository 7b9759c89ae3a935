/*
 * Each calculator screen builds one with its own code and itself as target. Because it is posted,
 * it runs on a later turn of the main thread, once the newly shown result has a laid-out position.
 * run casts the target to the class its code selects, reads two of that screen's views (a scroll
 * view and a result view) and hands them to scrollTo. scrollTo converts the result's bounds into
 * the scroll view's content coordinates and scrolls smoothly so that edge comes to the top.
 */
package tasks;

import android.graphics.Rect;
import android.view.View;
import android.widget.ScrollView;

/**
 * Posted to a calculator's scroll view after a calculation: it scrolls that view so that the
 * result panel just shown starts at the top. The code says which screen the target is; the
 * callers use 0 tax, 1 bond yield, 2 selling price, 3 debt free, 4 item total, 5 year-by-year
 * table, 6 loan eligibility, 7 loan schedule, 8 depreciation, 9 loan detail, 10 effective rate, 11
 * loan EMI, 12 FD, 13 IRR, 16 lump sum, 18 mortgage, 19 discounted cash flow, 21 PPF, 22 RD, 24 saving, 26
 * SIP, 27 extra payment, 28 withdrawal and 29 step-up SIP. A code without its case throws, so a
 * screen whose case is missing shows at its first calculation.
 */
public final class DelayedRunnable implements Runnable {
    /**
     * Chooses both the cast and the two fields; it must match the class of target, or the cast
     * throws ClassCastException.
     */
    public final int code;
    /**
     * Held as Object so one class serves every screen; its fields are read when run executes, not
     * when the runnable is built.
     */
    public final Object target;

    public DelayedRunnable(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    /**
     * Cases differ only in the cast and the two fields passed; code 11, for example, casts to
     * LoanFragment and scrolls loan.scrollView to loan.resultPanel. Codes 14, 15, 17, 20, 23 and
     * 25 have no case and reach the default.
     */
    @Override
    public final void run() {
        switch (this.code) {
            case 0:
                app.calculator.TaxFragment tax = (app.calculator.TaxFragment) this.target;
                scrollTo(tax.scrollView, tax.resultPanel);
                break;
            case 1:
                app.calculator.BondYieldFragment bondYield = (app.calculator.BondYieldFragment) this.target;
                scrollTo(bondYield.scrollView, bondYield.resultLayout);
                break;
            case 2:
                app.calculator.SellingPriceFragment sellingPrice = (app.calculator.SellingPriceFragment) this.target;
                scrollTo(sellingPrice.scrollView, sellingPrice.progressLayout);
                break;
            case 3:
                app.calculator.DebtFreeFragment debtFree = (app.calculator.DebtFreeFragment) this.target;
                scrollTo(debtFree.scrollView, debtFree.resultsPanel);
                break;
            case 4:
                app.calculator.ItemTotalFragment itemTotal = (app.calculator.ItemTotalFragment) this.target;
                // This screen's scroll view field is scrollHolder; the detail screen under code 9
                // uses the same name.
                scrollTo(itemTotal.scrollHolder, itemTotal.resultPanel);
                break;
            case 5:
                app.calculator.InfoFragment table = (app.calculator.InfoFragment) this.target;
                scrollTo(table.scrollView, table.hiddenContainer);
                break;
            case 6:
                app.calculator.EligibilityFragment eligibility = (app.calculator.EligibilityFragment) this.target;
                scrollTo(eligibility.scrollView, eligibility.calInputTab);
                break;
            case 7:
                app.calculator.ResultFragment result = (app.calculator.ResultFragment) this.target;
                scrollTo(result.scrollView, result.hiddenSection);
                break;
            case 8:
                app.calculator.DepreciationFragment depreciation = (app.calculator.DepreciationFragment) this.target;
                scrollTo(depreciation.scrollView, depreciation.resultLayout);
                break;
            case 9:
                app.calculator.DetailFragment detail = (app.calculator.DetailFragment) this.target;
                scrollTo(detail.scrollHolder, detail.hiddenRow);
                break;
            case 10:
                app.calculator.EffectiveRateFragment effectiveRate = (app.calculator.EffectiveRateFragment) this.target;
                scrollTo(effectiveRate.scrollView, effectiveRate.emptyLayout);
                break;
            case 11:
                app.calculator.LoanFragment loan = (app.calculator.LoanFragment) this.target;
                scrollTo(loan.scrollView, loan.resultPanel);
                break;
            case 12:
                app.calculator.FixedDepositFragment deposit = (app.calculator.FixedDepositFragment) this.target;
                scrollTo(deposit.scrollView, deposit.resultPanel);
                break;
            case 13:
                app.calculator.ItemListFragment irr = (app.calculator.ItemListFragment) this.target;
                scrollTo(irr.scrollView, irr.emptyStateLayout);
                break;
            case 16:
                app.calculator.LumpSumFragment lumpSum = (app.calculator.LumpSumFragment) this.target;
                scrollTo(lumpSum.scrollView, lumpSum.loaderLayout);
                break;
            case 18:
                app.calculator.MortgageFragment mortgage = (app.calculator.MortgageFragment) this.target;
                scrollTo(mortgage.scrollView, mortgage.progressLayout);
                break;
            case 19:
                app.calculator.HistoryFragment cashFlow = (app.calculator.HistoryFragment) this.target;
                scrollTo(cashFlow.scrollView, cashFlow.resultLayout);
                break;
            case 21:
                app.calculator.PpfFragment ppf = (app.calculator.PpfFragment) this.target;
                scrollTo(ppf.scrollView, ppf.hiddenContainer);
                break;
            case 22:
                app.calculator.RdFragment rd = (app.calculator.RdFragment) this.target;
                scrollTo(rd.scrollView, rd.hiddenContainer);
                break;
            case 24:
                app.calculator.InvestmentSummaryFragment saving = (app.calculator.InvestmentSummaryFragment) this.target;
                // Here the scroll view is homeScrollView and the panel scrolled to is
                // linearLayout1.
                scrollTo(saving.homeScrollView, saving.linearLayout1);
                break;
            case 26:
                app.calculator.SipFragment sip = (app.calculator.SipFragment) this.target;
                scrollTo(sip.scrollView, sip.resultLayout);
                break;
            case 27:
                app.calculator.ExtraPaymentFragment extraPayment = (app.calculator.ExtraPaymentFragment) this.target;
                scrollTo(extraPayment.scrollView, extraPayment.resultLayout);
                break;
            case 28:
                app.calculator.WithdrawalFragment withdrawal = (app.calculator.WithdrawalFragment) this.target;
                scrollTo(withdrawal.scrollView, withdrawal.resultPanel);
                break;
            case 29:
                app.calculator.StepUpSipFragment stepUp = (app.calculator.StepUpSipFragment) this.target;
                scrollTo(stepUp.scrollView, stepUp.hiddenContainer);
                break;
            // The code goes into the message, so the exception names which screen posted it.
            default:
                throw new IllegalArgumentException("No result to scroll to for code " + this.code);
        }
    }

    /**
     * Scrolls to the result's top edge, measured from the scroll view's content, since the result
     * sits inside the screen's own layout and not directly in the scroll view.
     */
    private static void scrollTo(ScrollView scrollView, View result) {
        // getDrawingRect gives the result's bounds in its own coordinates: from its scroll offset,
        // usually 0,0, to that plus its width and height.
        Rect bounds = new Rect();
        result.getDrawingRect(bounds);
        // Adds the offset of each view between result and the scroll view, so a panel at top 40
        // inside a layout at top 600 ends with bounds.top 640. result must be a descendant of
        // scrollView, or this throws IllegalArgumentException.
        scrollView.offsetDescendantRectToMyCoords(result, bounds);
        // Only the vertical edge is used; ScrollView clamps the target to its scroll range, so a
        // result near the end of the content stops as high as the content allows.
        scrollView.smoothScrollTo(0, bounds.top);
    }
}
