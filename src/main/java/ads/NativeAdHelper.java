package ads;

import android.widget.TextView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.tk.statussaver.videosaver.sticker.R;

/**
 * Fills native ad views, and holds the interstitial that the language screen loads.
 */
public class NativeAdHelper {
    public InterstitialAd interstitialAd;

    /**
     * Shows the ad's headline in the view's ad_headline and registers the ad with the view.
     */
    public void populate(NativeAd nativeAd, NativeAdView adView) {
        TextView headline = adView.findViewById(R.id.ad_headline);
        headline.setText(nativeAd.getHeadline());
        adView.setNativeAd(nativeAd);
    }
}
