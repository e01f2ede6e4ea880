/*
 * Builds the pictures tab: when its view is created it scans an Images folder under the public
 * Documents directory, keeps .jpg and .png files newest first, and hands their absolute paths to a
 * two-column grid. The inner adapter loads each file into a cell with Glide. It also gives each
 * cell a PicturesItemClickListener that carries the cell's position and the adapter, through which
 * the listener reaches the fragment. The scan runs only in onCreateView, so files added later
 * appear only after the view is rebuilt.
 */
package statussaver.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

public class PicturesFragment extends Fragment {

    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public TextView emptyText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pic_activity_ss, container, false);

        recyclerView = view.findViewById(R.id.picturesRecView);
        recyclerView.setHasFixedSize(true);
        // Keeps up to 30 off-screen cells bound, so scrolling back to them does not rebind and
        // reload their images.
        recyclerView.setItemViewCacheSize(30);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        final Context context = getContext();
        // Span count 2 puts two cells per row; for example, 5 images fill three rows, the last
        // holding one cell.
        layoutManager = new GridLayoutManager(context, 2);
        emptyText = view.findViewById(R.id.statTxt2);
        recyclerView.setLayoutManager(layoutManager);

        ArrayList paths = new ArrayList<>();
        try {
            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + "/jdoe1990.whatsappStatus/Images/";
            Log.d("test", "onStart: " + path);
            // listFiles returns null when the folder is absent or unreadable; the sort then
            // throws, and the catch leaves paths empty.
            File[] files = new File(path).listFiles();
            // Sorted newest first, so position 0 is the most recently modified file.
            Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);

            // This counts every entry before filtering, so a folder holding only non-image files
            // still shows the grid, which is then empty.
            if (files.length > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                emptyText.setVisibility(View.GONE);
            }

            for (File file : files) {
                // The suffix test is case-sensitive, so names like photo.JPG or photo.jpeg are
                // skipped.
                if (file.getName().endsWith(".jpg") || file.getName().endsWith(".png")) {
                    paths.add(file.getAbsolutePath());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        getContext();
        // The adapter is set even when paths is empty, giving a grid with zero items.
        PicturesAdapter adapter = new PicturesAdapter(paths);
        recyclerView.setAdapter(adapter);
        return view;
    }

    public class PicturesAdapter extends RecyclerView.Adapter {
        // Enclosing fragment, used by the item click listeners
        public final PicturesFragment fragment = PicturesFragment.this;
        public List<String> paths = new ArrayList<>();

        public class PictureHolder extends RecyclerView.ViewHolder {
            public ImageView image;

            public PictureHolder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.imageView);
                ImageButton imageButton = itemView.findViewById(R.id.imgBdon);
            }
        }

        public PicturesAdapter(ArrayList paths) {
            // The adapter keeps the caller's list itself rather than a copy, replacing the empty
            // default list.
            this.paths = paths;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pictures_template, parent, false);
            return new PictureHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            PictureHolder pictureHolder = (PictureHolder) holder;
            File file = new File(paths.get(position));
            // Glide is tied to the fragment's activity, so loads follow that activity's lifecycle.
            Glide.with(PicturesFragment.this.getActivity()).load(file).into(pictureHolder.image);
            // A new listener is set on each bind so the captured position matches the file now
            // shown in this recycled cell.
            pictureHolder.image.setOnClickListener(new PicturesItemClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return paths.size();
        }
    }
}
