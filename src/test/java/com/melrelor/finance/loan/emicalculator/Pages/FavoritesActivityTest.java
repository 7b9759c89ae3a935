/*
 * Walks FavoritesActivity from an empty list, through edit mode and starring one calculator, back
 * out of edit mode, and on to a fresh start that reads the stars back. The stars are stored as one
 * string in the package-named preferences, holding 0 or 1 for the items in order, joined by
 * AppConstants.separator. Outside edit mode, the list shows only the starred items, and clicking
 * one opens its calculator.
 */
package com.melrelor.finance.loan.emicalculator.Pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrelor.finance.loan.emicalculator.R;

import config.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starring calculators in edit mode, keeping the stars, and opening a favourite.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoritesActivityTest {

    private static RecyclerView shown(FavoritesActivity activity) {
        RecyclerView list = activity.list;
        // The list is made taller than a screen so more rows are laid out and exist as children at
        // once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    @Test
    public void aStarToggledInEditModeIsStoredAndListedAndOpensItsCalculator() {
        FavoritesActivity activity = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        assertEquals(0, shown(activity).getAdapter().getItemCount());
        // With nothing starred, the empty text is shown.
        assertEquals(View.VISIBLE, activity.emptyText.getVisibility());

        activity.findViewById(R.id.edit_button).performClick();
        // Edit mode lists every entry of AppConstants.favoriteItems, starred or not.
        assertEquals(AppConstants.favoriteItems.size(), shown(activity).getAdapter().getItemCount());
        shown(activity).getChildAt(1).findViewById(R.id.favorite_star).performClick();

        String stored = RuntimeEnvironment.getApplication()
                .getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE)
                .getString(AppConstants.favoritesKey, "");
        // Starring the second row sets the flag at index 1, while the first and third flags stay
        // 0.
        assertTrue(stored, stored.startsWith("0" + AppConstants.separator + "1" + AppConstants.separator + "0"));

        // In edit mode the back button leaves edit mode instead of closing the page.
        activity.findViewById(R.id.back_button).performClick();
        assertFalse(activity.isFinishing());
        RecyclerView list = shown(activity);
        assertEquals(1, list.getAdapter().getItemCount());
        // The starred second item, Loan Calculator, is now the only row.
        assertEquals("Loan Calculator", ((TextView) list.getChildAt(0).findViewById(R.id.title_text)).getText().toString());

        list.getChildAt(0).performClick();
        assertEquals("Loan Calculator", shadowOf(activity).getNextStartedActivity().getStringExtra("NAME_OF_APP"));

        // A new activity reads the stored string, so the star survives the restart.
        FavoritesActivity again = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        assertEquals(1, shown(again).getAdapter().getItemCount());
        // Outside edit mode, back finishes the page.
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }
}
