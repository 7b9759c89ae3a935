/*
 * Three static helpers: emptySignals builds AdSelectionSignals from an empty JSON object, noOp
 * does nothing, and setBuilderContext hands a Context to an AudioTrack.Builder.
 */
package app.ads;

import android.adservices.common.AdSelectionSignals;
import android.content.Context;
import android.media.AudioTrack;

public abstract class AdSignalUtils {
   public static AdSelectionSignals emptySignals() {
      return AdSelectionSignals.fromString("{}");
   }

   public static void noOp() {
   }

   public static void setBuilderContext(AudioTrack.Builder builder, Context context) {
      builder.setContext(context);
   }
}
