/*
 * Stores the result of an interstitial load on the SingleImageView activity: the loaded ad on
 * success and null on failure, so the activity can test interstitialAd for null before showing it.
 */
package app.ui;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.tk.statussaver.videosaver.sticker.activity.SingleImageView;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class SingleImageAdCallback extends InterstitialAdLoadCallback {
    public final SingleImageView imageActivity;

    public SingleImageAdCallback(SingleImageView imageActivity) {
        this.imageActivity = imageActivity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError failure) {
        // Clearing also drops any ad stored by an earlier load.
        this.imageActivity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        this.imageActivity.interstitialAd = ad;
    }
}
