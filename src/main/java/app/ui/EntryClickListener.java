/*
 * Click handler that opens EntryActivity only when WhatsApp is installed. It first counts the
 * click, and when the activity says an interstitial is due and one is loaded, it shows the ad and
 * leaves the rest to EntryAdAction. Without WhatsApp it shows a short toast and does nothing else.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.tk.statussaver.videosaver.sticker.EntryActivity;
import com.tk.statussaver.videosaver.sticker.activity.MainActivity;
import com.tk.statussaver.videosaver.sticker.activity.EntryAdAction;

public final class EntryClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public EntryClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final MainActivity activity = this.activity;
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
                    interstitial.setFullScreenContentCallback(new EntryAdAction(activity));
                    // No intent is started while the ad shows; EntryAdAction gets the ad's
                    // full-screen events.
                    return;
                } else {
                    Class arg = EntryActivity.class;
                    intent = new Intent(activity, arg);
                }
            } else {
                Class arg = EntryActivity.class;
                intent = new Intent(activity, arg);
            }
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, "WhatsApp is not currently installed on your phone install First", 0).show();
        }
    }
}
