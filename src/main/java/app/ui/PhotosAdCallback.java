/*
 * Stores the result of an interstitial load on the PhotosWhatsApp activity: the loaded ad on
 * success and null on failure, so the activity can test interstitialAd for null before showing it.
 */
package app.ui;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.tk.statussaver.videosaver.sticker.activity.PhotosWhatsApp;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class PhotosAdCallback extends InterstitialAdLoadCallback {
    public final PhotosWhatsApp photosActivity;

    public PhotosAdCallback(PhotosWhatsApp photosActivity) {
        this.photosActivity = photosActivity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError failure) {
        // Clearing also drops any ad stored by an earlier load.
        this.photosActivity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        this.photosActivity.interstitialAd = ad;
    }
}
