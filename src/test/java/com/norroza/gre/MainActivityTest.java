/*
 * Checks the home screen: its toolbar, cards and banner, the screen and list mode each card opens,
 * the drawer items, the review request, and that the list mode survives recreation. Drawer items
 * that open a screen wait for the drawer to finish closing, so those checks run the slide
 * animation with slide before reading the start request. Dark mode finishes the activity and
 * starts a new one, so the later checks go through the started copy.
 */
package com.norroza.gre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

public class MainActivityTest extends AppTest {

    @Test
    public void launchShowsToolbarCardsAndBanner() {
        MainActivity activity = launch();
        assertEquals("GRE Words", activity.getSupportActionBar().getTitle());
        // The card ids don't follow the labels, so ids and labels are paired by index; each label
        // is the card's first child.
        int[] cards = {R.id.cardviewAll, R.id.cardviewFavorites, R.id.cardviewNotMastered, R.id.cardviewMastered,
                R.id.cardviewFlash, R.id.cardviewrate, R.id.cardviewroot, R.id.cardviewremoveads,
                R.id.cardviewhighfreqnot, R.id.cardviewGroup};
        String[] labels = {"All Words", "Favorites", "Not Mastered", "Flash Cards", "Test", "Rate the App",
                "Root Words", "Remove Ads", "Mastered Words", "Word Groups"};
        for (int i = 0; i < cards.length; i++) {
            CardView card = activity.findViewById(cards[i]);
            assertEquals(labels[i], ((TextView) card.getChildAt(0)).getText().toString());
        }
        // freshInstall leaves the app unpaid, so the banner shows.
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
        assertEquals("Ad", activity.adView.getText().toString());
    }

    @Test
    public void eachCardOpensItsScreen() {
        MainActivity activity = launch();
        // The interstitial is loaded at launch and is null once used, so only the first card tap
        // passes through it.
        assertNotNull(activity.interstitialAd);
        // the first word list opens from the interstitial's dismissed callback
        assertEquals(WordListActivity.class, tap(activity, activity.allCard).getClass());
        assertEquals(1, (int) DataHolder.getListMode());
        assertNull(activity.interstitialAd);

        CardView[] listCards = {activity.favoritesCard, activity.notMasteredCard, activity.highFreqCard, activity.rootCard};
        // Parallel to listCards: the list mode each of those cards sets before opening the word
        // list.
        int[] modes = {2, 3, 10, 9};
        for (int i = 0; i < modes.length; i++) {
            assertEquals(WordListActivity.class, tap(activity, listCards[i]).getClass());
            assertEquals(modes[i], (int) DataHolder.getListMode());
        }
        assertEquals(GroupListActivity.class, tap(activity, activity.groupCard).getClass());
        assertEquals(12, (int) DataHolder.getListMode());
        assertEquals(FlashCardsActivity.class, tap(activity, activity.masteredCard).getClass());
        assertEquals(test.class, tap(activity, activity.flashCard).getClass());
        assertEquals(Removeads.class, tap(activity, activity.removeAdsCard).getClass());

        // The rate card starts a view intent with no component, so started can't build a screen
        // from it; the intent is read directly instead.
        activity.rateCard.performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.example.gre", rate.getDataString());
    }

    @Test
    public void drawerSharesOpensSettingsAndPolicyAndTogglesDarkMode() {
        MainActivity activity = launch();
        ListView drawer = activity.navList;

        // Item 0 shares at once, without the drawer being open.
        drawer.performItemClick(null, 0, 0);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Check out this app"));

        activity.drawerLayout.openDrawer(GravityCompat.START);
        slide(activity);
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        drawer.performItemClick(null, 1, 1);
        // Right after the tap nothing is queued yet; the start only follows the slide below.
        assertNull("settings wait for the drawer to close", shadowOf(activity).peekNextStartedActivity());
        slide(activity);
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertEquals(SettingsActivity.class, started(activity).getClass());

        activity.drawerLayout.openDrawer(GravityCompat.START);
        slide(activity);
        drawer.performItemClick(null, 2, 2);
        slide(activity);
        assertEquals("https://policy.example/home", shadowOf(activity).getNextStartedActivity().getDataString());

        // Item 3 stores the inverted dark preference and finishes this activity; the activity it
        // starts is the recreated home screen.
        drawer.performItemClick(null, 3, 3);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("dark", false));
        assertTrue(activity.isFinishing());
        MainActivity dark = started(activity);
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                dark.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        // The same colour resource resolves to its night value here and to its day value after the
        // toggle back.
        assertEquals(0xFF37474F, dark.getColor(R.color.cardviewbackground));

        dark.navList.performItemClick(null, 3, 3);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("dark", true));
        assertEquals(0xFFFFFFFF, started(dark).getColor(R.color.cardviewbackground));
    }

    @Test
    public void reviewIsRequestedOnEverySixthLaunchCount() {
        // the count starts at 3, so the fourth launch reads 6
        for (int launches = 1; launches <= 4; launches++) {
            launch();
            // the review library logs each request; with no store here the flow itself can't open
            assertEquals(launches == 4 ? 1 : 0, ShadowLog.getLogsForTag("PlayCore").stream()
                    .filter(log -> log.msg.contains("requestInAppReview")).count());
            // Launch 1 reads 3 and stores 4, while launch 4 reads 6, a multiple of six, asks for
            // the review and stores 7. The log count builds up over the test, so it stays 0 until
            // launch 4.
            assertEquals(String.valueOf(3 + launches), PreferenceManager
                    .getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("timesopened", null));
        }
    }

    @Test
    public void listModeSurvivesRecreation() {
        // Built by hand so the controller is at hand for saveInstanceState.
        ActivityController<MainActivity> controller = track(Robolectric.buildActivity(MainActivity.class).setup());
        idle();
        // This card sets list mode 3.
        controller.get().notMasteredCard.performClick();
        Bundle state = new Bundle();
        controller.saveInstanceState(state);
        // Cleared so the check below can only pass if the mode is read back from the saved bundle.
        DataHolder.setListMode(null);
        track(Robolectric.buildActivity(MainActivity.class).setup(state));
        assertEquals(3, (int) DataHolder.getListMode());
    }

    /** Runs the drawer's slide to its end, frame by frame, as the screen's drawing would. */
    private static void slide(MainActivity activity) {
        // 60 frames of 16 ms cover 960 ms; computeScroll moves the drawer one step per frame,
        // since nothing draws it here.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.drawerLayout.computeScroll();
        }
    }
}
