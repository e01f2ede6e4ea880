package helpers;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.tk.statussaver.videosaver.sticker.R;

import ads.NativeAdHelper;

/**
 * Keeps a loaded native ad in the holder, inflates layoutId as its view, fills it and shows it in
 * the screen's ad placeholder.
 */
public class NativeAdLoadedHandler implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdHolder holder;
    public final Activity activity;
    public final int layoutId;

    public NativeAdLoadedHandler(NativeAdHolder holder, Activity activity, int layoutId) {
        this.holder = holder;
        this.activity = activity;
        this.layoutId = layoutId;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        holder.nativeAd = nativeAd;
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(layoutId, null);
        new NativeAdHelper().populate(nativeAd, adView);
        FrameLayout placeholder = activity.findViewById(R.id.f2placeholder1);
        placeholder.removeAllViews();
        placeholder.addView(adView);
    }
}
