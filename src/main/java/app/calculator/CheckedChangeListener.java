/*
 * Routes a check-state change by the index it was built with: it either forwards the event to the
 * listener a Chip already holds, or records the new state on a depreciation screen, shows or hides
 * that screen's hidden layout and rebuilds its list.
 */
package app.calculator;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipAccess;

/**
 * With index 0 the target is a DepreciationFragment. With any other index it must be a Chip, or the
 * cast throws.
 */
public final class CheckedChangeListener
implements CompoundButton.OnCheckedChangeListener {
    public final int switch_field;
    public final Object target;

    public CheckedChangeListener(int n, Object object) {
        this.switch_field = n;
        this.target = object;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean bl) {
        int n = this.switch_field;
        if (n != 0) {
            CompoundButton.OnCheckedChangeListener listener = ChipAccess.getOnCheckedChangeListener((Chip) this.target);
            if (listener != null) {
                listener.onCheckedChanged(compoundButton, bl);
            }
            return;
        }
        DepreciationFragment fragment = (DepreciationFragment) this.target;
        fragment.ifOneSelected = bl;
        if (bl) {
            // 0 is View.VISIBLE and 4 is View.INVISIBLE, so an unchecked state hides the layout
            // but keeps its space.
            fragment.hiddenLayout.setVisibility(0);
        } else {
            fragment.hiddenLayout.setVisibility(4);
        }
        // The list is rebuilt after ifOneSelected is stored, so the rebuild sees the new state.
        fragment.setupRecyclerView();
    }
}
