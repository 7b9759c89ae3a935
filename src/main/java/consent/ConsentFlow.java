package consent;

import ads.ConsentFailureListener;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

/**
 * The consent step before ads are requested: asks the User Messaging Platform whether consent is
 * needed, shows its form when it is, and then proceeds to next. A failure proceeds as well.
 */
public final class ConsentFlow {
    public final Activity activity;
    public final Runnable next;

    public ConsentFlow(Activity activity, Runnable next) {
        this.activity = activity;
        this.next = next;
    }

    public void start() {
        ConsentInformation information = UserMessagingPlatform.getConsentInformation(this.activity);
        ConsentFailureListener onFailure = new ConsentFailureListener(this);
        information.requestConsentInfoUpdate(this.activity, new ConsentRequestParameters.Builder().build(), () -> {
            if (information.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                UserMessagingPlatform.loadConsentForm(this.activity,
                        form -> form.show(this.activity, error -> proceed()), onFailure);
            } else {
                proceed();
            }
        }, onFailure);
    }

    public void proceed() {
        this.next.run();
    }
}
