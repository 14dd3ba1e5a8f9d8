package com.google.android.gms.ads;

/** Stand-in for the ad network's full-screen callback (no ad network can be reached here). */
public abstract class FullScreenContentCallback {

    /** The full-screen ad was dismissed. */
    public void onAdDismissedFullScreenContent() {
    }

    /** The full-screen ad failed to show. */
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
