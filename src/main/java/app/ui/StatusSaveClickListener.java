/*
 * Click handler that acts only when WhatsApp is installed. It counts the click, then either shows
 * a loaded interstitial with StatusSavedAdAction attached, or stores img=1 in settings_prefs and
 * opens StatusSaved. Without WhatsApp it shows a toast and does nothing else.
 */
package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.tk.statussaver.videosaver.sticker.activity.MainActivity;
import com.tk.statussaver.videosaver.sticker.activity.StatusSavedAdAction;
import com.tk.statussaver.videosaver.sticker.activity.saved.StatusSaved;

public final class StatusSaveClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public StatusSaveClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        int id = MainActivity.clickCount;
        if (activity.isPackageInstalled("com.whatsapp")) {
            // The count is raised before shouldShowInterstitial is asked, so this click itself
            // counts toward deciding whether an ad is due.
            activity.incrementClickCount();
            boolean canShow = activity.shouldShowInterstitial();
            Intent intent;
            if (canShow) {
                InterstitialAd interstitial = activity.interstitialAd;
                if (interstitial != null) {
                    // This branch writes no preference and starts nothing; StatusSavedAdAction
                    // gets the ad's full-screen events.
                    interstitial.show(activity);
                    interstitial.setFullScreenContentCallback(new StatusSavedAdAction(activity));
                } else {
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so a later read in this process sees img=1 right away.
                    SharedPreferences prefs = activity.getSharedPreferences("settings_prefs", 0);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt("img", 1);
                    editor.apply();
                    // The application context only supplies the package for the component; the
                    // activity itself starts the intent.
                    intent = new Intent(activity.getApplicationContext(), StatusSaved.class);
                    activity.startActivity(intent);
                }
            } else {
                SharedPreferences prefs = activity.getSharedPreferences("settings_prefs", 0);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("img", 1);
                editor.apply();
                intent = new Intent(activity.getApplicationContext(), StatusSaved.class);
                activity.startActivity(intent);
            }
        } else {
            Toast.makeText(activity, "WhatsApp is not currently installed on your phone install First", 0).show();
        }
    }
}
