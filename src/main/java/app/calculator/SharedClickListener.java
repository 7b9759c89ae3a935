/*
 * One click listener class serves several unrelated screens and widgets: the action index fixed at
 * construction decides both the type that target is cast to and what the click does. The actions
 * toggle modes on the debt-free and withdrawal screens, and validate and share on the eligibility
 * screen. Others close a screen, handle navigation menu clicks, switch the calendar selector,
 * toggle the drawer, dispatch dialog buttons and end an action mode. Any other index collapses a
 * toolbar action view. A target of the wrong type for its action throws ClassCastException on
 * click.
 */
package app.calculator;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.datepicker.MaterialCalendarAccess;
import com.google.android.material.internal.NavigationMenuItemView;
import com.melrelor.finance.loan.emicalculator.R;

import activity.ScreenController;
import app.ui.itemlist.MenuItemAdapter;
import config.AppConstants;
import navigation.NavigationPresenter;
import support.DialogController;
import support.DrawerToggle;
import utils.InputUtils;

// Shared click listener; the action index selects the target's type and the behaviour.
public final class SharedClickListener implements View.OnClickListener {
	
	public final int action;
	public final Object target;
	
/**
 * Nothing here checks that action and target match; the pairing is set by whoever constructs the
 * listener.
 */
public SharedClickListener(int action,Object target){this.action=action;
	
	
	this.target=target;}
	
	@Override
	public final void onClick(View view) {

        switch(action)
        {
            case 0:
            {
                DebtFreeFragment c_2=(DebtFreeFragment)target;
            // Leaving periods mode hides the panel with INVISIBLE rather than GONE, so it keeps
            // its space and the layout does not shift.
            if (c_2.solveForPeriods) {
                c_2.solveForPeriods = false;
                c_2.periodsPanel.setVisibility(View.INVISIBLE);
                c_2.rateLabel.setText("Desired Months until Debt Free*");
            } else {
                c_2.solveForPeriods = true;
                c_2.periodsPanel.setVisibility(View.VISIBLE);
                c_2.rateLabel.setText("Payment Per Month*");
            }
        }

                break;
            case 1:
            {
                EligibilityFragment c=(EligibilityFragment)target;
                // Same rules as the other calculators: all four inputs must be filled and the rate
                // must be at most 50. calculate runs before the result labels are read into the
                // message.
                if (InputUtils.isEmpty(c.loanRequiredInput)||(InputUtils.isEmpty(c.existingEmiInput))||
                        (InputUtils.isEmpty(c.tenureInput))||(InputUtils.isEmpty(c.roiInput)))
                {
                    Toast.makeText(c.getContext(),c.getString(R.string.add_amount), Toast.LENGTH_SHORT).show();
                }
                else if (InputUtils.getDouble(c.roiInput) > 50)
                {
                    Toast.makeText(c.getContext(),"Interest should be less than 50%", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    c.calculate();
                    Intent s=new Intent(Intent.ACTION_SEND);
                    s.setType("text/plain");
                    s.putExtra(Intent.EXTRA_SUBJECT,c.getString(R.string.app_name));
                    String eligibleLoan=c.maxEligibleLoanVal.getText().toString();
                    String eligibleEmi=c.emiLoadAmount.getText().toString();
                    String q1=c.getString(R.string.app_name);
                    String appLink=AppConstants.shareLink;
                    s.putExtra(Intent.EXTRA_TEXT,"I am eligible for the loan amount "+eligibleLoan+"\n With EMI eligible for "+eligibleEmi+"\n\n Check your Loan Eligibility using "+q1+" \n"+appLink);
                    c.startActivity(Intent.createChooser(s, "Share Using"));
                }
            }

                break;
            case 2:
            {
                WithdrawalFragment fragment=(WithdrawalFragment)target;
            // monthlyMode false shows Yearly on resetButton, and true shows Monthly.
            if (fragment.monthlyMode)
            {
                fragment.monthlyMode = false;
                fragment.resetButton.setText("Yearly");
            }
            else
            {
                fragment.monthlyMode = true;
                fragment.resetButton.setText("Monthly");
            }
        }

                break;
            case 3:
            {
                ScreenController h1=(ScreenController)target;
                h1.state=2;
                h1.activity.finish();}
                break;
            case 4:
            {
                // The clicked view itself is cast, so this action only works on
                // NavigationMenuItemView rows.
                NavigationMenuItemView itemView=(NavigationMenuItemView) view;
                NavigationPresenter h1=(NavigationPresenter)target;
                MenuItemAdapter e=h1.adapter;
                boolean f1=true;
                // Suspend adapter updates while the menu item action runs.
                if(e!=null)e.updateSuspended=true;
                MenuItemImpl b2=itemView.getItemData();
                // performItemAction runs the item's action. The item is checked only if it is
                // checkable and the action reports it as handled; otherwise f1 becomes false and
                // no menu refresh follows.
                boolean a2=h1.menu.performItemAction(b2,h1, 0);
                if(b2!=null&&b2.isCheckable()&&a2)h1.adapter.setCheckedItem(b2);
                else f1=false;
                MenuItemAdapter f=h1.adapter;
                // The suspend flag is cleared whether or not the item was checked.
                if(f!=null)f.updateSuspended=false;
                if (f1)h1.updateMenuView();}
                break;
            case 5:
            {
                MaterialCalendarAccess h1=(MaterialCalendarAccess)target;
                int a1=h1.selector;
                // The selector swaps between 1 and 2; any other value is left unchanged.
                if(a1==2)h1.setSelector(1);
                else if(a1==1)h1.setSelector(2);
            }
                break;
            case 6:
            {
                DrawerToggle toggle=(DrawerToggle)target;
                // Closing wins only when the drawer is visible and not locked open; a visible
                // drawer locked open falls to the open branch instead.
                DrawerLayout drawerLayout=toggle.drawerLayout;
                // Every lookup here targets the start-side drawer.
                int lockMode=drawerLayout.getDrawerLockMode(GravityCompat.START);
                // Unless the drawer is locked closed, reaching the else branch with no drawer at
                // the start gravity throws IllegalArgumentException.
                if(drawerLayout.isDrawerVisible(GravityCompat.START)&&lockMode!=DrawerLayout.LOCK_MODE_LOCKED_OPEN)drawerLayout.closeDrawer(GravityCompat.START);
                else if(lockMode!=DrawerLayout.LOCK_MODE_LOCKED_CLOSED)drawerLayout.openDrawer(GravityCompat.START);
            }
                break;
            case 7:
            {
                DialogController a3=(DialogController)target;
                // The message template of the clicked button is copied with Message.obtain, so the
                // template can be reused. A click from any other view, or on a button with no
                // message, gives null and sends nothing.
                Message b4=view==a3.positiveButton&&a3.positiveMessage!=null?Message.obtain(a3.positiveMessage):(view==a3.negativeButton&&a3.negativeMessage!=null?Message.obtain(a3.negativeMessage):(view==a3.neutralButton&&a3.neutralMessage!=null?Message.obtain(a3.neutralMessage):null));
                if(b4!=null)b4.sendToTarget();
                // Message 1 carrying the dialog goes to the handler after every click, whether or
                // not a button message was sent.
                a3.handler.obtainMessage(1,a3.dialog).sendToTarget();
            }
                break;
            // Ends the action mode held as target.
            case 8:((ActionMode)target).finish();
            break;
            // Any other action index, negatives included, treats target as a Toolbar and collapses
            // its expanded action view.
            default:
            {
                ((Toolbar)target).collapseActionView();
            }
        }
	}
	
	
	
	
}
