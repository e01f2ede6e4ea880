package app.ui;

import ads.AdHandle;
import admodel.LoadFailure;
import com.tk.statussaver.videosaver.sticker.activity.PhotosWhatsApp;
import m6.b_2;

public class PhotosAdCallback extends b_2 {
    public final PhotosWhatsApp photosActivity;

    public PhotosAdCallback(PhotosWhatsApp photosActivity) {
        this.photosActivity = photosActivity;
    }

    @Override
    public void f(LoadFailure failure) {
        // Clearing on failure keeps a stale ad from being shown from PhotosWhatsApp.
        this.photosActivity.interstitialAd = null;
    }

    @Override
    public void g(Object obj) {
        // A result that is not an AdHandle throws ClassCastException here.
        AdHandle ad = (AdHandle) obj;
        this.photosActivity.interstitialAd = ad;
    }
}
