/*
 * Checks DataManager's sync against a JDK HttpServer that the test runs on a free localhost port.
 * The server logs each request body in order in requests and answers with whatever reply holds at
 * that moment. Utils.URL_GET_DETAIL is pointed at it before every test. The tests drive
 * HomeActivity or DataManager through helpers inherited from AppTestBase. They then assert on the
 * logged bodies, the values kept through SPHandler, and the toasts and dialogs shown.
 */
package s.dtech.az;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Handler;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import s.dtech.az.activity.HomeActivity;
import s.dtech.az.model.AdverList;
import s.dtech.az.util.DataManager;
import s.dtech.az.util.MsgCodes;
import s.dtech.az.util.SPHandler;
import s.dtech.az.util.Utils;

/** The sync against a server of the test's own on localhost. */
public class SyncTest extends AppTestBase {
    /**
     * The success reply whose four values the tests expect stored; the failure case is built from
     * it by switching SUCCESS to 0.
     */
    static final String OK = "{\"SUCCESS\":\"1\",\"APP_VERSION\":\"1.5\",\"APP_VER_CODE\":\"7\","
            + "\"CURRENTDATE\":\"2026-01-02 03:04:05\",\"APP_NEXT_APP_ID\":\"nx\"}";
    HttpServer server;
    /**
     * Read anew on every request, so a test may change it between two syncs and each sync gets the
     * reply current when it arrives.
     */
    String reply = OK;
    final List<String> requests = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The bound port is read back, since 0 asked for any free one; the URL must be set before
        // any activity opens, because opening HomeActivity already syncs.
        Utils.URL_GET_DETAIL = "http://localhost:" + server.getAddress().getPort() + "/get_detail";
    }

    @After
    public void stopServer() {
        // Delay 0 stops at once without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void homeOpeningSyncsSilently() {
        open(HomeActivity.class);
        finishBackgroundWork();
        // With no date stored yet, the form field is sent empty.
        assertEquals("LAST_UPDATE_DATE=", requests.get(0));
        assertEquals("1.5", SPHandler.getSP(SPHandler.APP_VERSION));
        assertEquals("7", SPHandler.getSP(SPHandler.APP_VER_CODE));
        assertEquals("2026-01-02 03:04:05", SPHandler.getSP(SPHandler.LAST_CHANGE_DATE_SYNC));
        assertEquals("nx", SPHandler.getSP(SPHandler.APP_NEXT_APP_ID));
        assertNull(ShadowToast.getLatestToast());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void menuSyncShowsProgressThenToastAndSendsTheStoredDate() {
        SPHandler.setSP(SPHandler.LAST_CHANGE_DATE_SYNC, "2025-12-31 10:00:00");
        HomeActivity home = open(HomeActivity.class);
        shadowOf(home).clickMenuItem(R.id.menu_sync);
        Dialog progress = ShadowDialog.getLatestDialog();
        // Checked before background work finishes, so the progress dialog must appear as the menu
        // item is clicked.
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        finishBackgroundWork();
        assertFalse(progress.isShowing());
        assertEquals("Updation successfully.", ShadowToast.getTextOfLatestToast());
        // The silent sync of the opening sends the stored date; the menu's sends the one it got back.
        assertEquals("LAST_UPDATE_DATE=2025-12-31+10%3A00%3A00", requests.get(0));
        assertEquals("LAST_UPDATE_DATE=2026-01-02+03%3A04%3A05", requests.get(1));
        assertEquals("nx", SPHandler.getSP(SPHandler.APP_NEXT_APP_ID));
    }

    @Test
    public void offlineMenuSyncToastsAndSendsNothing() {
        // Offline before opening, so neither the silent sync nor the menu's reaches the server.
        offline();
        HomeActivity home = open(HomeActivity.class);
        shadowOf(home).clickMenuItem(R.id.menu_sync);
        finishBackgroundWork();
        assertEquals(MsgCodes.NO_INTERNET, ShadowToast.getTextOfLatestToast());
        assertTrue(requests.isEmpty());
    }

    @Test
    public void syncEndingOfflineShowsTheNoInternetDialog() {
        // Opening first and going offline only afterwards is what sets this apart from the
        // previous test, which gets a toast instead of this alert.
        open(HomeActivity.class);
        offline();
        finishBackgroundWork();
        assertEquals("No internet connection, Please try again later.", shadowOf(lastAlert()).getMessage());
    }

    @Test
    public void failedOrUnreadableRepliesStoreNothingAndSaySo() {
        // The silent sync gets SUCCESS 0 and the second sync gets a body that is not JSON. Both
        // reach the server, as the count of 2 shows, and neither stores anything, as the empty
        // values below show.
        reply = OK.replace("\"SUCCESS\":\"1\"", "\"SUCCESS\":\"0\"");
        HomeActivity home = open(HomeActivity.class);
        finishBackgroundWork();
        reply = "<html>busy</html>";
        DataManager.sync(home, "show", new Handler());
        finishBackgroundWork();
        assertEquals("Updation failed.", ShadowToast.getTextOfLatestToast());
        assertEquals(2, requests.size());
        assertEquals("", SPHandler.getSP(SPHandler.APP_VERSION));
        assertEquals("", SPHandler.getSP(SPHandler.LAST_CHANGE_DATE_SYNC));
        assertEquals("", SPHandler.getSP(SPHandler.APP_NEXT_APP_ID));
    }

    @Test
    public void networkChangeReopensTheDatabase() {
        // The database is closed after init, so only the connectivity broadcast can have reopened
        // it before the insert; a count of 1 also shows it held no rows before.
        Utils.init(app);
        DataManager.closeDB();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        DataManager.insertAdverList(new AdverList(null, "a"));
        assertEquals(1, DataManager.getCount());
    }
}
