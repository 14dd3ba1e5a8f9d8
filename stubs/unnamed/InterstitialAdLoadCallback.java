package unnamed;

/** Stand-in for the ad network's interstitial load callback (no ad network can be reached here). */
public abstract class InterstitialAdLoadCallback {

    /** The interstitial failed to load. */
    public abstract void a(LoadAdError loadAdError);

    /** The interstitial loaded; it is handed on as the argument. */
    public abstract void b(Object ad);
}
