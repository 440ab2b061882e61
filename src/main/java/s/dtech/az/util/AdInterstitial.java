/*
 * Loads one interstitial ad and shows it, either at once if it is already loaded or from the
 * listener when loading ends. Its unit id comes from the AD_INTERSTITIAL preference when
 * Utils.isOkToSave accepts it, and is empty otherwise.
 */
package s.dtech.az.util;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdInterstitial {

	Context C;

	public static void show(Context c) {
		final InterstitialAd end_ad = new InterstitialAd(c);
		try {
			if (Utils.isOkToSave(SPHandler.getSP(SPHandler.AD_INTERSTITIAL))) {
				end_ad.setAdUnitId(SPHandler.getSP(SPHandler.AD_INTERSTITIAL));
			} else {
				end_ad.setAdUnitId("");
			}
		} catch (Exception e) {
			// Any exception from reading or checking the preference also leads to the empty id.
			end_ad.setAdUnitId("");
		}

		AdRequest adRequest = new AdRequest.Builder().build();
		end_ad.loadAd(adRequest);

		if (end_ad.isLoaded()) {
			end_ad.show();
		}

		end_ad.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				end_ad.show();
			}
		});

	}
}
