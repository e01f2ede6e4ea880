/*
 * Runs process-wide setup when the application is created. It initializes Fresco image loading and
 * Audience Network ads, then starts Koin with the configuration in KoinSetup. It also creates the
 * AppOpenManager kept in appOpenManager, registers ad test devices, and installs CrashHandler for
 * uncaught exceptions.
 */
package com.tk.statussaver.videosaver.sticker;

import android.app.Application;
import android.content.Context;

import com.facebook.ads.AdSettings;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.tk.statussaver.videosaver.sticker.utils.AppOpenManager;

import common.CrashHandler;
import common.KoinSetup;

import org.koin.core.context.DefaultContextExtKt;

public final class StickerApplication extends Application {
    public AppOpenManager appOpenManager;





    @Override
    public void onCreate(){
        super.onCreate();
        Context appContext = getApplicationContext();
        Fresco.initialize(appContext);

        com.facebook.ads.AudienceNetworkAds.initialize(this);
        KoinSetup koinSetup = new KoinSetup(this);
        DefaultContextExtKt.startKoin(koinSetup);

        appOpenManager = new AppOpenManager(this, this);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID_1");
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID_2");

        // Installed last, so exceptions thrown by the setup steps above do not reach CrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler.INSTANCE);
    }

    public static final int initialState = 0;
}
