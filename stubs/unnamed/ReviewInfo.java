package unnamed;

/** Stand-in for the store's in-app review token (the store can't be reached here). */
public class ReviewInfo {
}
