package fade;

import android.view.View;

/**
 * A view faded in or out by an animator.
 */
public final class FadeTarget extends BaseFadeTarget {

    public FadeTarget(View view) {
        super(view);
    }
}
