// Stand-in for the AppNext ad SDK (not served here): only what the app calls.
package com.appnext.ads.fullscreen;

import android.content.Context;

import com.appnext.core.Ad;
import com.appnext.core.callbacks.OnVideoEnded;

/** A video ad: showing it ends the video (videoEnded) before it closes. */
public class FullScreenVideo extends Ad {
    private OnVideoEnded onVideoEnded;
    boolean backButtonCanClose;
    boolean showClose;

    public FullScreenVideo(Context context, String placementId) {
        super(context, placementId);
    }

    public void setOnVideoEndedCallback(OnVideoEnded onVideoEnded) {
        this.onVideoEnded = onVideoEnded;
    }

    public void setBackButtonCanClose(boolean backButtonCanClose) {
        this.backButtonCanClose = backButtonCanClose;
    }

    public void setShowClose(boolean showClose) {
        this.showClose = showClose;
    }

    @Override
    protected void play() {
        if (onVideoEnded != null) {
            onVideoEnded.videoEnded();
        }
    }
}
