/*
 * Callback interface whose single method receives a Wb result object.
 */
package app.ads.callback;

import com.google.android.gms.internal.ads.Wb;

public interface AdCallback {
   void onResult(Wb result);
}
