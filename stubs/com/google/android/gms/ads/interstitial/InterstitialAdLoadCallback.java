package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/** Stand-in for the ad network's interstitial load callback (no ad network can be reached here). */
public abstract class InterstitialAdLoadCallback {

    /** The interstitial failed to load. */
    public abstract void onAdFailedToLoad(LoadAdError loadAdError);

    /** The interstitial loaded. */
    public abstract void onAdLoaded(InterstitialAd ad);
}
