/*
 * Buys ad removal from the Removeads screen and checks the next launch. With the billing result
 * left unpaid by freshInstall, the ads stay. With setPaidForTest(true), the banner is gone and no
 * interstitial is loaded.
 */
package com.norroza.gre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import org.junit.Test;

import unnamed.BillingClient;

public class RemoveadsTest extends AppTest {

    private static String buy(MainActivity home) {
        Removeads removeads = tap(home, home.removeAdsCard);
        removeads.findViewById(R.id.buy).performClick();
        // Lets the purchase result arrive before the status is read.
        idle();
        return removeads.status.getText().toString();
    }

    @Test
    public void unpaidPurchaseKeepsTheAds() {
        assertEquals("The purchase was not completed.", buy(launch()));
        MainActivity next = launch();
        assertEquals(View.VISIBLE, next.adView.getVisibility());
        assertNotNull(next.interstitialAd);
    }

    @Test
    public void paidPurchaseRemovesTheAds() {
        BillingClient.setPaidForTest(true);
        assertEquals("The ads are removed.", buy(launch()));
        MainActivity next = launch();
        assertEquals(View.GONE, next.adView.getVisibility());
        assertNull(next.interstitialAd);
        // with no interstitial the card opens its screen in the tap itself
        next.allCard.performClick();
        assertEquals(WordListActivity.class, started(next).getClass());
    }
}
