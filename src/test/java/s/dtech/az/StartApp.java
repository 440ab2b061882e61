/*
 * Boots the app under Robolectric with native graphics and reports the screen it ends on. start
 * first points MsgCodes.SERVER_ADD at the server property if one is given. It then opens
 * MainActivity and, when the start property names a class, that activity too, each through open,
 * which follows every activity the opened one starts. Next it pumps the main looper while
 * AsyncTask's pool is busy. Last it prints titles, visible toolbar items, the texts print finds,
 * any showing dialog and the last toast, and renders the window into target/screen.png.
 */
package s.dtech.az;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import s.dtech.az.util.MsgCodes;

/**
 * Starts the app in Robolectric as a device would and prints its screen; not part of the test
 * run. mvn -B test -Dtest=StartApp [-Dstart=ACTIVITY_CLASS] [-Dserver=http://localhost:PORT/]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Set before any activity opens, so every request made during start already goes to the
        // given server.
        if (System.getProperty("server") != null) {
            MsgCodes.SERVER_ADD = System.getProperty("server");
        }
        // The app's start runs first, as it does in the app's process; a named screen opens after it.
        Activity activity = open(new Intent().setClassName("s.dtech.az", "s.dtech.az.activity.MainActivity"));
        // When set, the report describes this screen, or the last one it leads to, instead of the
        // end of MainActivity's chain.
        if (System.getProperty("start") != null) {
            activity = open(new Intent().setClassName("s.dtech.az", System.getProperty("start")));
        }
        // The cast holds because AsyncTask's shared pool is a ThreadPoolExecutor; its active count
        // tells whether background work is still running.
        ThreadPoolExecutor background = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // Runs at least two rounds of 100 ms and at most 100 (about ten seconds), and after the
        // second round stops as soon as no pool thread is active. Idling the main looper each
        // round delivers what tasks post back. For example, a task busy for about 450 ms keeps the
        // loop going until its check at about 500 ms, after five rounds.
        for (int i = 0; i < 100 && (i < 2 || background.getActiveCount() > 0); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("== " + activity.getClass().getName() + ": " + activity.getTitle());
        if (activity instanceof AppCompatActivity) {
            // An AppCompatActivity here must have a support action bar and a view with id toolbar;
            // without either, this line or the next throws NullPointerException.
            System.out.println("title: " + ((AppCompatActivity) activity).getSupportActionBar().getTitle());
            Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
            for (int i = 0; i < menu.size(); i++) {
                if (menu.getItem(i).isVisible()) {
                    System.out.println("menu: " + menu.getItem(i).getTitle());
                }
            }
        }
        View decor = activity.getWindow().getDecorView();
        print(decor);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("-- dialog:");
            print(dialog.getWindow().getDecorView());
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // Real pixels are drawn only because the class runs in NATIVE graphics mode.
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/screen.png");
    }

    /** Opens the screen, then each screen that it starts in turn, until one starts none. */
    private static Activity open(Intent intent) throws Exception {
        // The class comes from the intent's component name, and one that is not an Activity fails
        // asSubclass with ClassCastException. setup drives the activity through create, start,
        // resume and visible. getNextStartedActivity then takes the activity's next pending
        // started intent, so a first screen that starts another is followed to it. An intent
        // without a component ends the chain.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next != null && next.getComponent() != null ? open(next) : activity;
    }

    /**
     * Prints what a user would read, depth first. An ExpandableListView is tested before
     * visibility, so a drawer's group names print even while it is hidden, and its rows are not
     * walked. Any other view that is not VISIBLE ends its branch. A TextView with text prints its
     * class and text, and other ViewGroups recurse into their children.
     */
    private static void print(View view) {
        if (view instanceof ExpandableListView) {
            ExpandableListView drawer = (ExpandableListView) view;
            for (int i = 0; i < drawer.getExpandableListAdapter().getGroupCount(); i++) {
                System.out.println("drawer: " + drawer.getExpandableListAdapter().getGroup(i));
            }
        } else if (view.getVisibility() != View.VISIBLE) {
            return;
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
