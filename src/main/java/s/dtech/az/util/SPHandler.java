/*
 * Wraps one private SharedPreferences file, AZ_PREF, in static methods that read, write and clear
 * strings, and holds the key names used elsewhere. These include the keys GetSyncStatus fills
 * after a sync and AD_INTERSTITIAL, which AdInterstitial reads. Every method uses the static
 * context, so setApplicationContext must run first.
 */
package s.dtech.az.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class SPHandler {
	private static String AZ_PREF = "AZ_PREF";

	/**
	 * Unlike the keys below, the string values of these constants differ from their names.
	 */
	public static String SENDER_ID = "YOUR_SENDER_ID";
	public static int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
	public static final String PROPERTY_REG_ID = "registration_id";
	public static final String PROPERTY_APP_VERSION = "appVersion";
	public static final String EXTRA_MESSAGE = "message";

	/**
	 * From here on, each key's string value equals its field name, and setSP and getSP take these
	 * values as preference keys.
	 */
	public static String SYNC_FLAG = "SYNC_FLAG";
	public static String IS_ACTIVE = "IS_ACTIVE";
	public static String APP_VERSION = "APP_VERSION";
	public static String APP_VER_CODE = "APP_VER_CODE";
	public static String LAST_CHANGE_DATE_SYNC = "LAST_CHANGE_DATE_SYNC";
	public static String AD_BANNER = "AD_BANNER";
	public static String AD_INTERSTITIAL = "AD_INTERSTITIAL";

	public static String AD_BANNER_1 = "AD_BANNER_1";
	public static String AD_INTERSTITIAL_1 = "AD_INTERSTITIAL_1";

	public static String AD_BANNER_2 = "AD_BANNER_2";
	public static String AD_INTERSTITIAL_2 = "AD_INTERSTITIAL_2";

	public static String AD_BANNER_3 = "AD_BANNER_3";
	public static String AD_INTERSTITIAL_3 = "AD_INTERSTITIAL_3";

	public static String AD_BANNER_4 = "AD_BANNER_4";
	public static String AD_INTERSTITIAL_4 = "AD_INTERSTITIAL_4";

	public static String AD_BANNER_5 = "AD_BANNER_5";
	public static String AD_INTERSTITIAL_5 = "AD_INTERSTITIAL_5";

	public static String AD_BANNER_6 = "AD_BANNER_6";
	public static String AD_INTERSTITIAL_6 = "AD_INTERSTITIAL_6";

	public static String AD_BANNER_7 = "AD_BANNER_7";
	public static String AD_INTERSTITIAL_7 = "AD_INTERSTITIAL_7";

	public static String AD_BANNER_8 = "AD_BANNER_8";
	public static String AD_INTERSTITIAL_8 = "AD_INTERSTITIAL_8";

	public static String AD_BANNER_9 = "AD_BANNER_9";
	public static String AD_INTERSTITIAL_9 = "AD_INTERSTITIAL_9";

	public static String AD_BANNER_10 = "AD_BANNER_10";
	public static String AD_INTERSTITIAL_10 = "AD_INTERSTITIAL_10";

	public static String AD_BANNER_11 = "AD_BANNER_11";
	public static String AD_INTERSTITIAL_11 = "AD_INTERSTITIAL_11";

	public static String AD_BANNER_12 = "AD_BANNER_12";
	public static String AD_INTERSTITIAL_12 = "AD_INTERSTITIAL_12";

	public static String TEMP_CA = "TEMP_CA";

	public static String TEMP_SELECT = "TEMP_SELECT";

	public static String COLOR_SELECT = "COLOR_SELECT";

	/**
	 * BUTTON_1 to BUTTON_26 are 26 separate keys of this same form.
	 */
	public static String BUTTON_1 = "BUTTON_1";
	public static String BUTTON_2 = "BUTTON_2";
	public static String BUTTON_3 = "BUTTON_3";
	public static String BUTTON_4 = "BUTTON_4";
	public static String BUTTON_5 = "BUTTON_5";
	public static String BUTTON_6 = "BUTTON_6";
	public static String BUTTON_7 = "BUTTON_7";
	public static String BUTTON_8 = "BUTTON_8";
	public static String BUTTON_9 = "BUTTON_9";
	public static String BUTTON_10 = "BUTTON_10";
	public static String BUTTON_11 = "BUTTON_11";
	public static String BUTTON_12 = "BUTTON_12";
	public static String BUTTON_13 = "BUTTON_13";
	public static String BUTTON_14 = "BUTTON_14";
	public static String BUTTON_15 = "BUTTON_15";
	public static String BUTTON_16 = "BUTTON_16";
	public static String BUTTON_17 = "BUTTON_17";
	public static String BUTTON_18 = "BUTTON_18";
	public static String BUTTON_19 = "BUTTON_19";
	public static String BUTTON_20 = "BUTTON_20";
	public static String BUTTON_21 = "BUTTON_21";
	public static String BUTTON_22 = "BUTTON_22";
	public static String BUTTON_23 = "BUTTON_23";
	public static String BUTTON_24 = "BUTTON_24";
	public static String BUTTON_25 = "BUTTON_25";
	public static String BUTTON_26 = "BUTTON_26";

	public static String APP_NEXT_APP_ID = "APP_NEXT_APP_ID";
	public static String BUTTON_SEL_DATE = "BUTTON_SEL_DATE";
	public static String AUTO_NOTI_APP = "AUTO_NOTI_APP";
	public static String SHOW_UPDATE_MSG = "SHOW_UPDATE_MSG";

	/**
	 * Every method uses this field, and it stays null until setApplicationContext receives a
	 * non-null context.
	 */
	private static Context context = null;

	/**
	 * Keeps only the first non-null context it is given; later calls change nothing while one is
	 * set.
	 */
	public static void setApplicationContext(final Context cxt) {
		if (context == null)
			context = cxt;
	}

	/**
	 * Writes one string with commit, which saves before it returns. With no context set, this call
	 * throws a NullPointerException.
	 */
	public static void setSP(String preferenceName, String value) {

		SharedPreferences.Editor pref = context.getSharedPreferences(AZ_PREF,
				Context.MODE_PRIVATE).edit();
		pref.putString(preferenceName, value);
		pref.commit();

	}

	/**
	 * Returns the stored string, or an empty string when the key is absent, so a stored empty
	 * value and a missing key look the same. The catch covers only getting the preferences. With a
	 * null context, pref stays null and the getString call throws.
	 */
	public static String getSP(String preferenceName) {
		SharedPreferences pref = null;
		try {
			pref = context.getSharedPreferences(AZ_PREF, Context.MODE_PRIVATE);
		} catch (Exception e) {
		}
		return pref.getString(preferenceName, null) != null ? pref.getString(
				preferenceName, null) : "";
	}

	/**
	 * Removes every key in AZ_PREF, the sync date included, so the next GetSyncStatus posts an
	 * empty last-sync date. Failures are only logged.
	 */
	public static void clearSP() {
		try {
			SharedPreferences pref = context.getSharedPreferences(AZ_PREF,
					Context.MODE_PRIVATE);
			pref.edit().clear().commit();
		} catch (Exception ex) {
			Log.e("EXCEPTION",
					"Exception occured while clearing shared preferences.: "
							+ ex.toString());
		}

	}

	
	/**
	 * Does the same as clearSP: it clears all keys and logs any exception.
	 */
	public static void clearPreferences()
    {
    	try
    	{
    		SharedPreferences pref = context.getSharedPreferences(AZ_PREF,Context.MODE_PRIVATE);
    		pref.edit().clear().commit();
    	}catch(Exception ex)
    	{
    		Log.e("EXCEPTION", "Exception occured while clearing shared preferences.: " + ex.toString());
    	}
    }
	
}
