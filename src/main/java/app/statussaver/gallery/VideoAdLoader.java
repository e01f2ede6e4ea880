/*
 * Load callback for the interstitial that VideosFragment requests on each resume. A loaded ad gets
 * a VideoAdListener attached but is not stored anywhere. A failed load leaves no state behind.
 */
package app.statussaver.gallery;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Objects;

public class VideoAdLoader extends InterstitialAdLoadCallback {

    public final VideosFragment fragment;

    @Override
    public void onAdFailedToLoad(LoadAdError interstitialAdLoadCallbackError) {


        Objects.requireNonNull(this.fragment);

        String.format("domain: %s, code: %d, message: %s", interstitialAdLoadCallbackError.getDomain(),
                Integer.valueOf(interstitialAdLoadCallbackError.getCode()), interstitialAdLoadCallbackError.getMessage());

    }


    @Override
    public void onAdLoaded(InterstitialAd ad) {


        Objects.requireNonNull(this.fragment);
        // The listener keeps this loader, which gives it the same fragment.
        ad.setFullScreenContentCallback(new VideoAdListener(this));


    }

    public VideoAdLoader(VideosFragment fragment) {
        this.fragment = fragment;
    }
}
