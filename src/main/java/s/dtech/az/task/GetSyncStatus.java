package s.dtech.az.task;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import s.dtech.az.util.MsgCodes;
import s.dtech.az.util.SPHandler;
import s.dtech.az.util.Utils;

/**
 * Posts the saved last-sync date and stores the returned app version, version code, new sync date
 * and next app id in preferences. doInBackground returns SUCCESS when it is "1", else null.
 */
public class GetSyncStatus extends AsyncTask<Void, Void, String> {
	Context c;
	String show;
Handler dialogHandler; 
	public GetSyncStatus(Context c, Handler dialogHandler, String show) {
		this.c = c;
		this.dialogHandler = dialogHandler;
		this.show = show;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		try {
			// Only "show", in any case, brings up the progress dialog and the later result toast.
			if(show.equalsIgnoreCase("show")){
			Utils.startProgressDialog(c, "Updating...");
			}
		} catch (Exception e) {
		}
	}

	@Override
	protected String doInBackground(Void... params) {
		List<NameValuePair> reqParams = new ArrayList<NameValuePair>();
		
		reqParams.add(new BasicNameValuePair("LAST_UPDATE_DATE", SPHandler
				.getSP(SPHandler.LAST_CHANGE_DATE_SYNC)));
		JSONObject jObjectstatus;
		String successstatus;
		String resultstatus = "";
		try {
			// If the request throws, resultstatus stays as initialised, parsing fails below and
			// the task returns before storing anything.
			resultstatus = Utils.makeHttpRequest(Utils.URL_GET_DETAIL, "POST",
					reqParams).toString();
		} catch (Exception e) {
		}

		try {
			jObjectstatus = new JSONObject(resultstatus);
			successstatus = jObjectstatus.getString("SUCCESS");
			// Nothing is stored unless SUCCESS is exactly "1".
			if (successstatus == null || !successstatus.equals("1")) {
				return null;
			}
		} catch (JSONException e) {
			Log.d("Employee", e.toString());
			return null;
		}

		// One try for all three keys: if CURRENTDATE is missing, the version and code are already
		// saved but the sync date is not advanced.
		try {
			String app_ver = jObjectstatus.getString("APP_VERSION");
			String	app_code = jObjectstatus.getString("APP_VER_CODE");
			SPHandler.setSP(SPHandler.APP_VERSION, app_ver);
			SPHandler.setSP(SPHandler.APP_VER_CODE, app_code);
			SPHandler.setSP(SPHandler.LAST_CHANGE_DATE_SYNC,
					jObjectstatus.getString("CURRENTDATE"));
		} catch (JSONException e) {
		}

		// A separate try, so a missing APP_NEXT_APP_ID leaves the values above in place.
		try {
			SPHandler.setSP(SPHandler.APP_NEXT_APP_ID, jObjectstatus.getString("APP_NEXT_APP_ID"));
		} catch (JSONException e) {
		}
		
		return successstatus;
	}

	@Override
	protected void onPostExecute(String result) {
		Utils.dismissProgressDialog();
		// Online, the toast tells whether the server answered with SUCCESS "1"; offline, the dialog shows.
		if (Utils.isConnectedToInternet(c)) {
			if(show.equalsIgnoreCase("show")){
			Toast.makeText(c, result != null ? "Updation successfully." : "Updation failed.", Toast.LENGTH_LONG)
					.show();
			}
		} else {
			Utils.dismissProgressDialog();
			Utils.showCustomDialog(dialogHandler, c, MsgCodes.NOINTERNET);
		}
	}
}
