package helpers;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Ad events of the gallery screen's native ad: a failed load leaves the holder empty.
 */
public class NativeAdEventListener extends AdListener {
    public final NativeAdHolder holder;
    public final Activity activity;

    public NativeAdEventListener(NativeAdHolder holder, Activity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        holder.nativeAd = null;
    }
}
