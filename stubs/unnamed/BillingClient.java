package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the store's billing service, which can't be reached here. Every purchase answers
 * unpaid; only a test's own call to setPaidForTest makes it answer paid.
 */
public final class BillingClient {

    /** Told whether the purchase was paid. */
    public interface PurchaseListener {
        void onPurchase(boolean paid);
    }

    private static boolean paid;

    private BillingClient() {
    }

    /** For tests only. */
    public static void setPaidForTest(boolean value) {
        paid = value;
    }

    /** Asks the store to sell the product; the answer comes after this call returns. */
    public static void purchase(Activity activity, String productId, PurchaseListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onPurchase(paid));
    }
}
