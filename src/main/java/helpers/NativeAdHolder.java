package helpers;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Holds the native ad that the gallery screen loaded, shared by its ad listeners.
 */
public class NativeAdHolder {
    public NativeAd nativeAd;
}
