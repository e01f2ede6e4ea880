/*
 * Click handler that PictureAdapter binds to each picture tile. It builds an explicit intent for
 * the picture detail activity, carrying the tile's content URI as a string under "dataKey", and
 * starts it from the adapter's fragment.
 */
package app.statussaver.gallery;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tk.statussaver.videosaver.sticker.activity.Saver.PicDetial;

public class PictureClickListener implements View.OnClickListener {

    public final PicturesFragment.PictureAdapter adapter;
    public final Uri uri;


    @Override
    public void onClick(View view){
        Intent intent = new Intent(adapter.fragment.getActivity(), PicDetial.class);
        intent.putExtra("dataKey", this.uri.toString());
        adapter.fragment.startActivity(intent);

    }

    public PictureClickListener(PicturesFragment.PictureAdapter adapter, Uri uri) {
        this.adapter = adapter;
        this.uri = uri;
    }
}
