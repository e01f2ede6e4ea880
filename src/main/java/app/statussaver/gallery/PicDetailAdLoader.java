package app.statussaver.gallery;

import com.tk.statussaver.videosaver.sticker.activity.Saver.PicDetial;

/**
 * Keeps a loaded interstitial on the activity, and clears the field again when loading fails.
 */
public class PicDetailAdLoader extends m6.b_2 {
    public final PicDetial activity;

    @Override
    public void f(c6.k_2 interstitialAdLoadCallbackError) {
        this.activity.interstitialAd = null;

        String.format("domain: %s, code: %d, message: %s", interstitialAdLoadCallbackError.c,
                Integer.valueOf(interstitialAdLoadCallbackError.a), interstitialAdLoadCallbackError.b);
    }

    @Override
    public void g(Object ad) {
        // Stored on the activity; the attached PicDetailAdListener nulls this same field when its
        // b callback fires.
        this.activity.interstitialAd = (m6.a_2) ad;
        ((m6.a_2) ad).b(new PicDetailAdListener(this));
    }

    public PicDetailAdLoader(PicDetial activity) {
        this.activity = activity;
    }
}
