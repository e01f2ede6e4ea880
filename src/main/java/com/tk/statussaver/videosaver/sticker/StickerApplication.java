package com.tk.statussaver.videosaver.sticker;

import ab.d_2;

import android.app.Application;
import android.content.Context;

import b5.i_2;
import b5.k_2;
import b5.l_2;

import com.facebook.ads.AdSettings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.nativecode.NativeCodeInitializer;
import com.tk.statussaver.videosaver.sticker.utils.AppOpenManager;

import common.CrashHandler;
import common.KoinSetup;

import j5.b_2;

import java.lang.reflect.InvocationTargetException;

import z3.e_2;

public final class StickerApplication extends Application {
    public AppOpenManager appOpenManager;





    @Override
    public void onCreate(){
        super.onCreate();
        b_2.b();
        // A repeated start only reports the message and continues; the flag is set on the first
        // pass.
        if (z3.b_2.q) {
            v.b_2.o(
                    z3.b_2.class,
                    "Fresco has already been initialized! `Fresco.initialize(...)` should only be called 1 single time to avoid memory leaks!");
        } else {
            z3.b_2.q = true;
        }
        l_2.q = true;
        if (!l5.a_2.b()) {
            b_2.b();
            // Initialize native code reflectively; fall back to the default loader on failure
            try {
                NativeCodeInitializer.class.getMethod("init", Context.class).invoke(null, this);
            } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                l5.a_2.a(new r8.a_2());
            } finally {
                b_2.b();
            }
        }
        Context appContext = getApplicationContext();

        // Holding the k_2 class lock keeps concurrent callers from interleaving with this setup.
        synchronized (k_2.class) {
            b_2.b();
            k_2.i(new i_2(new i_2.a_2(appContext, null), null));
            b_2.b();
        }

        b_2.b();
        SimpleDraweeView.x = new e_2(appContext);
        b_2.b();
        b_2.b();

        com.facebook.ads.AudienceNetworkAds.initialize(this);
        com.facebook.imageformat.b_2 context = com.facebook.imageformat.b_2.D;
        KoinSetup koinSetup = new KoinSetup(this);
        // Checking and setting E under this lock allows only one start; a second start throws d_2
        // rather than replacing the running one.
        synchronized(context) {
            wa.b_2 koinApp = new wa.b_2(null);
            if (com.facebook.imageformat.b_2.E != null) {
                throw new d_2("A Koin Application has already been started");
            }
            // E is set before the setup block and a() run.
            com.facebook.imageformat.b_2.E = koinApp.a;
            koinSetup.invoke(koinApp);
            koinApp.a();
        }

        appOpenManager = new AppOpenManager(this, this);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID_1");
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID_2");

        // The crash handler is installed last, so exceptions thrown during earlier setup reach the
        // previous default handler.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler.INSTANCE);
    }

    public static final int initialState = 0;
}
