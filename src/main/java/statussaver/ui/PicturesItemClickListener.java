/*
 * Handles a tap on a picture cell: it sets the chknmbr flag to false in the settings_prefs
 * preferences, stores the tapped position in the static PhotosActivity.selectedIndex, and only
 * then starts PhotosWhatsApp from the enclosing fragment.
 */
package statussaver.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.tk.statussaver.videosaver.sticker.activity.PhotosActivity;
import com.tk.statussaver.videosaver.sticker.activity.PhotosWhatsApp;

public class PicturesItemClickListener implements View.OnClickListener {
    public final PicturesFragment.PicturesAdapter adapter;
    public final int position;

    public PicturesItemClickListener(PicturesFragment.PicturesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences.Editor editor = adapter.fragment.getActivity().getSharedPreferences("settings_prefs", 0).edit();
        editor.putBoolean("chknmbr", false);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
        PhotosActivity.selectedIndex = position;
        adapter.fragment.startActivity(new Intent(adapter.fragment.getActivity(), PhotosWhatsApp.class));
    }
}
