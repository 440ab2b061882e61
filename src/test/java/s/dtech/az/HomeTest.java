/*
 * Tests the launch flow and the home screen. MainActivity seeds preference flags, starts
 * HomeActivity and finishes. HomeActivity then colours its toolbar, fills the drawer, shows
 * HomePageFragment and stores default ad ids for each slot. The other tests follow the drawer
 * items, the home-page buttons, the update prompt, share, clear and the back-to-exit dialog,
 * reading started intents, stored preferences, toasts and dialogs.
 */
package s.dtech.az;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import s.dtech.az.activity.AActivity;
import s.dtech.az.activity.HomeActivity;
import s.dtech.az.activity.MainActivity;
import s.dtech.az.fragment.HomePageFragment;
import s.dtech.az.util.MsgCodes;
import s.dtech.az.util.SPHandler;

public class HomeTest extends AppTestBase {

    @Test
    public void startSetsFlagsOpensHomeAndFinishes() {
        MainActivity main = open(MainActivity.class);
        // Launch passes straight through: the screen has finished by the time setup returns,
        // having written its flags and started HomeActivity.
        assertTrue(main.isFinishing());
        assertEquals("1", SPHandler.getSP(SPHandler.SHOW_UPDATE_MSG));
        assertEquals("YES", SPHandler.getSP(SPHandler.AUTO_NOTI_APP));
        next(main, HomeActivity.class);

        // AUTO_NOTI_APP is only given a default, so a stored "NO" survives another launch.
        SPHandler.setSP(SPHandler.AUTO_NOTI_APP, "NO");
        open(MainActivity.class);
        assertEquals("NO", SPHandler.getSP(SPHandler.AUTO_NOTI_APP));
    }

    @Test
    public void homeShowsBarMenuDrawerPageAndSeedsSlots() {
        SPHandler.setSP(SPHandler.AD_INTERSTITIAL_2, "kept");
        HomeActivity home = open(HomeActivity.class);

        Toolbar bar = home.findViewById(R.id.toolbar);
        // With no theme picked, the toolbar takes color1.
        assertEquals(app.getResources().getColor(R.color.color1), ((ColorDrawable) bar.getBackground()).getColor());
        Menu menu = bar.getMenu();
        // Sync and clear are visible in the home menu, while menu_plus, which the advertise list
        // uses, stays hidden.
        assertTrue(menu.findItem(R.id.menu_sync).isVisible() && menu.findItem(R.id.menu_clear).isVisible());
        assertFalse(menu.findItem(R.id.menu_plus).isVisible());

        ExpandableListView drawer = home.findViewById(R.id.left_drawer_expand);
        ExpandableListAdapter groups = drawer.getExpandableListAdapter();
        // There are five drawer groups, the last being EXIT, and each group row holds its icon as
        // its first child.
        assertEquals(5, groups.getGroupCount());
        assertEquals("EXIT", groups.getGroup(4));
        ViewGroup exitRow = (ViewGroup) groups.getGroupView(4, false, null, drawer);
        assertNotNull(((ImageView) exitRow.getChildAt(0)).getDrawable());

        Fragment page = home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(page instanceof HomePageFragment);
        // The page is a ScrollView whose single child holds the ten slot buttons.
        assertEquals(10, ((ViewGroup) ((ViewGroup) page.getView()).getChildAt(0)).getChildCount());

        // Slots with nothing stored get their defaults from MsgCodes, e.g. slot 1's banner and
        // slot 5's interstitial.
        assertEquals(MsgCodes.AD_BANNER_1, SPHandler.getSP(SPHandler.AD_BANNER_1));
        assertEquals(MsgCodes.AD_INTERSTITIAL_5, SPHandler.getSP(SPHandler.AD_INTERSTITIAL_5));
        // A pair with one id already stored is left as it is.
        assertEquals("", SPHandler.getSP(SPHandler.AD_BANNER_2));
        assertEquals("kept", SPHandler.getSP(SPHandler.AD_INTERSTITIAL_2));
    }

    @Test
    public void drawerGroupsOpenHomeInviteMoreAppsRateAndExit() {
        HomeActivity home = open(HomeActivity.class);
        ExpandableListView drawer = home.findViewById(R.id.left_drawer_expand);

        // Position and id both equal the group index here: 1 is invite, 2 more apps, 3 rate, 4
        // exit and 0 home.
        drawer.performItemClick(null, 1, 1);
        Intent invite = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, invite.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT, and that intent's text is
        // MsgCodes.INVITE_FRD.
        Intent send = invite.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(MsgCodes.INVITE_FRD, send.getStringExtra(Intent.EXTRA_TEXT));

        drawer.performItemClick(null, 2, 2);
        assertTrue(shadowOf(home).getNextStartedActivity().getDataString().contains("/store/apps/developer?id="));

        drawer.performItemClick(null, 3, 3);
        assertEquals("market://details?id=s.dtech.az", shadowOf(home).getNextStartedActivity().getDataString());
        // With activity checking on, no app handles the market intent, so the rate item catches
        // the failure and shows a toast instead.
        shadowOf(app).checkActivities(true);
        drawer.performItemClick(null, 3, 3);
        assertEquals("Couldn't launch Google Play", ShadowToast.getTextOfLatestToast());

        drawer.performItemClick(null, 4, 4);
        assertEquals("Exit App!", shadowOf(lastAlert()).getTitle());

        // Home starts nothing and only puts HomePageFragment back in the frame.
        drawer.performItemClick(null, 0, 0);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof HomePageFragment);
        assertFalse(home.isFinishing());
    }

    @Test
    public void homePageButtonOpensItsAdSlot() {
        HomeActivity home = open(HomeActivity.class);
        ViewGroup page = (ViewGroup) home.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
        ViewGroup buttons = (ViewGroup) page.getChildAt(0);

        // Child 2 is the third button, for slot 3. The click stores a non-empty BUTTON_3, copies
        // slot 3's banner id into AD_BANNER and opens AActivity for slot 3.
        buttons.getChildAt(2).performClick();
        assertFalse(SPHandler.getSP(SPHandler.BUTTON_3).isEmpty());
        assertEquals(MsgCodes.AD_BANNER_3, SPHandler.getSP(SPHandler.AD_BANNER));
        AActivity slot = next(home, AActivity.class);
        assertEquals("Ad slot 3", text(slot, R.id.lblSlot));
        assertEquals("Ad: " + MsgCodes.AD_BANNER_3, banner(slot));
        // The interstitial appears on open and is seen here as a toast naming slot 3's
        // interstitial id.
        assertEquals("Interstitial: " + MsgCodes.AD_INTERSTITIAL_3, ShadowToast.getTextOfLatestToast());

        // Slot 6 carries no ids: the screen opens with no banner and no interstitial.
        ShadowToast.reset();
        buttons.getChildAt(5).performClick();
        slot = next(home, AActivity.class);
        assertEquals("Ad slot 6", text(slot, R.id.lblSlot));
        assertEquals("", banner(slot));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void updatePromptOnlyForNewerCodeAndOtherName() {
        // SHOW_UPDATE_MSG "1" arms the prompt. With code 5 and name 1.0 no dialog appears;
        // changing only the name to 2.0 brings it up.
        SPHandler.setSP(SPHandler.SHOW_UPDATE_MSG, "1");
        SPHandler.setSP(SPHandler.APP_VER_CODE, "5");
        SPHandler.setSP(SPHandler.APP_VERSION, "1.0");
        open(HomeActivity.class);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        SPHandler.setSP(SPHandler.SHOW_UPDATE_MSG, "1");
        SPHandler.setSP(SPHandler.APP_VERSION, "2.0");
        HomeActivity home = open(HomeActivity.class);
        AlertDialog prompt = lastAlert();
        assertEquals("Update", shadowOf(prompt).getTitle());
        // Showing the prompt resets SHOW_UPDATE_MSG to "0", so it appears once each time it is
        // armed.
        assertEquals("0", SPHandler.getSP(SPHandler.SHOW_UPDATE_MSG));
        // The positive button opens the app's market page.
        press(prompt, DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=s.dtech.az", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void shareSendsTheInstalledApk() {
        HomeActivity home = open(HomeActivity.class);
        shadowOf(home).clickMenuItem(R.id.menu_share);
        // The share item sends the installed APK as a file Uri built from sourceDir, wrapped in a
        // chooser.
        Intent send = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(new File(app.getApplicationInfo().sourceDir)),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void clearEmptiesButtonsAndRestartsTheApp() {
        SPHandler.setSP(SPHandler.BUTTON_1, "x");
        SPHandler.setSP(SPHandler.BUTTON_26, "y");
        HomeActivity home = open(HomeActivity.class);
        // Clearing empties BUTTON_1 and BUTTON_26, then restarts through MainActivity and closes
        // home.
        shadowOf(home).clickMenuItem(R.id.menu_clear);
        assertEquals("", SPHandler.getSP(SPHandler.BUTTON_1));
        assertEquals("", SPHandler.getSP(SPHandler.BUTTON_26));
        next(home, MainActivity.class);
        assertTrue(home.isFinishing());
    }

    @Test
    public void backAsksToExitOkShowsInterstitialAndFinishes() {
        // The exit interstitial uses AD_INTERSTITIAL, not any slot's id.
        SPHandler.setSP(SPHandler.AD_INTERSTITIAL, "exit-ad");
        HomeActivity home = open(HomeActivity.class);
        home.onBackPressed();
        // The negative button dismisses the question and leaves home open.
        press(lastAlert(), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(home.isFinishing());

        home.onBackPressed();
        AlertDialog exit = lastAlert();
        assertEquals("Exit App!", shadowOf(exit).getTitle());
        press(exit, DialogInterface.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
        // Confirming exit both finishes home and shows the exit interstitial.
        assertEquals("Interstitial: exit-ad", ShadowToast.getTextOfLatestToast());
    }
}
