package com.tk.statussaver.videosaver.sticker;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Base of the app's tests: the real StickerApplication from the manifest, Koin stopped after each
 * test (its global state outlives one).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private final Deque<File> placed = new ArrayDeque<>();

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
        // the folders under /storage/emulated/0 that the code names are real ones: leave none behind
        while (!placed.isEmpty()) {
            placed.pop().delete();
        }
    }

    /** Writes a file into a folder that the code reads (its missing folders are made and removed). */
    protected File place(File folder, String name, long modified) throws IOException {
        Deque<File> made = new ArrayDeque<>();
        for (File dir = folder; dir != null && !dir.exists(); dir = dir.getParentFile()) {
            made.push(dir);
        }
        folder.mkdirs();
        for (File dir : made) {
            placed.push(dir);
        }
        File file = new File(folder, name);
        Files.write(file.toPath(), name.getBytes());
        file.setLastModified(modified);
        placed.push(file);
        return file;
    }

    protected File place(String folder, String name, long modified) throws IOException {
        return place(new File(folder), name, modified);
    }

    /** Runs the main looper until the condition holds (AsyncTasks work on a background thread). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
        assertTrue(condition.getAsBoolean());
    }

    protected static StickerApplication app() {
        return (StickerApplication) RuntimeEnvironment.getApplication();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(app(), type));
    }

    /** The activity that the given one started last, or null. */
    protected static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static void installWhatsApp() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.whatsapp";
        shadowOf(app().getPackageManager()).installPackage(info);
    }
}
