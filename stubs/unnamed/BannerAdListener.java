package unnamed;

/** Stand-in for the ad network's banner listener (no ad network can be reached here). */
public abstract class BannerAdListener {

    /** The banner failed to load. */
    public void g(LoadAdError loadAdError) {
    }

    /** The banner loaded. */
    public void p() {
    }
}
