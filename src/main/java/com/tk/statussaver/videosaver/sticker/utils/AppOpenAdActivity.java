/*
 * Full-screen activity that loads an app-open ad as soon as it is created and shows it over its
 * own layout once loaded, with FullScreenCallback receiving the ad's full-screen events. If the
 * load fails, the activity finishes at once, and if a null ad comes back it falls back to the
 * shared AppOpenManager.
 */
package com.tk.statussaver.videosaver.sticker.utils;

import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.tk.statussaver.videosaver.sticker.R;
import com.tk.statussaver.videosaver.sticker.StickerApplication;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import util.FullScreenCallback;

public class AppOpenAdActivity extends AppCompatActivity {
    public static boolean isShowingAd = false;
    public AppOpenAd appOpenAd;

    public final void showAppOpenAd() {
        // The manager comes from the StickerApplication instance, so this activity only works when
        // that class is the app's Application.
        AppOpenManager appOpenManager = ((com.tk.statussaver.videosaver.sticker.StickerApplication) getApplication()).appOpenManager;
        if (appOpenManager != null) {
            appOpenManager.loadAd();
            return;
        }
        // This throws UninitializedPropertyAccessException when the application's manager was
        // never set; the throw null below only satisfies Java's flow rules, because this call
        // always throws.
        Intrinsics.throwUninitializedPropertyAccessException("appOpenManager");
        throw null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_open_ad);
        AdRequest adRequest = new AdRequest.Builder().build();
        AppOpenAd.load(
                this, getString(R.string.admob_app_open), adRequest,
                1,
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        if (appOpenAd != null) {
                            appOpenAd.setFullScreenContentCallback(
                                    new FullScreenCallback(AppOpenAdActivity.this));
                            appOpenAd.show(AppOpenAdActivity.this);
                        } else {
                            // A null ad cannot be shown, so a background load on the app-wide
                            // manager is started instead, and this screen stays open.
                            showAppOpenAd();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Finishing on failure keeps the user from being left on an empty ad
                        // screen.
                        finish();
                    }
                });
    }
}
