/*
 * Handles a tap on a video cell by storing its adapter position in the static
 * VideosListActivity.selectedIndex and then starting VideosList from the enclosing fragment's
 * activity.
 */
package statussaver.ui;

import android.content.Intent;
import android.view.View;

import com.tk.statussaver.videosaver.sticker.activity.VideosList;
import com.tk.statussaver.videosaver.sticker.activity.VideosListActivity;

public class VideoItemClickListener implements View.OnClickListener {
    public final VideosFragment.VideosAdapter adapter;
    public final int position;

    public VideoItemClickListener(VideosFragment.VideosAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Written before startActivity, so the field already holds this position when the new
        // activity is launched.
        VideosListActivity.selectedIndex = position;

        Intent intent = new Intent(adapter.fragment.getActivity(), VideosList.class);
        adapter.fragment.startActivity(intent);
    }
}
