// Stand-in for the AppNext ad SDK (not served here): one view for its banner, carousel and in-feed ads.
package com.appnext.banners;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** Loading with a placement id shows "<kind> ad: <id>"; with none the view stays empty. */
public class BannerView extends TextView {
    private final String placementId;
    private final String kind;

    public BannerView(Context context, String placementId, String kind) {
        super(context);
        this.placementId = placementId;
        this.kind = kind;
        setGravity(Gravity.CENTER);
    }

    public void loadAd() {
        if (placementId == null || placementId.isEmpty()) {
            return;
        }
        setBackgroundColor(Color.parseColor("#b3e5fc"));
        setTextColor(Color.BLACK);
        setText(kind + " ad: " + placementId);
    }
}
