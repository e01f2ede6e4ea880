/*
 * Builds the videos tab in two steps: onCreateView inflates the layout, sets up a two-column grid
 * and a progress dialog, and onStart then scans a Videos folder under the public Documents
 * directory for .mp4 files, newest first, and installs a new adapter with their paths. onStart
 * relies on the views found in onCreateView, which the fragment lifecycle runs first. Because the
 * scan sits in onStart, the list is rebuilt each time the fragment starts, so newly saved videos
 * appear on return. Each cell gets a Glide thumbnail and a VideoItemClickListener holding its
 * position.
 */
package statussaver.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tk.statussaver.videosaver.sticker.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

public class VideosFragment extends Fragment {
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public ProgressDialog progressDialog;
    public TextView emptyText;

    @Override
    public void onStart() {
        super.onStart();
        // A new list and adapter replace the previous ones on every start, so the grid reflects
        // the folder as it is now.
        ArrayList paths = new ArrayList<>();
        try {
            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + "/jdoe1990.whatsappStatus/Videos/";
            Log.d("test", "onStart: " + path);
            // listFiles returns null if the folder is missing; the sort then throws, the catch
            // keeps paths empty, and an empty adapter is still set.
            File[] files = new File(path).listFiles();
            // LASTMODIFIED_REVERSE puts the most recently modified file at position 0.
            Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);

            // This counts all entries before filtering, so a folder with only non-.mp4 files shows
            // an empty grid instead of the empty text.
            if (files.length > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                emptyText.setVisibility(View.GONE);
            }

            for (File file : files)
                if (file.getName().endsWith(".mp4")) {
                    Log.d("test", "onStart:  files " + file.getAbsolutePath());
                    paths.add(file.getAbsolutePath());
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
        getContext();
        VideosAdapter adapter = new VideosAdapter(paths);
        // recyclerView was assigned in onCreateView, which runs before onStart.
        recyclerView.setAdapter(adapter);
        Log.d("test2", "onStart: " + paths.size());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vid_ss, container, false);
        recyclerView = view.findViewById(R.id.VideosRecView);
        recyclerView.setHasFixedSize(true);
        emptyText = view.findViewById(R.id.statTxt1);
        // Keeps up to 60 off-screen cells bound, so scrolling back does not rebind them.
        recyclerView.setItemViewCacheSize(60);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
        // Two cells per row; for example, 7 videos fill four rows, the last holding one cell.
        layoutManager = new GridLayoutManager(getContext(), 2);
        progressDialog = new ProgressDialog(getContext(), 1);
        progressDialog.setTitle("Please wait...");
        progressDialog.setMessage("Getting things ready..");
        // Taps outside the dialog do not dismiss it.
        progressDialog.setCanceledOnTouchOutside(false);
        recyclerView.setLayoutManager(layoutManager);
        return view;
    }

    public class VideosAdapter extends RecyclerView.Adapter {
        // Enclosing fragment, used by the item click listeners
        public final VideosFragment fragment = VideosFragment.this;
        public List<String> paths = new ArrayList<>();

        public class VideoHolder extends RecyclerView.ViewHolder{
            public ImageView thumbnail;

            public VideoHolder(View itemView) {
                super(itemView);
                thumbnail = itemView.findViewById(R.id.videoView);
                ImageView downloadButton = itemView.findViewById(R.id.imgVBtnDown);
            }
        }

        public VideosAdapter(ArrayList paths) {
            // The adapter keeps the caller's list itself rather than a copy, replacing the empty
            // default list.
            this.paths = paths;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dt_apps_videos_temp, viewGroup, false);
            return new VideoHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            VideoHolder videoHolder = (VideoHolder) holder;
            File file = new File(paths.get(position));
            // Glide is tied to the cell view's own context here, not to the fragment's activity.
            Glide.with(videoHolder.thumbnail.getContext()).load(file).into(videoHolder.thumbnail);
            // A new listener is set on each bind so the captured position matches the file now
            // shown in this recycled cell.
            videoHolder.thumbnail.setOnClickListener(new VideoItemClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return paths.size();
        }
    }
}
