/*
 * One click listener class serves several screens: the action code picks a branch, and target and
 * argument are cast to whatever that branch expects. Callers must therefore pair each code with
 * matching object types. Code 0 opens a date picker for PurchaseDateFragment's sell date, and 1
 * makes a set of radio buttons act as a single choice and may show a native ad. Codes 2 to 4 move
 * through the currency, salary and profession selectors once a choice is made, and any other code
 * removes a list entry.
 */
package app.calculator;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import ads.AdManager;
import ads.InterstitialAdHolder;
import app.ui.itemlist.ListEntry;
import app.ui.itemlist.ValueListAdapter;
import config.AppConstants;
import effects.ClickEffects;
import selector.BaseNativeAdActivity;
import selector.ProfessionNavigator;

import com.melrelor.finance.loan.emicalculator.R;
import com.melrelor.finance.loan.emicalculator.Pages.Selector.CurrencySelectorActivity;
import com.melrelor.finance.loan.emicalculator.Pages.Selector.ProfessionSelectorActivity;
import com.melrelor.finance.loan.emicalculator.Pages.Selector.SalarySelectorActivity;

import java.util.Calendar;

public final class SelectorClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Cast in onClick according to action, so a mismatched type throws ClassCastException on the
     * first click rather than at construction.
     */
    public final Object target;
    public final Object argument;

    public SelectorClickListener(Object obj, int i, Object obj2) {
        this.action = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PurchaseDateFragment purchaseDateFragment = (PurchaseDateFragment) this.target;
                purchaseDateFragment.dateEnabled = false;
                Calendar calendar = (Calendar) this.argument;
                // Calendar field numbers 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so the
                // picker opens on the current sell date. The chosen date goes to
                // SellDateSetListener together with the argument calendar.
                Dialog dialog = new DatePickerDialog(purchaseDateFragment.getActivity(), android.R.style.Theme_Holo_Dialog_MinWidth, new SellDateSetListener(purchaseDateFragment, calendar), purchaseDateFragment.sellDate.get(1), purchaseDateFragment.sellDate.get(2), purchaseDateFragment.sellDate.get(5));
                // A ColorDrawable of 0 is fully transparent, which removes the dialog window's own
                // background.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.show();
                return;
            case 1:
                BaseNativeAdActivity baseNativeAdActivity = (BaseNativeAdActivity) this.target;
                int[] buttonIds = (int[]) this.argument;
                // Every listed button is unchecked and then the clicked one is checked, so it
                // alone stays selected among them even outside a shared RadioGroup. The clicked
                // view must itself be a RadioButton.
                for (int buttonId : buttonIds) {
                    RadioButton radioButton = (RadioButton) baseNativeAdActivity.findViewById(buttonId);
                    radioButton.setChecked(false);
                }
                RadioButton selectedButton = (RadioButton) view;
                selectedButton.setChecked(true);
                if (baseNativeAdActivity.shouldShowNativeAd()) {
                    Log.d("BaseSelectorActivity", "Showing native ad after selection");
                    InterstitialAdHolder interstitialAdHolder = baseNativeAdActivity.adLoader;
                    CardView cardView = (CardView) baseNativeAdActivity.findViewById(R.id.adContainerS);
                    // Clearing the container first keeps repeated selections from stacking ad
                    // views inside it.
                    cardView.removeAllViews();
                    cardView.setVisibility(View.VISIBLE);
                    View adView = baseNativeAdActivity.getLayoutInflater().inflate(R.layout.ad_unified_new, null, false);
                    cardView.addView(adView);
                    baseNativeAdActivity.adHelper.showNativeAd(baseNativeAdActivity, adView, true, 4, interstitialAdHolder);
                    baseNativeAdActivity.adDisabled = true;
                    return;
                }
                return;
            case 2:
                int currencyScreenId = CurrencySelectorActivity.screenId;
                CurrencySelectorActivity currencySelectorActivity = (CurrencySelectorActivity) this.target;
                ClickEffects.applyClickFeedback(currencySelectorActivity, view);
                ClickEffects.animateView(view);
                // Moves on only when one of the button ids in the argument is selected. finish()
                // takes this screen off the back stack, so Back from the salary screen does not
                // return here.
                if (currencySelectorActivity.isAnySelected((int[]) this.argument)) {
                    currencySelectorActivity.startActivity(new Intent(currencySelectorActivity, SalarySelectorActivity.class));
                    currencySelectorActivity.finish();
                    return;
                }
                Toast.makeText(currencySelectorActivity, "Please select a currency", Toast.LENGTH_SHORT).show();
                return;
            case 3:
                int professionScreenId = ProfessionSelectorActivity.screenId;
                ProfessionSelectorActivity professionSelectorActivity = (ProfessionSelectorActivity) this.target;
                ClickEffects.applyClickFeedback(professionSelectorActivity, view);
                ClickEffects.animateView(view);
                if (professionSelectorActivity.isAnySelected((int[]) this.argument)) {
                    AdManager adManager = professionSelectorActivity.adHelper;
                    ProfessionNavigator professionNavigator = new ProfessionNavigator(professionSelectorActivity);
                    InterstitialAdHolder professionAdHolder = professionSelectorActivity.interstitialAdHolder;
                    adManager.getClass();
                    // The next screen is not started here; instead a ProfessionNavigator for this
                    // activity is handed to showInterstitial along with the activity's ad holder.
                    AdManager.showInterstitial(professionSelectorActivity, professionNavigator, professionAdHolder);
                    return;
                }
                Toast.makeText(professionSelectorActivity, "Please select a profession", Toast.LENGTH_SHORT).show();
                return;
            case 4:
                int salaryScreenId = SalarySelectorActivity.screenId;
                SalarySelectorActivity salarySelectorActivity = (SalarySelectorActivity) this.target;
                ClickEffects.applyClickFeedback(salarySelectorActivity, view);
                ClickEffects.animateView(view);
                if (salarySelectorActivity.isAnySelected((int[]) this.argument)) {
                    salarySelectorActivity.startActivity(new Intent(salarySelectorActivity, ProfessionSelectorActivity.class));
                    salarySelectorActivity.finish();
                    return;
                }
                Toast.makeText(salarySelectorActivity, "Please select a salary", Toast.LENGTH_SHORT).show();
                return;
            default:
                ValueListAdapter valueListAdapter = (ValueListAdapter) this.target;
                valueListAdapter.getClass();
                AppConstants.itemList.remove(((ListEntry) this.argument).getKey());
                ((ItemListFragment) valueListAdapter.owner).setupList();
                return;
        }
    }
}
