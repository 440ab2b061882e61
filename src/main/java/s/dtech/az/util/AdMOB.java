/*
 * Places a standard-size Google Mobile Ads banner into a given layout, using the banner unit id
 * kept in stored preferences.
 */
package s.dtech.az.util;

import android.content.Context;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdMOB {

	/**
	 * Adds a banner for the unit id saved under AD_BANNER, or an empty id when Utils.isOkToSave
	 * rejects it, to the layout and loads it.
	 */
	public static void show(Context c, RelativeLayout layout) {
		AdView adView = new AdView(c);
		adView.setAdSize(AdSize.BANNER);
		String unitId = SPHandler.getSP(SPHandler.AD_BANNER);
		adView.setAdUnitId(Utils.isOkToSave(unitId) ? unitId : "");
		layout.addView(adView);
		// The view is added to the layout before loading starts; the request uses default
		// settings.
		adView.loadAd(new AdRequest.Builder().build());
	}
}
