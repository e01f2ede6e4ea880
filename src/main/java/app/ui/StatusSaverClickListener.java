/*
 * Click handler that opens StatusSaver with isBus=false, and only when WhatsApp is installed. It
 * first counts the click, and when an interstitial is due and loaded, it shows the ad and leaves
 * the rest to StatusSaverAdAction. Without WhatsApp it shows a short toast and does nothing else.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.tk.statussaver.videosaver.sticker.activity.MainActivity;
import com.tk.statussaver.videosaver.sticker.activity.StatusSaverAdAction;
import com.tk.statussaver.videosaver.sticker.activity.Saver.StatusSaver;

public final class StatusSaverClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public StatusSaverClickListener(MainActivity activity) {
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
                    interstitial.setFullScreenContentCallback(new StatusSaverAdAction(activity));
                    return;
                } else {
                    Class arg = StatusSaver.class;
                    intent = new Intent(activity, arg);
                }
            } else {
                Class arg = StatusSaver.class;
                intent = new Intent(activity, arg);
            }
            // Both non-ad branches reach this line, so StatusSaver gets isBus=false whether
            // canShow was false or no ad was loaded.
            intent.putExtra("isBus", false);
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, "WhatsApp is not currently installed on your phone install First", 0).show();
        }
    }
}
