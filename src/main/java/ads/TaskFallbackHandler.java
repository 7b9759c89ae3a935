package ads;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import com.google.android.gms.tasks.Task;

import taskflow.TaskContinuation;

/**
 * Serves two roles, chosen by the constructor. Built with an AdManager, it is an Observer. Built
 * with a Context and an Intent, it is a task continuation.
 */
public final class TaskFallbackHandler implements Observer<Boolean>, TaskContinuation {
    public final Object owner;
    public final boolean flag;
    public final Object payload;

    public TaskFallbackHandler(AdManager owner, boolean shouldHideShimmer, View shimmerView) {
        this.owner = owner;
        this.flag = shouldHideShimmer;
        this.payload = shimmerView;
    }

    public TaskFallbackHandler(Context context, Intent intent, boolean twaTermsAccepted) {
        this.owner = context;
        this.payload = intent;
        this.flag = twaTermsAccepted;
    }


    @Override
    public void onChanged(Boolean canRequest) {
        // Valid only for the AdManager constructor; otherwise this cast throws ClassCastException.
        AdManager manager=(AdManager) owner;
        manager.getClass();
        if (canRequest) {
            boolean hidden = flag;
            if (hidden) {
                AdManager.hideShimmer((View) payload);
            }
        }
    }

    @Override
    public Object then(Task task) {

        // result code 402 triggers the fallback start
        if (platform.SdkCheck.isSupported() && ((Integer) task.g()).intValue() == 402) {
            return intents.IntentTasks.start((Context) owner, (Intent) payload,flag).k(new executors.TaskExecutor(0), new continuations.ResultContinuation(15));
        }
        // Any other result passes the original task through unchanged.
        return task;
    }
}
