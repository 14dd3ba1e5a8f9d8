/*
 * Base class for the screen tests. Before each test it clears the app's static state. launch, tap
 * and tapRow drive screens through Robolectric and then build the screen the tap asked Android to
 * start. After each test it destroys every screen built that way and closes the database. Every
 * screen has to be built through track, which records its controller in one shared list that
 * closeApp empties. After a tap, idle has to run before started reads the request, because some
 * screens are only started from posted work or callbacks.
 */
package com.norroza.gre;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.BillingClient;
import unnamed.WordDatabase;

/** Runs each test on a fresh install, and starts screens as the app's taps ask Android to. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Controllers of every screen built in the current test, in build order; static so the static
     * helpers can add to it, and emptied after each test.
     */
    private static final List<ActivityController<?>> shown = new ArrayList<>();

    /**
     * Records the controller for closeApp and hands it back, so it can wrap a builder chain
     * inline.
     */
    static <T extends Activity> ActivityController<T> track(ActivityController<T> controller) {
        shown.add(controller);
        return controller;
    }

    /**
     * Runs before each test and clears the database instance, the list mode and the paid flag,
     * which are static and would otherwise carry over from the previous test.
     */
    @Before
    public void freshInstall() {
        WordDatabase.instance = null;
        DataHolder.setListMode(null);
        BillingClient.setPaidForTest(false);
    }

    /** Destroys the screens that the test showed, so none of them outlives it. */
    @After
    public void closeApp() {
        for (ActivityController<?> controller : shown) {
            controller.destroy();
        }
        shown.clear();
        // Null when the test never asked for the database.
        if (WordDatabase.instance != null) {
            WordDatabase.instance.close();
        }
    }

    static MainActivity launch() {
        MainActivity activity = track(Robolectric.buildActivity(MainActivity.class).setup()).get();
        idle();
        return activity;
    }

    /** Lets posted work and animations on the main looper run. */
    static void idle() {
        // Advances the main looper's clock by one second and runs everything due by then; work
        // posted further ahead stays queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps the view and returns the screen that the tap started. */
    static <T extends Activity> T tap(Activity from, View view) {
        view.performClick();
        idle();
        return started(from);
    }

    /** Taps the list's row and returns the screen that the tap started. */
    static <T extends Activity> T tapRow(Activity from, ListView list, int position) {
        list.performItemClick(null, position, list.getItemIdAtPosition(position));
        idle();
        return started(from);
    }

    /** Creates and shows the screen that the activity last asked Android to start. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T started(Activity from) {
        // Takes and removes the next queued start request; if the tap started nothing this is null
        // and the next line fails with NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // The cast is unchecked: a screen of another class than the caller expects fails with
            // ClassCastException where the result is assigned.
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // Passing the same intent lets the new screen read the extras the tap put on it.
            T activity = track(Robolectric.buildActivity(screen, intent).setup()).get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Comes back to a screen that another one covered. */
    static void comeBack(Activity activity) {
        // A pause followed by a resume, so a screen that reloads on resume shows data changed
        // while it was covered.
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnResume(activity);
    }

    /** The text under the key ("title" or "detail") in the list screen's row. */
    static String row(ListView list, int position, String key) {
        // Each row item is a map of texts; a key the row lacks makes get return null and toString
        // throw.
        return ((Map<?, ?>) list.getItemAtPosition(position)).get(key).toString();
    }
}
