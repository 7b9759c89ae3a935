// Stands in for the settings manager interface of the Google Mobile Ads SDK, whose internals no
// registry serves: the calls that MobileAdsSettingManagerStub decodes.
package app.ads.client;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.bb;
import com.google.android.gms.internal.ads.na;

import java.util.List;

public interface MobileAdsSettingManager {
    void initialize();

    void setAppVolume(float volume);

    void setPlugin(String plugin);

    void setAppMuted(boolean muted);

    void setRequestContext(String text, IObjectWrapper wrapper);

    void setPlaybackContext(String text, IObjectWrapper wrapper);

    float getVolume();

    boolean isAppMuted();

    String getPlugin();

    void setUserId(String userId);

    void setAdListener(bb adapterCreator);

    void setInitializationCallback(na callback);

    List getInitializationStatuses();

    void setDimensions(Dimensions dimensions);

    void resetSettings();

    void setAdInspectorClosedListener(AdInspectorClosedListener listener);

    void setTestMode(boolean testMode);

    void setAppIdentifier(String identifier);
}
