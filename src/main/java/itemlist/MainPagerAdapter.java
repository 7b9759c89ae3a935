package itemlist;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui.itemlist.CalculatorPageFragment;

import com.melrelor.finance.loan.emicalculator.MainActivity;
import com.melrelor.finance.loan.emicalculator.R;

/**
 * The main screen's pages, one tile list of calculators per tab (titles in R.array.tab_titles).
 */
public final class MainPagerAdapter extends FragmentStateAdapter {
    /** The calculator titles of each page, in tab order. */
    public static final int[] PAGES = {R.array.loan_calculators, R.array.investment_calculators, R.array.business_calculators};

    public MainPagerAdapter(MainActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        return CalculatorPageFragment.forPage(PAGES[position]);
    }

    @Override
    public int getItemCount() {
        return PAGES.length;
    }
}
