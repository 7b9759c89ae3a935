// Stands in for the overlay of the Google Mobile Ads SDK that runs a full-screen ad inside its ad
// activity, whose internals no registry serves: the activity it runs in and its state, which its
// close button (SharedClickListener case 3) sets to 2 before it finishes the activity.
package activity;

import android.app.Activity;

public final class ScreenController {
    public final Activity activity;
    public int state;

    public ScreenController(Activity activity) {
        this.activity = activity;
    }
}
