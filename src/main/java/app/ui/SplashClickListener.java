/*
 * Click handler on the splash screen. It either goes on to PrivacyActivity and finishes the
 * splash, or, when an interstitial is loaded, attaches a SplashAdCallback and shows the ad,
 * leaving the next step to that callback.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.request.Request;
import com.tk.statussaver.videosaver.sticker.PrivacyActivity;
import com.tk.statussaver.videosaver.sticker.activity.Splash;
import com.tk.statussaver.videosaver.sticker.utils.AppOpenAdActivity;

public final class SplashClickListener implements View.OnClickListener {

    public final Splash splash;

    public SplashClickListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public final void onClick(View view) {

        Splash splash = this.splash;
        Request helper = Splash.splashHelper;
        // While an app-open ad is showing, the interstitial is skipped and the splash moves
        // straight on.
        if (AppOpenAdActivity.isShowingAd) {
            Intent intent = new Intent(splash, PrivacyActivity.class);
            splash.startActivity(intent);
            splash.finish();
        } else if (splash.interstitialAd != null) {
            InterstitialAd interstitial = splash.interstitialAd;
            SplashAdCallback callback = new SplashAdCallback(splash);
            // The callback is attached before show so it gets the ad's full-screen events from the
            // start.
            interstitial.setFullScreenContentCallback(callback);
            InterstitialAd ad = splash.interstitialAd;
            if (ad != null) {
                ad.show(splash);
            }
        } else {
            Intent intent = new Intent(splash, PrivacyActivity.class);
            splash.startActivity(intent);
            splash.finish();
        }
    }
}
