// Stands in for the initialization callback interface of the Google Mobile Ads SDK, whose
// internals no registry serves.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface na extends IInterface {
}
