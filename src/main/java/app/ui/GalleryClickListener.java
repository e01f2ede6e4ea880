/*
 * Click handler that opens GalleryActivity only when WhatsApp is installed. It first counts the
 * click, and when the activity says an interstitial is due and one is loaded, it shows the ad and
 * leaves the rest to GalleryAdAction. Without WhatsApp it shows a short toast and does nothing
 * else.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.tk.statussaver.videosaver.sticker.activity.GalleryActivity;
import com.tk.statussaver.videosaver.sticker.activity.MainActivity;
import com.tk.statussaver.videosaver.sticker.activity.GalleryAdAction;

public final class GalleryClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public GalleryClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        int id = MainActivity.clickCount;
        boolean installed = activity.isPackageInstalled("com.whatsapp");
        if (installed) {
            // The count is raised before shouldShowInterstitial is asked, so this click itself
            // counts toward deciding whether an ad is due.
            activity.incrementClickCount();
            boolean canShow = activity.shouldShowInterstitial();
            Intent intent;
            if (canShow) {
                InterstitialAd interstitial = activity.interstitialAd;
                if (interstitial != null) {
                    interstitial.show(activity);
                    // No intent starts in this branch; GalleryAdAction is set after show and gets
                    // the ad's full-screen events.
                    interstitial.setFullScreenContentCallback(new GalleryAdAction(activity));
                } else {
                    Class arg = GalleryActivity.class;
                    intent = new Intent(activity, arg);
                    activity.startActivity(intent);
                }
            } else {
                Class arg = GalleryActivity.class;
                intent = new Intent(activity, arg);
                activity.startActivity(intent);
            }
        } else {
            Toast.makeText(activity, "WhatsApp is not currently installed on your phone install First", 0).show();
        }
    }
}
