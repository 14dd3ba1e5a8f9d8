package unnamed;

import android.app.Activity;
import android.widget.Toast;

/**
 * Stand-in for the store's in-app review manager: the store can't be reached here. A request
 * always succeeds, and the review flow is a plain toast asking for a rating.
 */
public class ReviewManager {

    /** Requests the review flow. */
    public Task b() {
        return new Task(new ReviewInfo());
    }

    /** Launches the review flow. */
    public Task a(Activity activity, ReviewInfo reviewInfo) {
        Toast.makeText(activity, "Enjoying the app? Rate it in the store.", Toast.LENGTH_LONG).show();
        return new Task(reviewInfo);
    }
}
