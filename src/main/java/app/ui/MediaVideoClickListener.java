/*
 * Click handler that opens MediaActivity with the extra which=7, and only when WhatsApp is
 * installed. It first counts the click, and when an interstitial is due and loaded, it shows the
 * ad and leaves the rest to MediaAdAction7. Without WhatsApp it shows a short toast and does
 * nothing else.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.tk.statussaver.videosaver.sticker.activity.MainActivity;
import com.tk.statussaver.videosaver.sticker.activity.MediaAdAction7;
import com.tk.statussaver.videosaver.sticker.activity.MediaActivity;

public final class MediaVideoClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MediaVideoClickListener(MainActivity activity) {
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
                    interstitial.setFullScreenContentCallback(new MediaAdAction7(activity));
                    return;
                } else {
                    Class arg = MediaActivity.class;
                    intent = new Intent(activity, arg);
                }
            } else {
                Class arg = MediaActivity.class;
                intent = new Intent(activity, (Class) arg);
            }
            // Both non-ad branches reach this line, so MediaActivity gets which=7 whether canShow
            // was false or no ad was loaded.
            intent.putExtra("which", 7);
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, "WhatsApp is not currently installed on your phone install First", 0).show();
        }
    }
}
