/*
 * Holds the LanguageActivity it is given and starts PermissionActivity from it on a click. The
 * clicked view is ignored, and the language screen is not finished, so it stays beneath.
 */
package languages;

import android.content.Intent;
import android.view.View;

import com.tk.statussaver.videosaver.sticker.activity.PermissionActivity;
import com.tk.statussaver.videosaver.sticker.language.LanguageActivity;

/**
 * The language screen's done button: goes on to the permission screen.
 */
public class LanguageClickListener implements View.OnClickListener {
    public final LanguageActivity activity;

    public LanguageClickListener(LanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, PermissionActivity.class));
    }
}
