/*
 * Click handler that dismisses the back dialog and opens this app's store page. It tries the
 * market scheme first, and when no app handles that, it uses the web address.
 */
package app.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tk.statussaver.videosaver.sticker.activity.MainActivity;

public final class RateAppClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public RateAppClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        int id = MainActivity.clickCount;
        Dialog dialog = activity.backDialog;
        dialog.dismiss();
        Uri parse = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent intent = new Intent("android.intent.action.VIEW", parse);
        intent.addFlags(1208483840);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            String link = "http://play.google.com/store/apps/details?id=";
            StringBuilder sb = new StringBuilder(link);
            String url = sb.append(activity.getPackageName()).toString();
            Intent intent1 = new Intent("android.intent.action.VIEW", Uri.parse(url));
            activity.startActivity(intent1);
        }
    }
}
