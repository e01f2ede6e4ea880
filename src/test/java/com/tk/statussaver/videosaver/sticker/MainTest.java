/*
 * Exercises the home screen under Robolectric: each test starts MainActivity, taps its buttons,
 * labelled handlers, drawer items, toolbar menu or back key, and checks the next started
 * activity's component and extras, the stored settings or the shown toast. MainActivity.clickCount
 * is static and shared by every test, so it is reset before each one. Its value decides which taps
 * are held behind an interstitial ad until the main looper runs the ad's dismissal.
 */
package com.tk.statussaver.videosaver.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.navigation.NavigationView;
import com.tk.statussaver.videosaver.sticker.activity.GalleryActivity;
import com.tk.statussaver.videosaver.sticker.activity.MainActivity;
import com.tk.statussaver.videosaver.sticker.activity.MediaActivity;
import com.tk.statussaver.videosaver.sticker.activity.PhotosActivity;
import com.tk.statussaver.videosaver.sticker.activity.PhotosActivitySec;
import com.tk.statussaver.videosaver.sticker.activity.ProfilePhotos;
import com.tk.statussaver.videosaver.sticker.activity.Saver.StatusSaver;
import com.tk.statussaver.videosaver.sticker.activity.UserGuide;
import com.tk.statussaver.videosaver.sticker.activity.VideosListActivity;
import com.tk.statussaver.videosaver.sticker.activity.saved.StatusSaved;
import com.tk.statussaver.videosaver.sticker.intro.FristIntroActivity2;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

/** The home screen: its buttons, handlers, drawer, menu and exit dialog. */
public class MainTest extends AppTest {
    /**
     * Toast text expected whenever a tap needs the messaging app and it is not installed.
     */
    private static final String MISSING = "WhatsApp is not currently installed on your phone install First";

    @Before
    public void freshCount() {
        // Starting at 2 means the first counted tap lands on 3, so the ad timing is the same in
        // every test whatever ran before.
        MainActivity.clickCount = 2;
    }

    /**
     * Fails early if the interstitial ad was not loaded on start, since the ad-gating tests depend
     * on one being present.
     */
    private static MainActivity home() {
        MainActivity home = start(MainActivity.class);
        assertNotNull(home.interstitialAd);
        return home;
    }

    /**
     * findViewsWithText matches case-insensitive substrings, so the filter keeps only views whose
     * text equals the label exactly; get(0) throws if none does.
     */
    private static View withText(MainActivity home, String text) {
        ArrayList<View> found = new ArrayList<>();
        home.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(view -> !text.contentEquals(((TextView) view).getText()));
        return found.get(0);
    }

    /**
     * Takes the next started activity and checks its target class, returning the intent so callers
     * can read its extras.
     */
    private static Intent opened(MainActivity home, Class<?> screen) {
        Intent intent = next(home);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Runs the drawer's slide, which a screen advances while it draws. */
    private static void settle(DrawerLayout drawer) {
        // 50 steps of 20 ms give one second of looper time; computeScroll is what moves the drawer
        // between frames, and nothing draws here.
        for (int i = 0; i < 50; i++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /**
     * -1 means the key was never written to settings_prefs.
     */
    private static int setting(String key) {
        return app().getSharedPreferences("settings_prefs", Context.MODE_PRIVATE).getInt(key, -1);
    }

    @Test
    public void sevenButtonsOpenTheirScreensEveryThirdTapBehindTheAd() {
        installWhatsApp();
        MainActivity home = home();
        int[] buttons = {R.id.allStatuses, R.id.savedAll, R.id.galleryMain, R.id.stickers,
                R.id.sentVideos, R.id.sentAudio, R.id.sentImages};
        Class<?>[] screens = {StatusSaver.class, StatusSaved.class, GalleryActivity.class,
                EntryActivity.class, MediaActivity.class, MediaActivity.class, MediaActivity.class};
        // Parallel to buttons and screens by index; -1 is the getIntExtra default, so the first
        // four screens must get no which extra.
        int[] which = {-1, -1, -1, -1, 7, 5, 6};
        for (int i = 0; i < buttons.length; i++) {
            // Held so the check below can tell whether this tap used up the ad and a new one
            // replaced it.
            InterstitialAd shownAd = home.interstitialAd;
            home.findViewById(buttons[i]).performClick();
            // the count starts at 2: taps 1, 4 and 7 reach a multiple of three and show the ad first
            boolean behindAd = i % 3 == 0;
            // A tap behind the ad starts nothing until idle() runs the dismissal; the other taps
            // start their screen at once.
            assertEquals("tap " + (i + 1), behindAd, shadowOf(home).peekNextStartedActivity() == null);
            idle();
            Intent intent = opened(home, screens[i]);
            assertEquals(which[i], intent.getIntExtra("which", -1));
            // once an ad is dismissed, the next one is loaded
            assertEquals(behindAd, shownAd != home.interstitialAd);
        }
        // 2 plus seven counted taps.
        assertEquals(9, MainActivity.clickCount);
        // The run also leaves img at 1 in the settings.
        assertEquals(1, setting("img"));
    }

    @Test
    public void withoutWhatsAppTheButtonsOnlyToast() {
        MainActivity home = home();
        for (int id : new int[]{R.id.allStatuses, R.id.savedAll, R.id.galleryMain, R.id.stickers,
                R.id.sentVideos, R.id.sentAudio, R.id.sentImages}) {
            home.findViewById(id).performClick();
            idle();
            assertNull(next(home));
            assertEquals(MISSING, ShadowToast.getTextOfLatestToast());
        }
        // The count stays at 2, so a refused tap is not counted and cannot bring the ad forward.
        assertEquals(2, MainActivity.clickCount);
    }

    @Test
    public void noLoadedAdOnAThirdTapStillNavigates() {
        installWhatsApp();
        MainActivity home = home();
        // Count 2 becomes 3 on this tap, the ad turn, but with no ad the screen opens without any
        // looper idle.
        home.interstitialAd = null;
        home.findViewById(R.id.allStatuses).performClick();
        assertFalse(opened(home, StatusSaver.class).getBooleanExtra("isBus", true));
    }

    @Test
    public void aTapRightAfterAnAdIsDismissedOpensItsScreenAtOnce() {
        MainActivity home = home();
        // Count 2 becomes 3, so this tap goes behind the ad.
        home.audioClick(null);
        // the dismissal alone runs: the next ad is still loading
        shadowOf(Looper.getMainLooper()).runOneTask();
        opened(home, MediaActivity.class);
        // Count 4 is not a multiple of three, so the second tap opens its screen directly with
        // which 4.
        home.audioClick(null);
        assertEquals(4, opened(home, MediaActivity.class).getIntExtra("which", -1));
    }

    @Test
    public void tenHandlersOpenTheirScreens() {
        MainActivity home = home();
        // Each row holds the label to tap, the expected screen, then an intent extra (which,
        // isBus) or a settings key (vdo, img) with its expected value; null checks only the
        // screen.
        Object[][] cases = {
                {"Audio", MediaActivity.class, "which", 4},
                {"Documents", MediaActivity.class, "which", 3},
                {"WhatsApp Videos", VideosListActivity.class, "vdo", 1},
                {"Business Statuses", PhotosActivitySec.class, "isBus", true},
                {"Saved Videos", VideosListActivity.class, "vdo", 3},
                {"Profile Photos", ProfilePhotos.class, null, null},
                {"WhatsApp GIFs", VideosListActivity.class, "vdo", 2},
                {"WhatsApp Images", PhotosActivity.class, "img", 1},
                {"Saved Images", PhotosActivity.class, "img", 2},
                {"Status Images", StatusSaver.class, "isBus", false},
        };
        for (Object[] c : cases) {
            withText(home, (String) c[0]).performClick();
            idle();
            Intent intent = opened(home, (Class<?>) c[1]);
            if ("which".equals(c[2])) {
                assertEquals(c[3], intent.getIntExtra("which", -1));
            } else if ("isBus".equals(c[2])) {
                // The default is the opposite of the expected value, so a missing extra fails
                // instead of passing.
                assertEquals(c[3], intent.getBooleanExtra("isBus", !(Boolean) c[3]));
            } else if (c[2] != null) {
                assertEquals(c[3], setting((String) c[2]));
            }
        }
    }

    @Test
    public void drawerItemsOpenTheirScreensOrToastWithoutWhatsApp() {
        MainActivity home = home();
        NavigationView nav = home.findViewById(R.id.nav_view);
        // performIdentifierAction fires the navigation listener as a tap on the item would.
        nav.getMenu().performIdentifierAction(R.id.nav_whatsapp, 0);
        assertNull(next(home));
        assertEquals(MISSING, ShadowToast.getTextOfLatestToast());

        installWhatsApp();
        nav.getMenu().performIdentifierAction(R.id.nav_whatsapp, 0);
        // Lets any ad dismissal posted by this tap run before the started screen is read.
        idle();
        opened(home, StatusSaver.class);
        nav.getMenu().performIdentifierAction(R.id.nav_whatsapp_bus, 0);
        // The business item is expected to open the status grid with isBus false.
        assertFalse(opened(home, PhotosActivitySec.class).getBooleanExtra("isBus", true));
        nav.getMenu().performIdentifierAction(R.id.nav_gallery, 0);
        opened(home, PhotosActivity.class);
        assertEquals(1, setting("img"));
        nav.getMenu().performIdentifierAction(R.id.nav_slideshow, 0);
        opened(home, UserGuide.class);

        nav.getMenu().performIdentifierAction(R.id.nav_manage, 0);
        Intent store = next(home);
        // The manage item opens the store page for this app's package.
        assertEquals("market://details?id=" + home.getPackageName(), store.getDataString());
        nav.getMenu().performIdentifierAction(R.id.nav_share, 0);
        // Share goes through a chooser, so the real ACTION_SEND intent is the chooser's
        // EXTRA_INTENT.
        Intent share = next(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=" + home.getPackageName(),
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void menuDrawerButtonBackAndExitDialog() {
        MainActivity home = home();
        // the toolbar is the screen's action bar: the how-to-use item shows on it
        Toolbar bar = home.findViewById(R.id.toolbar);
        assertNotNull(bar.getMenu().findItem(R.id.hwToUse));
        // clickMenuItem routes through the activity's options-item handler.
        shadowOf(home).clickMenuItem(R.id.hwToUse);
        opened(home, UserGuide.class);

        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        home.findViewById(R.id.drawer_button).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // With the drawer open, back closes it instead of opening the exit dialog.
        home.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        // One dialog instance is reused: each back press reshows it, no and yes dismiss it, yes
        // also opens the store page, and exit finishes the activity.
        Dialog dialog = home.backDialog;
        home.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.noSelected).performClick();
        assertFalse(dialog.isShowing());

        home.onBackPressed();
        dialog.findViewById(R.id.yesSelected).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("market://details?id=" + home.getPackageName(), next(home).getDataString());

        home.onBackPressed();
        dialog.findViewById(R.id.exitApp).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void nativeAdLoadedByTheIntroShowsOnHome() {
        // The intro's static native ad is set before home starts so home finds one, and cleared in
        // finally so it cannot leak into later tests.
        FristIntroActivity2.nativeAd = new NativeAd();
        try {
            MainActivity home = home();
            FrameLayout placeholder = home.findViewById(R.id.f2placeholder1);
            assertTrue(placeholder.getChildAt(0) instanceof NativeAdView);
        } finally {
            FristIntroActivity2.nativeAd = null;
        }
    }
}
