// Stand-in for the AppNext ad SDK (not served here): only what the app calls.
package com.appnext.ads.fullscreen;

import android.content.Context;

import com.appnext.core.Ad;
import com.appnext.core.callbacks.OnVideoEnded;

/** A video ad: showing it ends the video (videoEnded) before it closes. It has no close button to set. */
public class FullScreenVideo extends Ad {
    private OnVideoEnded onVideoEnded;

    public FullScreenVideo(Context context, String placementId) {
        super(context, placementId);
    }

    public void setOnVideoEndedCallback(OnVideoEnded onVideoEnded) {
        this.onVideoEnded = onVideoEnded;
    }

    /**
     * Ignored here; in AppNext it decides whether the back button closes the video.
     */
    public void setBackButtonCanClose(boolean backButtonCanClose) {
    }

    public void setShowClose(boolean showClose) {
    }

    @Override
    protected void play() {
        if (onVideoEnded != null) {
            onVideoEnded.videoEnded();
        }
    }
}
