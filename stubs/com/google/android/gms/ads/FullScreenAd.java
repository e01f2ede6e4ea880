/* Stand-in for the AdMob SDK (not served here; an ad service): called members only. */
package com.google.android.gms.ads;

import android.app.Activity;

/**
 * A blank full-screen ad: show reports shown, then dismissed, on the main looper, to the callback
 * set at that time.
 */
public abstract class FullScreenAd {
    private FullScreenContentCallback callback;

    public FullScreenContentCallback getFullScreenContentCallback() {
        return callback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        MainThread.post(() -> {
            FullScreenContentCallback current = callback;
            if (current != null) {
                current.onAdShowedFullScreenContent();
                current.onAdDismissedFullScreenContent();
            }
        });
    }
}
