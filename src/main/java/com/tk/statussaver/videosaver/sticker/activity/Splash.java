/*
 * Shows the launcher layout and starts loading an interstitial as soon as the screen is created.
 * The load callback writes the ad into a public field on success and null on failure. The field is
 * therefore null both before any result arrives and after an error. The continue button's listener
 * is handed the activity itself rather than the ad.
 */
package com.tk.statussaver.videosaver.sticker.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.tk.statussaver.videosaver.sticker.R;

import app.request.Request;
import app.ui.SplashClickListener;

/**
 * Launcher screen. It loads an interstitial, and its continue button goes on to PrivacyActivity
 * through SplashClickListener.
 */
public class Splash extends AppCompatActivity {
    public static Request splashHelper;
    /**
     * Null until the asynchronous load reports success, and reset to null if it fails.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        InterstitialAd.load(this, getString(R.string.admob_interstial_splash), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });
        // Passing the activity lets the listener see interstitialAd as it is at tap time, after
        // the load may have finished.
        findViewById(R.id.continueButton).setOnClickListener(new SplashClickListener(this));
    }
}
