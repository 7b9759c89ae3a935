// Stands in for the mediation adapter creator interface of the Google Mobile Ads SDK, whose
// internals no registry serves.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface bb extends IInterface {
}
