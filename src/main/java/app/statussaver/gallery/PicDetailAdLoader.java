/*
 * Load callback for an interstitial ad requested for the picture detail activity. On success it
 * stores the ad on the activity and attaches a PicDetailAdListener. On failure it clears the
 * stored ad.
 */
package app.statussaver.gallery;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.tk.statussaver.videosaver.sticker.activity.Saver.PicDetial;

public class PicDetailAdLoader extends InterstitialAdLoadCallback {
    public final PicDetial activity;

    @Override
    public void onAdFailedToLoad(LoadAdError interstitialAdLoadCallbackError) {
        this.activity.interstitialAd = null;

        String.format("domain: %s, code: %d, message: %s", interstitialAdLoadCallbackError.getDomain(),
                Integer.valueOf(interstitialAdLoadCallbackError.getCode()), interstitialAdLoadCallbackError.getMessage());
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        this.activity.interstitialAd = ad;
        // The listener keeps this loader so it can reach the same activity and clear its ad if
        // showing fails.
        ad.setFullScreenContentCallback(new PicDetailAdListener(this));
    }

    public PicDetailAdLoader(PicDetial activity) {
        this.activity = activity;
    }
}
