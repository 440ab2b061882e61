/*
 * Holds app-wide constants as public static fields. These are the server address in two parts,
 * texts shown to the user, integer codes for dialogs and activity requests, a colour, and ad unit
 * ids. No field is final, so any code can reassign them.
 */
package s.dtech.az.util;

/**
 * 
 * This MsgCodes have the codes of all the things used in the AZ App.
 * 
 * */

public class MsgCodes {

	public static String SERVER_ADD = "http://server.example/";

	public static String SERVER_SUB_ADD = "subdomains/az/api/api_V1/";

	public static String CALL_ERROR_MSG = "Phone Number not available.";
	public static String SL_IMG_PUZZLE = "Please select any image from Phone Gallery or Camera for Puzzle Game.";

	public static String CODE = "47";

	/**
	 * Each integer code in this class is distinct, and ALL_CODE at 1 is the only one outside the
	 * 1000 to 1017 range. A new code should not reuse any of these values.
	 */
	public static int OPEN_GPS_SETTINGS = 1000;
	public static int LOG_OFF = 1001;
	public static int INCORRECT_USERNAME_PASSWORD = 1002;

	public static int NO_RESPONSE_FROM_SERVER = 1003;
	/**
	 * GetSyncStatus passes NOINTERNET to Utils.showCustomDialog when the device is offline as a
	 * sync finishes.
	 */
	public static int NOINTERNET = 1004;
	public static int USER_IMEI_VALIDATION = 1009;
	public static int USER_SYNC_AUTHORISE = 1010;

	/**
	 * This is message text, separate from the int code NOINTERNET above, which is a dialog code.
	 */
	public static String NO_INTERNET = "No internet connection available. Please try again.";
	public static String NO_INTERNET_EXAM = "Seems you are not connected to the internet. Please connect to the internet first.";
	public static String REG_SUCCESS = "You are successfully register.";
	public static String UPDATE_SUCCESS = "Updated successfully";
	public static String DATA_NOT_PRESENT = "Data not available.";

	/**
	 * A colour as a hex string in #RRGGBB form.
	 */
	public static String COLOR_BK = "#545d7e";
	public static int TARGET_PHOTO = 1011;
	public static int RESULT_LOAD_IMAGE = 1012;
	public static int MEDIA_TYPE_IMAGE = 1013;
	public static int ALL_CODE = 1;
	public static int CAMERA_CAPTURE_VIDEO_REQUEST_CODE = 1015;
	public static int MEDIA_TYPE_VIDEO = 1016;
	public static int MEDIA_TYPE_GALLERY = 1017;
	public static String APP_BACK_UP_MSG = "App backup in process, wait...";
	public static String APP_BACK_SUCESS = "Successfully Backup Done, Please go to DFUN folder in your mobile device for view apk.";

	/**
	 * Banner and interstitial ids come in pairs numbered 1 to 12, and pairs 6 to 12 are empty
	 * strings.
	 */
	public static String AD_BANNER_1 = "YOUR_AD_BANNER_1_UNIT_ID";
	public static String AD_INTERSTITIAL_1 = "YOUR_AD_INTERSTITIAL_1_UNIT_ID";

	public static String AD_BANNER_2 = "YOUR_AD_BANNER_2_UNIT_ID";
	public static String AD_INTERSTITIAL_2 = "YOUR_AD_INTERSTITIAL_2_UNIT_ID";

	public static String AD_BANNER_3 = "YOUR_AD_BANNER_3_UNIT_ID";
	public static String AD_INTERSTITIAL_3 = "YOUR_AD_INTERSTITIAL_3_UNIT_ID";

	public static String AD_BANNER_4 = "YOUR_AD_BANNER_4_UNIT_ID";
	public static String AD_INTERSTITIAL_4 = "YOUR_AD_INTERSTITIAL_4_UNIT_ID";

	public static String AD_BANNER_5 = "YOUR_AD_BANNER_5_UNIT_ID";
	public static String AD_INTERSTITIAL_5 = "YOUR_AD_INTERSTITIAL_5_UNIT_ID";

	public static String AD_BANNER_6 = "";
	public static String AD_INTERSTITIAL_6 = "";

	public static String AD_BANNER_7 = "";
	public static String AD_INTERSTITIAL_7 = "";

	public static String AD_BANNER_8 = "";
	public static String AD_INTERSTITIAL_8 = "";

	public static String AD_BANNER_9 = "";
	public static String AD_INTERSTITIAL_9 = "";

	public static String AD_BANNER_10 = "";
	public static String AD_INTERSTITIAL_10 = "";

	public static String AD_BANNER_11 = "";
	public static String AD_INTERSTITIAL_11 = "";

	public static String AD_BANNER_12 = "";
	public static String AD_INTERSTITIAL_12 = "";

	/**
	 * Invitation text for sharing the app, ending in its store listing link.
	 */
	public static String INVITE_FRD = "Hey! I am using AtoZ android app, the app we needed from long time. Download it and enjoy with features of app like game and knowlege basis puzzle.     https://play.google.com/store/apps/details?id=com.example.app";

}
