/*
 * Runs the nested Screen test through JUnit so the app starts inside Robolectric's runner, then
 * turns the outcome into an exit code. Screen asks the package manager which activity answers the
 * launcher intent for the app's own package and loads that class by name. It then drives the
 * activity to a visible state, lets queued main-looper work finish, and prints the class name, the
 * title and the visible button and text labels of the view tree.
 */
package com.tk.statussaver.videosaver.sticker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host, Robolectric: the real StickerApplication, then the activity that the
 * manifest's MAIN/LAUNCHER intent resolves to, and prints what that screen shows.
 */
public final class Launcher {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Screen.class);
        // Each failure's stack trace goes to standard error; the exit status is 1 if any test
        // failed, else 0.
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Screen {
        @Test
        public void show() throws ClassNotFoundException {
            StickerApplication app = (StickerApplication) RuntimeEnvironment.getApplication();
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
            Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
            // setup() takes the activity through create, start, post-create, resume and visible,
            // with the launch intent as its starting intent.
            Activity screen = Robolectric.buildActivity(type, launch).setup().get();
            // Runs tasks posted during start-up so that views they add are present before the tree
            // is walked.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Screen: " + type.getSimpleName() + " (" + screen.getTitle() + ")");
            print(screen.getWindow().getDecorView());
        }

        /**
         * Walks depth-first in child order, and a view that is not VISIBLE hides its whole
         * subtree. Button is tested before TextView because a Button is a TextView, and TextViews
         * with empty text print nothing.
         */
        private static void print(View view) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof Button) {
                System.out.println("  [button] " + ((Button) view).getText());
            } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("  " + ((TextView) view).getText());
            } else if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
