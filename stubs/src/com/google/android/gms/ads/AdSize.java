// Stand-in for Google Mobile Ads (not served here): only what the app calls.
package com.google.android.gms.ads;

/** A banner size; the stand-in's banner uses its height in dp. */
public class AdSize {
    /**
     * Only the height is kept; Google's BANNER is 320 by 50 dp.
     */
    public static final AdSize BANNER = new AdSize(50);

    final int height;

    AdSize(int height) {
        this.height = height;
    }
}
