/*
 * Sets up the shared FirebaseRemoteConfig on construction: first a minimum fetch interval, then
 * defaults parsed from an XML resource as key and value text inside entry elements. The map goes
 * to setDefaultsAsync even if parsing stops on an error, so entries read before the failure still
 * apply. fetch() runs fetchAndActivate and publishes the outcome through data.
 */
package app.remoteconfig;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * On construction this sets the minimum fetch interval and loads key/value defaults from an XML
 * resource into the config's defaults. fetch() fetches and activates the remote values.
 */
public class RemoteConfigViewModel extends ViewModel {
   public final String tag;
   public final MutableLiveData<Boolean> data;
   public final FirebaseRemoteConfig remoteConfig;

   public RemoteConfigViewModel() {
      this.tag = RemoteConfigViewModel.class.getSimpleName();
      this.data = new MutableLiveData<>();
      FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
      this.remoteConfig = config;
      // Remote values are fetched again at most every 300 seconds.
      config.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(300L).build());
      Context context = FirebaseApp.getInstance().getApplicationContext();
      // Maps key text to value text; a key repeated in a later entry keeps the last value, because
      // put overwrites.
      HashMap defaults = new HashMap();

      StringBuilder message;
      try {
         Resources resources = context.getResources();
         if (resources == null) {
            Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
         } else {
            XmlPullParser parser = resources.getXml(2132082690);
            String tagName = null;
            String key = null;
            String value = null;

            // Event codes follow XmlPullParser: 1 is END_DOCUMENT and ends the loop, 2 START_TAG,
            // 3 END_TAG, 4 TEXT.
            for(int eventType = parser.getEventType(); eventType != 1; eventType = parser.next()) {
               if (eventType == 2) {
                  tagName = parser.getName();
               } else if (eventType == 3) {
                  // Closing an entry commits the pending pair:
                  // <entry><key>a</key><value>b</value></entry> stores a mapped to b, while an
                  // entry missing either tag logs a warning and stores nothing.
                  if (parser.getName().equals("entry")) {
                     if (key == null || value == null) {
                        Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                     } else {
                        defaults.put(key, value);
                     }

                     // Cleared after every entry, valid or not, so one entry's key never pairs
                     // with the next entry's value.
                     key = null;
                     value = null;
                  }

                  // With the tag name cleared, text after a closing tag hits the continue below
                  // rather than being taken as key or value text.
                  tagName = null;
               } else {
                  if (eventType != 4 || tagName == null) {
                     continue;
                  }

                  // The hash test narrows and the equals call confirms, so only the exact names
                  // key (0) and value (1) are accepted; text inside any other tag logs a warning.
                  byte tagIndex = -1;
                  int hash = tagName.hashCode();
                  if (hash != 106079) {
                     if (hash == 111972721 && tagName.equals("value")) {
                        tagIndex = 1;
                     }
                  } else if (tagName.equals("key")) {
                     tagIndex = 0;
                  }

                  if (tagIndex != 0) {
                     if (tagIndex != 1) {
                        Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                     } else {
                        value = parser.getText();
                     }
                  } else {
                     key = parser.getText();
                  }
               }
            }
         }
      } catch (XmlPullParserException | IOException e) {
         StringBuilder errorMessage = new StringBuilder();
         errorMessage.append("Encountered an error while parsing the defaults XML file.");
         Log.e("FirebaseRemoteConfig", errorMessage.toString(), e);
      }

      // Outside the try, so a partial map from a failed parse, or an empty one when resources are
      // null, is still set.
      config.setDefaultsAsync(defaults);
   }

   /** Fetches and activates the remote values; data then holds whether that worked. */
   public final void fetch() {
      this.remoteConfig.fetchAndActivate().addOnCompleteListener(task -> this.data.setValue(task.isSuccessful()));
   }
}
