package com.tk.statussaver.videosaver.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.tk.statussaver.videosaver.sticker.activity.Splash;

import common.CrashHandler;

import org.junit.Test;
import org.koin.core.context.GlobalContext;

public class StartTest extends AppTest {

    @Test
    public void applicationStartsItsServices() {
        assertNotNull(GlobalContext.INSTANCE.getOrNull());
        assertNotNull(app().appOpenManager);
        assertEquals(CrashHandler.INSTANCE, Thread.getDefaultUncaughtExceptionHandler());
    }

    @Test
    public void splashContinuesToPrivacyAfterItsAd() {
        Splash splash = start(Splash.class);
        assertNotNull(splash.interstitialAd);
        splash.findViewById(R.id.continueButton).performClick();
        idle();
        assertEquals(PrivacyActivity.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
