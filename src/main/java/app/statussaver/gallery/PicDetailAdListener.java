package app.statussaver.gallery;

import java.util.Objects;

/**
 * Listener for the interstitial held by PicDetial; callback b clears the activity's interstitialAd
 * field, while c does nothing.
 */
public class PicDetailAdListener extends c6.j_2 {

    public final PicDetailAdLoader loader;

    @Override
    public void c() {
    }

    @Override
    public void b(c6.a_2 interstitialAd) {
        loader.activity.interstitialAd = null;
        Objects.requireNonNull(loader.activity);
        Objects.requireNonNull(loader.activity);
        Objects.requireNonNull(loader.activity);
    }

    public PicDetailAdListener(PicDetailAdLoader loader) {
        this.loader = loader;
    }
}
