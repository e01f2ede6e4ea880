/*
 * Stores the result of an interstitial load on the SingleVideo activity: the loaded ad on success
 * and null on failure, so the activity can test interstitialAd for null before showing it.
 */
package app.ui;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.tk.statussaver.videosaver.sticker.activity.SingleVideo;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class SingleVideoAdCallback extends InterstitialAdLoadCallback {
    public final SingleVideo videoActivity;

    public SingleVideoAdCallback(SingleVideo videoActivity) {
        this.videoActivity = videoActivity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError failure) {
        // Clearing also drops any ad stored by an earlier load.
        this.videoActivity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        this.videoActivity.interstitialAd = ad;
    }
}
