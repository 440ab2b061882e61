// Stand-in for the AppNext ad SDK (not served here): the load and show rules of its ad formats.
package com.appnext.core;

import android.content.Context;

import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;

/**
 * loadAd with a placement id loads at once and calls adLoaded; with none it calls adError. showAd
 * of a loaded ad plays it and calls onAdClosed; before a load it calls adError. Nothing is clicked.
 */
public abstract class Ad {
    protected final String placementId;
    private OnAdClosed onAdClosed;
    private OnAdError onAdError;
    private OnAdLoaded onAdLoaded;
    private boolean loaded;

    protected Ad(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setOnAdClickedCallback(OnAdClicked onAdClicked) {
    }

    public void setOnAdClosedCallback(OnAdClosed onAdClosed) {
        this.onAdClosed = onAdClosed;
    }

    public void setOnAdErrorCallback(OnAdError onAdError) {
        this.onAdError = onAdError;
    }

    public void setOnAdLoadedCallback(OnAdLoaded onAdLoaded) {
        this.onAdLoaded = onAdLoaded;
    }

    public void loadAd() {
        if (placementId == null || placementId.isEmpty()) {
            error("No placement id");
            return;
        }
        loaded = true;
        if (onAdLoaded != null) {
            onAdLoaded.adLoaded(placementId);
        }
    }

    public void showAd() {
        if (!loaded) {
            error("Ad not loaded");
            return;
        }
        play();
        if (onAdClosed != null) {
            onAdClosed.onAdClosed();
        }
    }

    /** What the format does between showing and closing. */
    protected void play() {
    }

    private void error(String reason) {
        if (onAdError != null) {
            onAdError.adError(reason);
        }
    }
}
