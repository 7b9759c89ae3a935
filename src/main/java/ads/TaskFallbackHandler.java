/*
 * Has two unrelated roles, chosen by which constructor is used. Built with an AdManager, it acts
 * as an Observer<Boolean> that hides the shimmer view when a failure flag turns true and
 * shouldHideShimmer was set. Built with a Context and Intent, it acts as a Task Continuation that
 * hands the intent to FcmBroadcastProcessor when the task result is 402 on Android O or later.
 */
package ads;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FcmBroadcastProcessor;

public final class TaskFallbackHandler implements Observer<Boolean>, Continuation {
    /**
     * Holds an AdManager or a Context depending on the constructor. Each method casts it to the
     * type it needs, so an instance only works in the role its constructor set up.
     */
    public final Object owner;
    public final boolean flag;
    public final Object payload;

    public TaskFallbackHandler(AdManager owner, boolean shouldHideShimmer, View shimmerView) {
        this.owner = owner;
        this.flag = shouldHideShimmer;
        this.payload = shimmerView;
    }

    /**
     * twaTermsAccepted is stored in flag, which only onChanged reads.
     */
    public TaskFallbackHandler(Context context, Intent intent, boolean twaTermsAccepted) {
        this.owner = context;
        this.payload = intent;
        this.flag = twaTermsAccepted;
    }


    @Override
    public void onChanged(Boolean failed) {
        AdManager manager=(AdManager) owner;
        manager.getClass();
        // A null Boolean throws when unboxed; false does nothing, and true hides the shimmer only
        // if the flag was set at construction.
        if (failed) {
            boolean hidden = flag;
            if (hidden) {
                AdManager.hideShimmer((View) payload);
            }
        }
    }

    @Override
    public Object then(Task task) {

        // result code 402 triggers the fallback start
        if (PlatformVersion.isAtLeastO() && ((Integer) task.getResult()).intValue() == 402) {
            return new FcmBroadcastProcessor((Context) owner).process((Intent) payload);
        }
        // In every other case the original task is returned unchanged, keeping its result for the
        // next step.
        return task;
    }
}
