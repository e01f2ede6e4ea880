/*
 * Click handler that dismisses the activity's back dialog and then finishes the activity.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.tk.statussaver.videosaver.sticker.activity.MainActivity;

public final class ExitClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public ExitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        int id = MainActivity.clickCount;
        Dialog dialog = activity.backDialog;
        // Dismissing first keeps the dialog from still being attached when the activity's window
        // goes away.
        dialog.dismiss();
        activity.finish();
    }
}
