package com.tk.statussaver.videosaver.sticker.utils;

import android.os.Bundle;

import c6.e_2;
import c6.k_2;

import com.tk.statussaver.videosaver.sticker.R;
import com.tk.statussaver.videosaver.sticker.StickerApplication;

import e6.a_2;

import f.j_2;

import util.FullScreenCallback;

/**
 * Loads an app open ad and shows it over this screen, or finishes if loading fails.
 */
public class AppOpenAdActivity extends j_2 {
    public static boolean isShowingAd = false;
    public a_2 appOpenAd;

    /**
     * Hands loading to the application's manager. Without a manager, this path ends in throw null
     * and never returns normally.
     */
    public final void showAppOpenAd() {
        AppOpenManager appOpenManager = ((com.tk.statussaver.videosaver.sticker.StickerApplication) getApplication()).appOpenManager;
        if (appOpenManager != null) {
            appOpenManager.loadAd();
            return;
        }
        b5.d_2.h("appOpenManager");
        throw null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_open_ad);
        e_2 adRequest = new e_2(new e_2.a_2());
        a_2.a(
                this, getString(R.string.admob_app_open), adRequest,
                1,
                new a_2.a_3() {
                    @Override
                    public void g(Object ad) {
                        // If no ad is delivered, the manager is asked to preload one instead of
                        // showing anything here.
                        appOpenAd = (a_2) ad;
                        if (appOpenAd != null) {
                            appOpenAd.b(
                                    new FullScreenCallback(AppOpenAdActivity.this));
                            appOpenAd.c(AppOpenAdActivity.this);
                        } else {
                            showAppOpenAd();
                        }
                    }

                    @Override
                    public void f(k_2 loadAdError) {
                        // On a load failure the activity closes, so the user is not left on its
                        // empty layout.
                        finish();
                    }
                });
    }
}
