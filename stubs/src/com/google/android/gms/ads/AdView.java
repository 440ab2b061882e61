// Stand-in for Google Mobile Ads (not served here): a banner that shows its unit id as text.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** Loading with a unit id shows "Ad: <id>"; an empty id loads nothing and the view stays empty. */
public class AdView extends TextView {
    private AdSize adSize = AdSize.BANNER;
    private String adUnitId = "";

    public AdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        // An empty unit id returns quietly here, while Google's AdView throws
        // IllegalStateException when loadAd runs without one.
        if (adUnitId == null || adUnitId.isEmpty()) {
            return;
        }
        float dp = getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (adSize.height * dp));
        setBackgroundColor(Color.parseColor("#fff59d"));
        setTextColor(Color.BLACK);
        setText("Ad: " + adUnitId);
    }
}
