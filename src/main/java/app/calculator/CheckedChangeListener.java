package app.calculator;

import android.widget.CompoundButton;

/**
 * The switch of a CalculatorFragment (index 0). Chip's own forwarding listener, which shared this
 * class, is Chip's again.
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
        CalculatorFragment fragment = (CalculatorFragment) this.target;
        // Set before refresh() so that refresh sees the new state.
        fragment.ifOneSelected = bl;
        if (bl) {
            fragment.hiddenLayout.setVisibility(0);
        } else {
            // INVISIBLE keeps the layout's space, so the screen does not shift when it toggles.
            fragment.hiddenLayout.setVisibility(4);
        }
        fragment.setupRecyclerView();
    }
}
