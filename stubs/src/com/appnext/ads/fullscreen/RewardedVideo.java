// Stand-in for the AppNext ad SDK (not served here): only what the app calls.
package com.appnext.ads.fullscreen;

import android.content.Context;

/** A video ad; with no ad server here, the reward postback goes nowhere. */
public class RewardedVideo extends FullScreenVideo {
    public RewardedVideo(Context context, String placementId) {
        super(context, placementId);
    }

    public void setRewardedServerSidePostback(String transactionId, String userId, String currency,
            String amount, String customParameter) {
    }
}
