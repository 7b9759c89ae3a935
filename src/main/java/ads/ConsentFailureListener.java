/*
 * Lets one object serve as the failure listener for both the consent-info update and the
 * consent-form load of one ConsentFlow.
 */
package ads;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import consent.ConsentFlow;

/**
 * Either consent failure is logged and then proceed is called, so the flow continues without a
 * consent update.
 */
public final class ConsentFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener,
        UserMessagingPlatform.OnConsentFormLoadFailureListener {

    /**
     * The flow both callbacks resume; it is set once in the constructor.
     */
    public final ConsentFlow owner;

    public ConsentFailureListener(ConsentFlow owner) {
        this.owner=owner;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
      ConsentFlow flow = owner;
        Log.e("GDPR", "Consent info update failed: " + error.message);
        // Nothing in this listener retries or records the failure beyond the log line.
        flow.proceed();
    }

    @Override
    public void onConsentFormLoadFailure(FormError error) {
        ConsentFlow flow = owner;
        Log.e("GDPR", "Consent form load failed: " + error.message);
        flow.proceed();
    }
}
