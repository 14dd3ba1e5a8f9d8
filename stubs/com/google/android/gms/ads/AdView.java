/*
 * Loading always succeeds and ignores the request, unlike the real banner view, which can fail to
 * load.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the ad network's banner view: no ad network can be reached here. It answers as a
 * network that has an ad: after loadAd returns, it shows a plain "Ad" placeholder and tells the
 * listener that the ad loaded.
 */
public class AdView extends TextView {

    private AdListener listener;
    private boolean destroyed;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            setText("Ad");
            setGravity(Gravity.CENTER);
            setTextColor(0xFF000000);
            setBackgroundColor(0xFFFFD54F);
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    /** Destroy. */
    public void destroy() {
        // This only stops a pending placeholder.
        destroyed = true;
    }

    /** Pause: the placeholder has nothing to pause. */
    public void pause() {
    }

    /** Resume. */
    public void resume() {
    }
}
