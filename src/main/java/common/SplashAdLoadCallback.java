/*
 * Writes the result of an interstitial load into the adManager field of the PrivacyActivity it is
 * given: the ad on success, null on failure. A failed reload therefore never leaves an older ad in
 * place.
 */
package common;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.tk.statussaver.videosaver.sticker.PrivacyActivity;

/**
 * Keeps the loaded interstitial in PrivacyActivity's adManager, and clears it when loading fails.
 */
public class SplashAdLoadCallback extends InterstitialAdLoadCallback {
    public final PrivacyActivity activity;

    public SplashAdLoadCallback(PrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        activity.adManager = ad;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.adManager = null;
    }
}
