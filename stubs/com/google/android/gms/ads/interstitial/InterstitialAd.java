/*
 * The unit ID and request are ignored; show displays nothing, unlike the real interstitial.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Stand-in for the ad network's full-screen ad: no ad network can be reached here. It answers as a
 * network that has an ad: the ad loads after the load call returns, and once shown it is dismissed
 * at once, so the app goes on through its dismissed callback.
 */
public class InterstitialAd {

    private FullScreenContentCallback callback;

    /** Loads an ad for the unit and hands it to the callback. */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        // This never calls onAdFailedToLoad.
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new InterstitialAd()));
    }

    /** Sets the callback of the full-screen content. */
    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        callback = fullScreenContentCallback;
    }

    /** Shows the ad, which is dismissed at once. */
    public void show(Activity activity) {
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
