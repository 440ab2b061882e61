// Stand-in for Google Mobile Ads (not served here): an interstitial that shows its unit id in a toast.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.Toast;

/** Loading with a unit id succeeds at once and tells the listener; an empty id loads nothing. */
public class InterstitialAd {
    private final Context context;
    private String adUnitId = "";
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // Loads at once and calls the listener synchronously; Google's InterstitialAd loads over
        // the network and calls it later.
        loaded = adUnitId != null && !adUnitId.isEmpty();
        if (loaded && listener != null) {
            listener.onAdLoaded();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            Toast.makeText(context, "Interstitial: " + adUnitId, Toast.LENGTH_SHORT).show();
        }
    }
}
