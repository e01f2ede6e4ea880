/*
 * Full-screen callback that VideoAdLoader attaches to each interstitial it loads for the videos
 * fragment. Neither the shown nor the failed-to-show event changes any state.
 */
package app.statussaver.gallery;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.Objects;

public class VideoAdListener extends FullScreenContentCallback {

    public final VideoAdLoader loader;


    @Override
    public void onAdShowedFullScreenContent() {
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError interstitialAd) {

       Objects.requireNonNull(loader.fragment);


    }

    public VideoAdListener(VideoAdLoader loader) {
        this.loader = loader;
    }
}
