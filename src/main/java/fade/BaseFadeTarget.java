package fade;

import android.view.View;

/**
 * Holds the view whose alpha a fade animation sets.
 */
public abstract class BaseFadeTarget {
    public final View view;

    protected BaseFadeTarget(View view) {
        this.view = view;
    }
}
