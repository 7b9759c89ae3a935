/*
 * One click listener type serves several FavoritesActivity buttons, chosen by mode: 0 turns edit
 * mode on, and 1 or any other value calls handleBack.
 */
package app.ui.callbacks;

import android.view.View;

import com.melrelor.finance.loan.emicalculator.Pages.FavoritesActivity;

public final class FavoritesClickListener implements View.OnClickListener {
    public final FavoritesActivity activity;
    /**
     * Fixed at construction; every value other than 0 takes the back path.
     */
    public final int mode;

    public FavoritesClickListener(FavoritesActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FavoritesActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.setEditMode(true);
                return;
            case 1:
                activity.handleBack();
                return;
            default:
                activity.handleBack();
                return;
        }
    }
}
