package strategies;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.melrelor.finance.loan.emicalculator.R;

/**
 * Titles the main screen's tabs from R.array.tab_titles. Kind 7 is the main screen's tabs, the
 * only kind there is.
 */
public final class TabConfigStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;

    public TabConfigStrategy(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setText(tab.parent.getResources().getStringArray(R.array.tab_titles)[position]);
    }
}
