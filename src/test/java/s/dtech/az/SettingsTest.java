/*
 * Tests the settings screen. Picking a theme from a ten-item list stores its colour and recolours
 * this screen and the home toolbar. The notification checkbox mirrors AUTO_NOTI_APP and rewrites
 * it as YES or NO. The AppNext id is shown, the banner follows AD_BANNER, and both up and back
 * close the screen.
 */
package s.dtech.az;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.ActionBar;
import android.widget.Button;
import android.widget.CheckBox;

import org.junit.Test;

import s.dtech.az.activity.HomeActivity;
import s.dtech.az.activity.SettingsActivity;
import s.dtech.az.util.SPHandler;

public class SettingsTest extends AppTestBase {

    @Test
    public void pickedThemeIsStoredAndColoursTheScreens() {
        SettingsActivity settings = open(SettingsActivity.class);
        assertEquals("Settings", settings.getSupportActionBar().getTitle().toString());
        settings.findViewById(R.id.btnSetTheme).performClick();
        AlertDialog themes = lastAlert();
        assertEquals(10, themes.getListView().getAdapter().getCount());
        // Item 4 is the fifth theme; its colour text goes into COLOR_SELECT and is applied to the
        // button text and the lblTheme background.
        shadowOf(themes).clickOnItem(4);

        int color5 = Color.parseColor("#283593");
        // The values are compared as parsed ints, so any equivalent colour text in storage passes.
        assertEquals(color5, Color.parseColor(SPHandler.getSP(SPHandler.COLOR_SELECT)));
        assertEquals(color5, ((Button) settings.findViewById(R.id.btnSetTheme)).getCurrentTextColor());
        assertEquals(color5, ((ColorDrawable) settings.findViewById(R.id.lblTheme).getBackground()).getColor());
        // A screen opened afterwards reads the stored colour, which shows the choice persists
        // beyond settings.
        assertEquals(color5, ((ColorDrawable) open(HomeActivity.class).findViewById(R.id.toolbar).getBackground()).getColor());
    }

    @Test
    public void notificationBoxAppIdAndBanner() {
        SPHandler.setSP(SPHandler.AUTO_NOTI_APP, "no");
        SPHandler.setSP(SPHandler.APP_NEXT_APP_ID, "nx-1");
        SPHandler.setSP(SPHandler.AD_BANNER, "set-b");
        SettingsActivity settings = open(SettingsActivity.class);
        CheckBox box = settings.findViewById(R.id.chkViewNotification);
        // Lower-case "no" reads as unchecked and is rewritten as "NO" on open; a click flips it to
        // "YES".
        assertFalse(box.isChecked());
        assertEquals("NO", SPHandler.getSP(SPHandler.AUTO_NOTI_APP));
        box.performClick();
        assertEquals("YES", SPHandler.getSP(SPHandler.AUTO_NOTI_APP));
        assertEquals("nx-1", text(settings, R.id.lblData));
        assertEquals("Ad: set-b", banner(settings));

        // An empty flag defaults to checked and YES, and the text "null" counts as no banner id,
        // which leaves the banner text empty.
        SPHandler.setSP(SPHandler.AUTO_NOTI_APP, "");
        SPHandler.setSP(SPHandler.AD_BANNER, "null");
        settings = open(SettingsActivity.class);
        assertTrue(((CheckBox) settings.findViewById(R.id.chkViewNotification)).isChecked());
        assertEquals("YES", SPHandler.getSP(SPHandler.AUTO_NOTI_APP));
        assertEquals("", banner(settings));
    }

    @Test
    public void upAndBackCloseTheScreen() {
        SettingsActivity settings = open(SettingsActivity.class);
        // DISPLAY_HOME_AS_UP must be set for the up arrow, and the home menu id then finishes the
        // screen.
        assertTrue((settings.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        shadowOf(settings).clickMenuItem(android.R.id.home);
        assertTrue(settings.isFinishing());
        settings = open(SettingsActivity.class);
        settings.onBackPressed();
        assertTrue(settings.isFinishing());
    }
}
