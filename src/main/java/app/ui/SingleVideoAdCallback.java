package app.ui;

import ads.AdHandle;
import admodel.LoadFailure;
import com.tk.statussaver.videosaver.sticker.activity.SingleVideo;
import m6.b_2;

public class SingleVideoAdCallback extends b_2 {
    public final SingleVideo videoActivity;

    public SingleVideoAdCallback(SingleVideo videoActivity) {
        this.videoActivity = videoActivity;
    }

    @Override
    public void f(LoadFailure failure) {
        // Clearing on failure keeps a stale ad from being shown from SingleVideo.
        this.videoActivity.interstitialAd = null;
    }

    @Override
    public void g(Object obj) {
        // A result that is not an AdHandle throws ClassCastException here.
        AdHandle ad = (AdHandle) obj;
        this.videoActivity.interstitialAd = ad;
    }
}
