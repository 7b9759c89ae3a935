package app.remoteconfig;

import executors.ImmediateExecutor;

import builders.ConfigContainerBuilder;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import androidx.lifecycle.C_2;
import androidx.lifecycle.W_2;

import callbacks.ResultCallback;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.ads.d0_2;

import config.RemoteConfig;

import configdata.ConfigContainer;
import configdata.FetchSettings;

import work.ConfigTask;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * On construction this starts a ConfigTask and loads key/value defaults from an XML resource into
 * the config's defaults cache.
 */
public class RemoteConfigViewModel extends W_2 {
   public final String tag;
   public final C_2 data;
   public final RemoteConfig remoteConfig;

   public RemoteConfigViewModel() {
      this.tag = RemoteConfigViewModel.class.getSimpleName();
      this.data = new C_2();
      RemoteConfig config = RemoteConfig.getInstance();
      this.remoteConfig = config;
      d0_2 settingsTemplate = new d0_2();
      int[] intervals = FetchSettings.intervals;
      // The template's a (300) is copied into a fresh d0_2, which goes to ConfigTask with mode 2.
      settingsTemplate.a = 300L;
      d0_2 settings = new d0_2();
      settings.a = settingsTemplate.a;
      c_2.e(config.executor, new ConfigTask(config, 2, settings));
      Context context = config.context;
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

            // Event codes are the XmlPullParser constants: 1 END_DOCUMENT, 2 START_TAG, 3 END_TAG,
            // 4 TEXT.
            for(int eventType = parser.getEventType(); eventType != 1; eventType = parser.next()) {
               if (eventType == 2) {
                  tagName = parser.getName();
               } else if (eventType == 3) {
                  // An entry is stored only if both key and value were seen. Both are reset either
                  // way, so a half-filled entry never mixes into the next one. A repeated key
                  // overwrites the earlier value.
                  if (parser.getName().equals("entry")) {
                     if (key == null || value == null) {
                        Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                     } else {
                        defaults.put(key, value);
                     }

                     key = null;
                     value = null;
                  }

                  // Clearing tagName on every end tag means text between tags is never taken as a
                  // key or value.
                  tagName = null;
               } else {
                  if (eventType != 4 || tagName == null) {
                     continue;
                  }

                  // The hashCode test is only a quick filter. equals still confirms the name, so a
                  // hash collision cannot select the wrong tag.
                  byte tagIndex = -1;
                  int hash = tagName.hashCode();
                  if (hash != 106079) {
                     if (hash == 111972721 && tagName.equals("value")) {
                        tagIndex = 1;
                     }
                  } else if (tagName.equals("key")) {
                     tagIndex = 0;
                  }

                  // Text inside any tag other than key or value only logs a warning.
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
         // A parse or IO error stops reading, but the defaults collected so far are still built
         // and stored below.
         StringBuilder errorMessage = new StringBuilder();
         errorMessage.append("Encountered an error while parsing the defaults XML file.");
         Log.e("FirebaseRemoteConfig", errorMessage.toString(), e);
      }

      ConfigContainer container;
      try {
         ConfigContainerBuilder builder = ConfigContainer.newBuilder();
         builder.configs = new JSONObject(defaults);
         container = builder.build();
      } catch (JSONException e) {
         message = new StringBuilder();
         message.append("The provided defaults map could not be processed.");
         Log.e("FirebaseRemoteConfig", message.toString(), e);
         c_2.j(null);
         return;
      }

      // The store's result is handed to ResultCallback(21) on ImmediateExecutor.
      config.defaultsCache.put(container).l(ImmediateExecutor.INSTANCE, new ResultCallback(21));
   }
}
