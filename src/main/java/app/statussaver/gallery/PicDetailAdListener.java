/*
 * Full-screen callback attached to an interstitial ad that PicDetailAdLoader has loaded for the
 * picture detail activity. When the ad fails to show, it drops the activity's reference to that
 * ad.
 */
package app.statussaver.gallery;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.Objects;

public class PicDetailAdListener extends FullScreenContentCallback {

    public final PicDetailAdLoader loader;

    @Override
    public void onAdShowedFullScreenContent() {
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError interstitialAd) {
        // After this the activity holds no ad object.
        loader.activity.interstitialAd = null;
        Objects.requireNonNull(loader.activity);
        Objects.requireNonNull(loader.activity);
        Objects.requireNonNull(loader.activity);
    }

    public PicDetailAdListener(PicDetailAdLoader loader) {
        this.loader = loader;
    }
}
