/*
 * Its builder has no targeting setters, unlike the real SDK.
 */
package com.google.android.gms.ads;

/** Stand-in for the ad network's ad request: no ad network can be reached here, so it carries nothing. */
public class AdRequest {

    /** The request's builder. */
    public static class Builder {
        /** Builds the request. */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
