package util;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ads.NativeAdHelper;

/**
 * Load callback of the language screen's interstitial: keeps the loaded ad on the helper.
 */
public class NativeAdCallback extends InterstitialAdLoadCallback {
    public final NativeAdHelper helper;

    public NativeAdCallback(NativeAdHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        helper.interstitialAd = ad;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        helper.interstitialAd = null;
    }
}
