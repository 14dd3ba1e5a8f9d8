package com.google.android.gms.ads;

/** Stand-in for the ad network's banner listener (no ad network can be reached here). */
public abstract class AdListener {

    /** The banner failed to load. */
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    /** The banner loaded. */
    public void onAdLoaded() {
    }
}
