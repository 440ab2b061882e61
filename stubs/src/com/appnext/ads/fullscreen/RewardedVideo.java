// Stand-in for the AppNext ad SDK (not served here): only what the app calls.
package com.appnext.ads.fullscreen;

import android.content.Context;

/** A video ad that also carries the values of the server-side reward postback. */
public class RewardedVideo extends FullScreenVideo {
    String[] postback;

    public RewardedVideo(Context context, String placementId) {
        super(context, placementId);
    }

    public void setRewardedServerSidePostback(String transactionId, String userId, String currency,
            String amount, String customParameter) {
        postback = new String[] { transactionId, userId, currency, amount, customParameter };
    }
}
