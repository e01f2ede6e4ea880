package app.statussaver.gallery;

import java.util.Objects;

/**
 * Unlike PicDetailAdLoader, it keeps no reference to the loaded ad and only attaches a
 * VideoAdListener.
 */
public class VideoAdLoader extends m6.b_2 {

    public final VideosFragment fragment;

    @Override
    public void f(c6.k_2 interstitialAdLoadCallbackError) {


        Objects.requireNonNull(this.fragment);

        String.format("domain: %s, code: %d, message: %s", interstitialAdLoadCallbackError.c,
                Integer.valueOf(interstitialAdLoadCallbackError.a), interstitialAdLoadCallbackError.b);

    }


    @Override
    public void g(Object ad) {


        Objects.requireNonNull(this.fragment);
        ((m6.a_2) ad).b(new VideoAdListener(this));


    }

    public VideoAdLoader(VideosFragment fragment) {
        this.fragment = fragment;
    }
}
