/*
 * Click handler that dismisses the activity's back dialog and leaves the activity open.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.tk.statussaver.videosaver.sticker.activity.MainActivity;

public final class DismissClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public DismissClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        int id = MainActivity.clickCount;
        Dialog dialog = activity.backDialog;
        // backDialog must already be set when this runs, or the click throws.
        dialog.dismiss();
    }
}
