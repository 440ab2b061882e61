// Stand-in for Google Mobile Ads (not served here): only what the app calls.
package com.google.android.gms.ads;

/** A request for an ad; it carries nothing. */
public class AdRequest {

    public static class Builder {
        /**
         * Builds an empty request; Google's builder also takes targeting such as keywords.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
