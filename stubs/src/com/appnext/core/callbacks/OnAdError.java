// Stand-in for the AppNext ad SDK (not served here): only what the app calls.
package com.appnext.core.callbacks;

public interface OnAdError {
    void adError(String reason);
}
