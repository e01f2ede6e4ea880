/*
 * Robolectric tests that walk the app's first-run path: each test starts one screen with start,
 * taps a view, and reads the intent that next returns for that activity to learn which screen it
 * opened. The screens hand off in the order Splash, PrivacyActivity, the two intro screens,
 * LanguageActivity, PermissionActivity and MainActivity, and each test checks one hand-off. Some
 * state outlives a test method, so the static AppOpenAdActivity.isShowingAd flag and the JVM
 * default locale are set back in finally blocks. Preference values written by one screen are read
 * back within the same test.
 */
package com.tk.statussaver.videosaver.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.recyclerview.widget.RecyclerView;

import com.tk.statussaver.videosaver.sticker.activity.MainActivity;
import com.tk.statussaver.videosaver.sticker.activity.PermissionActivity;
import com.tk.statussaver.videosaver.sticker.activity.Splash;
import com.tk.statussaver.videosaver.sticker.intro.FristIntroActivity;
import com.tk.statussaver.videosaver.sticker.intro.FristIntroActivity2;
import com.tk.statussaver.videosaver.sticker.language.LanguageActivity;
import com.tk.statussaver.videosaver.sticker.utils.AppOpenAdActivity;

import common.CrashHandler;

import org.junit.Test;
import org.koin.core.context.GlobalContext;

import java.util.Arrays;
import java.util.Locale;

/** The start: application, Splash, privacy, intros, language, permission. */
public class StartTest extends AppTest {

    /**
     * Creating the application alone must start Koin, set up the app-open ad manager and install
     * CrashHandler.INSTANCE as the default handler for uncaught exceptions.
     */
    @Test
    public void applicationStartsItsServices() {
        assertNotNull(GlobalContext.INSTANCE.getOrNull());
        assertNotNull(app().appOpenManager);
        assertEquals(CrashHandler.INSTANCE, Thread.getDefaultUncaughtExceptionHandler());
    }

    @Test
    public void splashContinuesToPrivacyAfterItsAd() {
        Splash splash = start(Splash.class);
        // The interstitial is already loaded when start returns, so the continue click goes
        // through the ad path.
        assertNotNull(splash.interstitialAd);
        splash.findViewById(R.id.continueButton).performClick();
        // Right after the click nothing has been started, because the hand-off waits for work
        // queued on the main looper. After idle() runs that work, Splash must have opened
        // PrivacyActivity and be finishing.
        assertNull(next(splash));
        idle();
        assertEquals(PrivacyActivity.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashWithoutAdOrUnderAnAppOpenAdGoesStraightOn() {
        Splash splash = start(Splash.class);
        // With no ad loaded, the click opens PrivacyActivity at once, with no idle needed.
        splash.interstitialAd = null;
        splash.findViewById(R.id.continueButton).performClick();
        assertEquals(PrivacyActivity.class.getName(), next(splash).getComponent().getClassName());

        Splash second = start(Splash.class);
        // isShowingAd is static and outlives this test, so the finally block sets it back;
        // otherwise later tests would see an ad as showing.
        AppOpenAdActivity.isShowingAd = true;
        try {
            second.findViewById(R.id.continueButton).performClick();
            assertEquals(PrivacyActivity.class.getName(), next(second).getComponent().getClassName());
        } finally {
            AppOpenAdActivity.isShowingAd = false;
        }
    }

    @Test
    public void privacyShowsPolicyAndStartOnlyOnTheFirstRun() {
        PrivacyActivity privacy = start(PrivacyActivity.class);
        // Tapping the text opens the policy page as an ACTION_VIEW intent.
        privacy.findViewById(R.id.text).performClick();
        Intent link = next(privacy);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://policy.example/privacy.html", link.getDataString());

        privacy.findViewById(R.id.startButton).performClick();
        assertEquals(FristIntroActivity.class.getName(), next(privacy).getComponent().getClassName());
        // The start button marks the first run as done by writing false under isFirst in MyPrefs.
        // A missing key reads as true here, so this assertion fails unless the write happened.
        assertFalse(app().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getBoolean("isFirst", true));

        // A second PrivacyActivity started in the same test reads that false value, so it forwards
        // to the first intro and finishes without waiting for a tap.
        PrivacyActivity later = start(PrivacyActivity.class);
        assertTrue(later.isFinishing());
        assertEquals(FristIntroActivity.class.getName(), next(later).getComponent().getClassName());
    }

    @Test
    public void introScreensLeadToTheLanguageScreen() {
        FristIntroActivity first = start(FristIntroActivity.class);
        first.findViewById(R.id.introNext).performClick();
        assertEquals(FristIntroActivity2.class.getName(), next(first).getComponent().getClassName());

        FristIntroActivity2 second = start(FristIntroActivity2.class);
        // nativeAd is a static field and must already be set once start returns for the second
        // intro screen.
        assertNotNull(FristIntroActivity2.nativeAd);
        second.findViewById(R.id.introNext).performClick();
        assertEquals(LanguageActivity.class.getName(), next(second).getComponent().getClassName());
    }

    @Test
    public void languagePickSavesAndAppliesTheLocaleThenDoneAsksPermission() {
        // Applying a picked language may change the JVM default locale, which every later test
        // shares, so it is saved here and restored in finally.
        Locale before = Locale.getDefault();
        LanguageActivity activity = start(LanguageActivity.class);
        try {
            RecyclerView list = activity.getBinding().languageList;
            // Six languages are listed. Tapping the row at position 2, the third one, must store
            // "es" under LOCALE in language_prefs and give the activity's resources a Spanish
            // configuration.
            assertEquals(6, list.getAdapter().getItemCount());
            list.findViewHolderForAdapterPosition(2).itemView.performClick();
            SharedPreferences prefs = app().getSharedPreferences("language_prefs", Context.MODE_PRIVATE);
            assertEquals("es", prefs.getString("LOCALE", null));
            assertEquals("es", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        } finally {
            Locale.setDefault(before);
        }
        // After the pick, the done button opens PermissionActivity.
        activity.getBinding().doneButton.performClick();
        assertEquals(PermissionActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void permissionIsRequestedThenGrantedAccessOpensHome() {
        PermissionActivity activity = start(PermissionActivity.class);
        // Without READ_MEDIA_IMAGES granted, the button sends a permission request that includes
        // it, rather than moving on.
        activity.findViewById(R.id.btnstartsplash).performClick();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, next(activity).getAction());
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.READ_MEDIA_IMAGES));

        // Once the permission is granted on the application, the same button opens MainActivity
        // and finishes the permission screen.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        activity.findViewById(R.id.btnstartsplash).performClick();
        assertEquals(MainActivity.class.getName(), next(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
