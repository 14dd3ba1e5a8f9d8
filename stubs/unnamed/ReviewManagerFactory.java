package unnamed;

import android.content.Context;

/** Stand-in for the store's in-app review factory (the store can't be reached here). */
public class ReviewManagerFactory {

    /** The review manager for this app. */
    public static ReviewManager a(Context context) {
        return new ReviewManager();
    }
}
