package util;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.tk.statussaver.videosaver.sticker.utils.AppOpenAdActivity;

/**
 * Callback of the app-open ad: marks AppOpenAdActivity.isShowingAd while the ad is shown, and
 * clears it and finishes the activity once the ad is dismissed or fails to show.
 */
public class FullScreenCallback extends FullScreenContentCallback {
    public final AppOpenAdActivity activity;

    public FullScreenCallback(AppOpenAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenAdActivity.isShowingAd = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AppOpenAdActivity.isShowingAd = false;
        activity.finish();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        onAdDismissedFullScreenContent();
    }
}
