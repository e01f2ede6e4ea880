/*
 * Adapts a list of path strings to rows inflated from item_media_file, and each holder looks up
 * its name and thumbnail views once. Binding turns the path at the position into a File and shows
 * its name. Unless "which" hides thumbnails, Glide also loads that file into the image. The row
 * count is the list size.
 */
package helpers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tk.statussaver.videosaver.sticker.R;

import java.io.File;
import java.util.List;

/**
 * One row per file of a MediaActivity folder: its name and, for the picture and video folders
 * (every "which" but 3, documents, and 4, audio), a thumbnail.
 */
public class MediaFilesAdapter extends RecyclerView.Adapter<MediaFilesAdapter.FileHolder> {
    public final Context context;
    /**
     * The list is kept by reference, not copied, so later changes to it need a notify call to
     * reach the rows.
     */
    public final List<String> paths;
    /**
     * Fixed for the adapter's lifetime, so every row of one adapter takes the same thumbnail
     * branch.
     */
    public final int which;

    public MediaFilesAdapter(Context context, List<String> paths, int which) {
        this.context = context;
        this.paths = paths;
        this.which = which;
    }

    public static class FileHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView name;

        public FileHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.mediaThumb);
            name = itemView.findViewById(R.id.mediaName);
        }
    }

    @Override
    public FileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FileHolder(LayoutInflater.from(context).inflate(R.layout.item_media_file, parent, false));
    }

    @Override
    public void onBindViewHolder(FileHolder holder, int position) {
        // new File only wraps the string, so a path that no longer exists still shows its name.
        File file = new File(paths.get(position));
        holder.name.setText(file.getName());
        if (which == 3 || which == 4) {
            holder.thumbnail.setVisibility(View.GONE);
        } else {
            holder.thumbnail.setVisibility(View.VISIBLE);
            Glide.with(context).load(file).into(holder.thumbnail);
        }
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }
}
