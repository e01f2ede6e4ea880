/*
 * Click handler for one video tile. It opens the single-video activity with the tile's content URI
 * as the string extra "path" and "isBus" set to false. The activity is started from the adapter's
 * fragment, whose context also builds the intent.
 */
package app.statussaver.gallery;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import com.tk.statussaver.videosaver.sticker.activity.SingleVideo;

public class VideoClickListener implements View.OnClickListener {


    public final Uri uri;
    /**
     * The holder is kept for its thumbnail view, which is the view passed to the scene transition
     * call as "videoTrans1".
     */
    public final VideosFragment.VideoAdapter.VideoViewHolder holder;
    public final VideosFragment.VideoAdapter adapter;


    @Override
    public void onClick(View view){
        Intent intent = new Intent(adapter.fragment.getContext(), SingleVideo.class);
        intent.putExtra("isBus",false);
        intent.putExtra("path",this.uri.toString());
        intent.setFlags(134217728);
        ActivityOptionsCompat.makeSceneTransitionAnimation(adapter.fragment.getActivity(), this.holder.thumbnail, "videoTrans1");
        adapter.fragment.startActivity(intent);

    }

    public VideoClickListener(VideosFragment.VideoAdapter adapter, Uri uri, VideosFragment.VideoAdapter.VideoViewHolder holder) {
        this.holder = holder;
        this.adapter = adapter;
        this.uri = uri;
    }
}
