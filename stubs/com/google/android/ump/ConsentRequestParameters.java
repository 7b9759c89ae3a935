// Stand-in for com.google.android.ump.ConsentRequestParameters of the User Messaging Platform (not served).
package com.google.android.ump;

public class ConsentRequestParameters {
    ConsentRequestParameters() {
    }

    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
