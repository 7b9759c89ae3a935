package ads;

import app.ads.client.ErrorInfo;

import android.util.Log;

import consent.ConsentFlow;
import gdpr.ConsentFormListener;

/**
 * Either consent failure is logged and then proceed is called, so the flow continues without a
 * consent update.
 */
public final class ConsentUpdateListener implements ConsentFormListener {

    public final ConsentFlow owner;

    public ConsentUpdateListener(ConsentFlow owner) {
        this.owner=owner;
    }

    public void onUpdateFailed(ErrorInfo error) {
      ConsentFlow flow = owner;
        Log.e("GDPR", "Consent info update failed: " + error.message);
        flow.proceed();
    }

    @Override
    public void onFormLoadFailure(ErrorInfo error) {
        ConsentFlow flow = owner;
        Log.e("GDPR", "Consent form load failed: " + error.message);
        flow.proceed();
    }
}
