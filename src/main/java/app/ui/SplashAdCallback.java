package app.ui;

import android.content.Intent;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.tk.statussaver.videosaver.sticker.PrivacyActivity;
import com.tk.statussaver.videosaver.sticker.activity.Splash;

/**
 * Once the splash interstitial is dismissed, opens PrivacyActivity and finishes Splash, as the
 * no-ad branch of SplashClickListener does.
 */
public class SplashAdCallback extends FullScreenContentCallback {
    public final Splash splash;

    public SplashAdCallback(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        splash.startActivity(new Intent(splash, PrivacyActivity.class));
        splash.finish();
    }
}
