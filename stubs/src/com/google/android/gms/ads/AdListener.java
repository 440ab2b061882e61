// Stand-in for Google Mobile Ads (not served here): only what the app calls.
package com.google.android.gms.ads;

/** Told when an ad has loaded. */
public abstract class AdListener {
    /**
     * This stub has no failure callback; Google's AdListener also reports failed loads through
     * onAdFailedToLoad.
     */
    public void onAdLoaded() {
    }
}
