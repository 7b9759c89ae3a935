/*
 * Tests the library click actions 3 to 9 of SharedClickListener, one per test. Each test builds
 * the listener from an action number and the object it works on, calls onClick with a view, then
 * drains the main looper before checking that object. A fresh activity serves as context and host
 * for every test. The targets around it, from an overlay and a navigation menu to a date picker,
 * drawer, dialog, action mode and toolbar, get just enough state for the one action.
 */
package app.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.datepicker.MaterialCalendarAccess;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.internal.NavigationMenuItemView;
import com.melrelor.finance.loan.emicalculator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import activity.ScreenController;
import navigation.NavigationPresenter;
import support.DialogController;
import support.DrawerToggle;

/**
 * The library click handlers merged into SharedClickListener (cases 3 to 9), each on the
 * library object it serves.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedClickListenerTest {

    private AppCompatActivity activity;

    @Before
    public void startActivity() {
        // setup() runs create, start and resume, so fragments, dialogs and action modes can attach
        // to a live activity.
        this.activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private static void click(int action, Object target, View view) {
        new SharedClickListener(action, target).onClick(view);
        // Idling the main looper runs whatever the click posted before the caller asserts, such as
        // drawer moves, fragment transactions or the dialog message.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void adCloseButtonMarksTheOverlayClosedAndFinishesItsActivity() {
        ScreenController overlay = new ScreenController(this.activity);
        click(3, overlay, null);
        // Besides finishing the host activity, the action leaves the overlay's state at 2.
        assertEquals(2, overlay.state);
        assertTrue(this.activity.isFinishing());
    }

    @Test
    public void navigationItemClickRunsItsActionAndChecksOnlyThatItem() {
        MenuBuilder menu = new MenuBuilder(this.activity);
        // The callback accepts every item selection, so the menu reports each click as handled.
        menu.setCallback(new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder builder, MenuItem item) {
                return true;
            }

            @Override
            public void onMenuModeChange(MenuBuilder builder) {
            }
        });
        // Both items are checkable, with ids 1 and 2, so a check can move between them.
        MenuItemImpl first = (MenuItemImpl) menu.add(Menu.NONE, 1, 0, "First").setCheckable(true);
        MenuItemImpl second = (MenuItemImpl) menu.add(Menu.NONE, 2, 1, "Second").setCheckable(true);
        NavigationPresenter presenter = new NavigationPresenter();
        presenter.initForMenu(this.activity, menu);
        // One item view is rebound between clicks, so the action must take its item from the view
        // passed to onClick.
        NavigationMenuItemView itemView = new NavigationMenuItemView(this.activity);

        itemView.initialize(first, 0);
        click(4, presenter, itemView);
        assertTrue(first.isChecked());
        itemView.initialize(second, 0);
        click(4, presenter, itemView);
        // The second click moves the check rather than adding one, and afterward the adapter is
        // left with updates resumed.
        assertFalse(first.isChecked());
        assertTrue(second.isChecked());
        assertFalse(presenter.adapter.updateSuspended);
    }

    @Test
    public void calendarHeaderSwitchesBetweenDaysAndYears() {
        MaterialDatePicker<Long> picker = MaterialDatePicker.Builder.datePicker().build();
        picker.show(this.activity.getSupportFragmentManager(), "picker");
        // Idling lets the dialog fragment and its calendar child be created before their views are
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        MaterialCalendar<?> calendar = null;
        // If no child is a MaterialCalendar, calendar stays null and the next line throws.
        for (Fragment child : picker.getChildFragmentManager().getFragments()) {
            if (child instanceof MaterialCalendar) {
                calendar = (MaterialCalendar<?>) child;
            }
        }
        View years = calendar.requireView().findViewById(com.google.android.material.R.id.mtrl_calendar_year_selector_frame);
        // The access object exposes the calendar's selector value, which the assertions pair with
        // the visibility of the year frame.
        MaterialCalendarAccess header = new MaterialCalendarAccess(calendar);

        click(5, header, null);
        assertEquals(2, header.selector);
        assertEquals(View.VISIBLE, years.getVisibility());
        click(5, header, null);
        assertEquals(1, header.selector);
        assertEquals(View.GONE, years.getVisibility());
    }

    @Test
    public void drawerToggleOpensAndClosesTheStartDrawer() {
        DrawerLayout drawerLayout = new DrawerLayout(this.activity);
        // The first child, with -1 for both sizes, fills the layout as content. The second, 200
        // pixels wide with START gravity, is the drawer the toggle acts on.
        drawerLayout.addView(new View(this.activity), new DrawerLayout.LayoutParams(-1, -1));
        drawerLayout.addView(new View(this.activity), new DrawerLayout.LayoutParams(200, -1, GravityCompat.START));
        Toolbar toolbar = new Toolbar(this.activity);
        DrawerToggle toggle = new DrawerToggle(this.activity, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        click(6, toggle, toolbar);
        assertTrue(drawerLayout.isDrawerOpen(GravityCompat.START));
        click(6, toggle, toolbar);
        assertFalse(drawerLayout.isDrawerOpen(GravityCompat.START));
        // A drawer locked closed stays closed.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        click(6, toggle, toolbar);
        assertFalse(drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void dialogButtonSendsItsMessageAndDismissesTheDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this.activity).setMessage("Message").create();
        dialog.show();
        DialogController controller = new DialogController(dialog);
        controller.positiveButton = new Button(this.activity);
        // A one-element array lets the handler lambda record the what value it receives.
        int[] received = {0};
        controller.positiveMessage = new Handler(Looper.getMainLooper(), message -> {
            received[0] = message.what;
            return true;
        }).obtainMessage(7);

        // The click comes from the button stored as positiveButton, the one whose message was just
        // set.
        click(7, controller, controller.positiveButton);
        assertEquals(7, received[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void actionModeCloseButtonFinishesTheMode() {
        // A one-element array lets the anonymous callback flag that the mode was destroyed.
        boolean[] destroyed = {false};
        ActionMode mode = this.activity.startSupportActionMode(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                // Returning true lets the mode start; with false, startSupportActionMode would
                // return null.
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode actionMode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode actionMode) {
                destroyed[0] = true;
            }
        });
        click(8, mode, null);
        assertTrue(destroyed[0]);
    }

    @Test
    public void toolbarCollapseButtonCollapsesTheExpandedActionView() {
        Toolbar toolbar = new Toolbar(this.activity);
        MenuItem search = toolbar.getMenu().add("Search").setActionView(new View(this.activity));
        // SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW lets the action view expand in place, so
        // expandActionView leaves something to collapse.
        search.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        search.expandActionView();
        assertTrue(toolbar.hasExpandedActionView());

        click(9, toolbar, null);
        assertFalse(toolbar.hasExpandedActionView());
        // Without an expanded view there is nothing to collapse.
        click(9, toolbar, null);
        assertFalse(search.isActionViewExpanded());
    }
}
