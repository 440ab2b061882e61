/*
 * Base for the Robolectric tests here. Before each test it takes the application, resets
 * SPHandler's static context so preferences bind to this test's application, and routes AsyncTasks
 * into a paused executor. The static helpers open screens, follow started intents, press dialog
 * buttons and read view text, so the tests stay short.
 */
package s.dtech.az;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import s.dtech.az.util.SPHandler;

/** Fresh preferences for each test, and AsyncTasks that run only when a test lets them. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected Application app;
    /**
     * Queued background work waits here until runAll; the main looper still has to idle before
     * results posted back to the UI arrive.
     */
    protected final PausedExecutorService background = new PausedExecutorService();

    @Before
    public void setUpApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // SPHandler keeps the first context it is given: drop the one of an earlier test.
        Field context = SPHandler.class.getDeclaredField("context");
        context.setAccessible(true);
        // The target is null because the field is static.
        context.set(null, null);
        // Runs after the reset so this test's application becomes the context that is kept.
        SPHandler.setApplicationContext(app);
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    protected static <T extends Activity> T open(Class<T> screen) {
        // setupActivity takes the screen through create, start and resume and makes it visible, so
        // all of its onCreate work is done on return.
        return Robolectric.setupActivity(screen);
    }

    /** The screen that from started last, checked to be of the given class, opened. */
    protected static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Takes and removes the next started intent, so each call sees a later one; if nothing was
        // started the intent is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The target is built with that intent so its extras, such as VAL, reach onCreate.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected void offline() {
        // A null active network makes Utils.isConnectedToInternet report offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    protected void finishBackgroundWork() {
        background.runAll();
        // Results that background tasks post to the main thread arrive only after the looper
        // idles.
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses a button of an AlertDialog; its handler runs on the main looper. */
    protected static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // In paused looper mode the click's handler runs only once the looper idles.
        idle();
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The text of the banner that AdMOB put into the screen's llAdView. */
    protected static String banner(Activity screen) {
        // Casts llAdView's first child to TextView and returns its text, e.g. "Ad: b0" when
        // AD_BANNER holds b0; the text is empty when the stored id was rejected.
        return ((TextView) ((ViewGroup) screen.findViewById(R.id.llAdView)).getChildAt(0)).getText().toString();
    }

    protected static AlertDialog lastAlert() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }
}
