/*
 * Robolectric tests for the advertise list screen, its hidden account gate, the ad-status screen
 * and the DataManager tables. Screens are opened through AppTestBase, and the database tests call
 * Utils.init first so DataManager has an open connection. The assertions read the action bar
 * title, adapter counts, toasts and dialogs to follow each flow.
 */
package s.dtech.az;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import s.dtech.az.activity.ShowAllAddStatus;
import s.dtech.az.add.MainAdvertiseActivity;
import s.dtech.az.model.AdverList;
import s.dtech.az.model.AllContacts;
import s.dtech.az.util.DataManager;
import s.dtech.az.util.MsgCodes;
import s.dtech.az.util.SPHandler;
import s.dtech.az.util.Utils;

public class AdListTest extends AppTestBase {

    /**
     * The screen writes its row count into the action bar title, e.g. "All (100)".
     */
    private static String title(MainAdvertiseActivity ads) {
        return ads.getSupportActionBar().getTitle().toString();
    }

    @Test
    public void listSeedsAHundredRowsAddsAndTrims() {
        // A fresh list shows 100 rows. menu_sub brings the count down to 59 and menu_plus then
        // adds 100, giving 159, and the list adapter must match the title.
        MainAdvertiseActivity ads = open(MainAdvertiseActivity.class);
        assertEquals("All (100)", title(ads));
        assertEquals(100, ((ListView) ads.findViewById(R.id.listOppo)).getAdapter().getCount());
        shadowOf(ads).clickMenuItem(R.id.menu_sub);
        assertEquals("All (59)", title(ads));
        shadowOf(ads).clickMenuItem(R.id.menu_plus);
        assertEquals("All (159)", title(ads));
        assertEquals(159, ((ListView) ads.findViewById(R.id.listOppo)).getAdapter().getCount());
    }

    /** Taps one to three toast; the fourth asks for the password, which a wrong one resets. */
    private Dialog tapAccountUntilAsked(MainAdvertiseActivity ads) {
        for (int tap = 1; tap <= 3; tap++) {
            // Cleared before each tap so the assertion reads this tap's toast and not an earlier
            // one.
            ShadowToast.reset();
            shadowOf(ads).clickMenuItem(R.id.menu_myacc);
            assertEquals("Not available, error..", ShadowToast.getTextOfLatestToast());
        }
        shadowOf(ads).clickMenuItem(R.id.menu_myacc);
        Dialog auth = ShadowDialog.getLatestDialog();
        assertEquals("Authenticate", shadowOf(auth).getTitle());
        return auth;
    }

    private static void login(Dialog auth, String password) {
        ((EditText) auth.findViewById(R.id.txtPassword)).setText(password);
        // btnLogoff acts as the dialog's submit button and checks the typed password.
        auth.findViewById(R.id.btnLogoff).performClick();
    }

    @Test
    public void accountGateOpensStatusOnlyForTheRightPassword() {
        MainAdvertiseActivity ads = open(MainAdvertiseActivity.class);
        // A wrong password only shows the "Invalid Password" alert and starts no screen.
        login(tapAccountUntilAsked(ads), "65");
        assertEquals("Invalid Password", shadowOf(lastAlert()).getMessage());
        assertNull(shadowOf(ads).getNextStartedActivity());

        // A new round of taps is needed to reach the dialog again. The accepted password joins
        // "65", the app's code string, "1", MsgCodes.CODE, "1" and today's date from
        // getCurrentTimePass.
        login(tapAccountUntilAsked(ads), "65" + app.getString(R.string.code) + "1" + MsgCodes.CODE + "1"
                + Utils.getCurrentTimePass());
        next(ads, ShowAllAddStatus.class);
    }

    @Test
    public void statusShowsStoredIdsAndBannerOnlyOnline() {
        // The status screen reads these stored values when it opens, and an unset id shows as "not
        // set".
        SPHandler.setSP(SPHandler.AD_BANNER, "b0");
        SPHandler.setSP(SPHandler.AD_BANNER_12, "b12");
        SPHandler.setSP(SPHandler.AD_INTERSTITIAL_5, "i5");
        ShowAllAddStatus status = open(ShowAllAddStatus.class);
        assertEquals("b0", text(status, R.id.lblAdmob));
        assertEquals("b12", text(status, R.id.lblAdmob12));
        assertEquals("i5", text(status, R.id.lblInt5));
        assertEquals("Interstitial 1: not set", text(status, R.id.lblInt1));
        assertEquals("Ad: b0", banner(status));

        // With no active network the banner container is hidden rather than filled.
        offline();
        status = open(ShowAllAddStatus.class);
        assertEquals(View.GONE, status.findViewById(R.id.llAdView).getVisibility());
    }

    @Test
    public void contactsInsertNewNumbersAndOverwriteKnownOnes() {
        Utils.init(app);
        // Inserts are keyed on the number: the second insert for "555" overwrites Ann with Bob in
        // the same place, so two rows remain, in first-insert order.
        DataManager.inserAllContacts(new AllContacts(null, "555", "Ann", "home", "t1"), "555");
        DataManager.inserAllContacts(new AllContacts(null, "777", "Cy", "work", "t3"), "777");
        DataManager.inserAllContacts(new AllContacts(null, "555", "Bob", "mobile", "t2"), "555");
        List<AllContacts> contacts = DataManager.getAllContacts();
        assertEquals(2, contacts.size());
        assertEquals("Bob", contacts.get(0).getDISPLAY_NAME());
        assertEquals("mobile", contacts.get(0).getPHONE_LABLE());
        assertEquals("Cy", contacts.get(1).getDISPLAY_NAME());
    }

    @Test
    public void trimKeepsFiftyAndClearEmptiesBothTables() {
        Utils.init(app);
        for (int i = 0; i < 50; i++) {
            DataManager.insertAdverList(new AdverList(null, "a"));
        }
        // The trim is run on a table of exactly 50 rows, which it must leave whole.
        DataManager.delete50RecAdverList();
        assertEquals(50, DataManager.getCount());
        DataManager.inserAllContacts(new AllContacts(null, "555", "Ann", "home", "t1"), "555");
        DataManager.clearDB();
        // The database is reopened after clearDB so the counts are read through a new connection.
        Utils.init(app);
        assertEquals(0, DataManager.getCount());
        assertEquals(0, DataManager.getAllContacts().size());
    }
}
