package app.ui;

import ads.AdHandle;
import admodel.LoadFailure;
import com.tk.statussaver.videosaver.sticker.activity.SingleImageView;
import m6.b_2;

public class SingleImageAdCallback extends b_2 {
    public final SingleImageView imageActivity;

    public SingleImageAdCallback(SingleImageView imageActivity) {
        this.imageActivity = imageActivity;
    }

    @Override
    public void f(LoadFailure failure) {
        // Clearing on failure keeps a stale ad from being shown from SingleImageView.
        this.imageActivity.interstitialAd = null;
    }

    @Override
    public void g(Object obj) {
        // A result that is not an AdHandle throws ClassCastException here.
        AdHandle ad = (AdHandle) obj;
        this.imageActivity.interstitialAd = ad;
    }
}
