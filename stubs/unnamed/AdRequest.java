package unnamed;

/** Stand-in for the ad network's ad request: no ad network can be reached here, so it carries nothing. */
public class AdRequest {

    /** The request's builder. */
    public static class a {
        /** Builds the request. */
        public AdRequest c() {
            return new AdRequest();
        }
    }
}
