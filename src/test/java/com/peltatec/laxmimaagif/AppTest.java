package com.peltatec.laxmimaagif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * Starts the app as a user does: the manifest's launcher activity, then each activity that the
 * previous one started, built from the intent it started.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @After
    public void tearDownGlide() {
        Glide.tearDown();
    }

    static SplashActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.peltatec.laxmimaagif");
        return start(launcher);
    }

    /** Starts the app and follows the splash button with this id to the screen it opens. */
    static <T extends Activity> T open(int buttonId) {
        SplashActivity splash = launch();
        splash.findViewById(buttonId).performClick();
        return follow(splash);
    }

    /** Taps the grid cell at this position and follows it to the share screen. */
    static ShareActivity tapCell(GridView grid, int position) {
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, 0);
        return follow((Activity) grid.getContext());
    }

    /**
     * Builds and shows the activity that {@code from} started last, and forgets the ones before
     * it (such as the storage request at the start).
     */
    static <T extends Activity> T follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        shadowOf(from).clearNextStartedActivities();
        return start(next);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The request that a chooser started by {@code activity} wraps. */
    static Intent chosen(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** Glide loads on its own threads: idles the main looper until the condition holds. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
