/*
 * A ViewPager2 page-change callback whose three overrides only copy mode into a local and return,
 * so paging events trigger no action. The no-argument constructor sets mode 0; the pager
 * constructor sets mode 1 and does not keep the pager.
 */
package app.ui.callbacks;

import androidx.viewpager2.widget.ViewPager2;

public final class OnboardingPageListener extends ViewPager2.OnPageChangeCallback {
    public final int mode;

    public OnboardingPageListener() {
        mode = 0;
    }

    public OnboardingPageListener(ViewPager2 pager) {
        mode = 1;
    }

    private void ignoreSelected(int position) {}

    private void ignoreScrolled(int position, float offset, int pixels) {}

    private void ignoreReset(int position) {}

    private void ignoreStateChange(int state) {}

    @Override
    public void onPageSelected(int position) {
        int mode = this.mode;
    }

    @Override
    public void onPageScrollStateChanged(int position) {
        int mode = this.mode;
    }

    @Override
    public void onPageScrolled(int position, float offset, int pixels) {
        int mode = this.mode;
    }
}
