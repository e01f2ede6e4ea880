package helpers;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Listener for the ads SDK's initialization on the gallery screen; the ad itself is requested
 * separately, so there is nothing to do once it completes.
 */
public class AdsInitListener implements OnInitializationCompleteListener {
    public final NativeAdHolder holder;

    public AdsInitListener(NativeAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onInitializationComplete() {
    }
}
