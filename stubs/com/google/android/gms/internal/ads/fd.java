// Stands in for the binder side of the rewarded-ad load callback of the Google Mobile Ads SDK,
// whose internals no registry serves.
package com.google.android.gms.internal.ads;

import app.ads.client.AdRequestInfo;

public abstract class fd {

    /** The ad loaded. */
    public abstract void g();

    /** The ad failed to load, with its error. */
    public abstract void r(AdRequestInfo error);

    /** The ad failed to load, with an error code alone. */
    public abstract void z(int errorCode);
}
