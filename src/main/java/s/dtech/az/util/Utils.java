/*
 * Static helpers used across screens: they reopen the local database, check stored preference
 * strings, format the current time, check connectivity, post form data to the server and read back
 * JSON, and manage dialogs. The progress dialog lives in one static field, so a new start replaces
 * whatever was showing. Dialog calls must run on the UI thread, which is why showCustomDialog
 * posts through a Handler.
 */
package s.dtech.az.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Shared helpers: the database start, stored-value checks, dates, the server call and dialogs.
 */
public class Utils {

	/** The sync endpoint; GetSyncStatus posts LAST_UPDATE_DATE to it. */
	public static String URL_GET_DETAIL = MsgCodes.SERVER_ADD + MsgCodes.SERVER_SUB_ADD + "get_detail";

	/**
	 * Shared by all activities; it keeps a reference to the Context that showed it until
	 * dismissProgressDialog clears the field.
	 */
	private static ProgressDialog progressDialog;

	/** Opens the database again, closing the earlier connection; DataManager calls need it first. */
	public static void init(Context c) {
		DataManager.closeDB();
		new DataManager(c);
	}

	/** A usable stored value: not null, not blank and not the text "null". */
	public static boolean isOkToSave(String value) {
		// Trims before testing, so "  " and " NULL " fail while "b0" passes.
		return value != null && value.trim().length() > 0 && !value.trim().equalsIgnoreCase("null");
	}

	public static String getCurrentTime() {
		// Locale.US keeps the digits and separators ASCII whatever the device language, so the
		// text compares and parses the same on every device.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
	}

	/** Today's date as ddMMyyyy, the last part of the ad-status password. */
	public static String getCurrentTimePass() {
		return new SimpleDateFormat("ddMMyyyy", Locale.US).format(new Date());
	}

	public static boolean isConnectedToInternet(Context c) {
		ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null ConnectivityManager and the absence of an active network both count as offline.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** Sends the params form-encoded as the body, with the given method, and parses the reply as JSON. */
	public static JSONObject makeHttpRequest(String url, String method, List<NameValuePair> params)
			throws IOException, JSONException {
		// Builds name=value pairs joined by '&', with each side URL-encoded as UTF-8. A null value
		// is sent as empty, e.g. (a, null) and (b, "x y") give "a=&b=x+y".
		StringBuilder form = new StringBuilder();
		for (NameValuePair p : params) {
			if (form.length() > 0) {
				form.append('&');
			}
			form.append(URLEncoder.encode(p.getName(), "UTF-8")).append('=')
					.append(URLEncoder.encode(p.getValue() == null ? "" : p.getValue(), "UTF-8"));
		}
		HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
		// Connecting and reading each give up after 15 seconds by throwing an IOException.
		con.setConnectTimeout(15000);
		con.setReadTimeout(15000);
		con.setRequestMethod(method);
		con.setDoOutput(true);
		con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		try {
			OutputStream out = con.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();
			InputStream in = con.getInputStream();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			// Copies the reply in 4 KB chunks until read reports the end of the stream. The whole
			// reply is buffered first, so a body that is not a JSON object fails with
			// JSONException.
			for (int n; (n = in.read(buf)) > 0;) {
				reply.write(buf, 0, n);
			}
			in.close();
			// A 4xx or 5xx status makes getInputStream throw IOException before this line, so only
			// a successful reply reaches the parser.
			return new JSONObject(reply.toString("UTF-8"));
		} finally {
			// Runs on success and on any exception, so the connection is always released.
			con.disconnect();
		}
	}

	/** Shows one progress dialog at a time; an earlier one is dismissed first. */
	public static void startProgressDialog(Context c, String message) {
		dismissProgressDialog();
		// The dialog is indeterminate and not cancelable, so back does not close it and every
		// start needs a matching dismissProgressDialog.
		progressDialog = ProgressDialog.show(c, null, message, true, false);
	}

	public static void dismissProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// The field is cleared even when the dialog was not showing, so one dismissed elsewhere is
		// not kept around.
		progressDialog = null;
	}

	/** Posts showDialog(code) to the activity, whose onCreateDialog builds the dialog. */
	public static void showCustomDialog(Handler handler, final Context c, final int code) {
		// Posting moves showDialog onto the handler's thread, so background work can call this. c
		// must be an Activity, or the cast throws.
		handler.post(new Runnable() {
			@Override
			public void run() {
				((Activity) c).showDialog(code);
			}
		});
	}

	public static void sendShare(Context c, String text) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_TEXT, text);
		// The chooser asks the user to pick the target app each time instead of using a default.
		c.startActivity(Intent.createChooser(share, "Share via"));
	}

	/**
	 * A message with an OK button; cancelable lets back close it, and finishOnOk also closes the
	 * activity when OK is pressed.
	 */
	public static void showDialog(final Context c, String message, boolean cancelable, final boolean finishOnOk) {
		new AlertDialog.Builder(c).setMessage(message).setCancelable(cancelable)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						if (finishOnOk) {
							((Activity) c).finish();
						}
					}
				}).show();
	}
}
