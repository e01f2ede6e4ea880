package app.statussaver.gallery;

import java.util.Objects;

/**
 * Callbacks for the video interstitial; c does nothing and b only checks that the fragment is
 * non-null.
 */
public class VideoAdListener extends c6.j_2 {

    public final VideoAdLoader loader;


    @Override
    public void c(){
    }

    @Override
    public void b(c6.a_2 interstitialAd) {

       Objects.requireNonNull(loader.fragment);


    }

    public VideoAdListener(VideoAdLoader loader) {
        this.loader = loader;
    }
}
