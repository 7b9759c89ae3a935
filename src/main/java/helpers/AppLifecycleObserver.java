package helpers;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.melrelor.finance.loan.emicalculator.MyApplication;

/**
 * Watches the whole app's lifecycle: each time the app comes to the foreground, the app-open ad
 * shows on the current screen if one is ready; if none is, the ads are loaded for next time.
 */
public final class AppLifecycleObserver implements DefaultLifecycleObserver {
    public final MyApplication application;

    public AppLifecycleObserver(MyApplication application) {
        this.application = application;
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        MyApplication application = this.application;
        if (application.appOpenAdManager != null && application.currentActivity != null) {
            // Nothing waits for the ad to finish here.
            application.appOpenAdManager.showAdIfAvailable(application.currentActivity, () -> {
            });
        }
    }
}
