/*
 * Shows a grid of WhatsApp status media, .jpg images and .mp4 videos, from a .Statuses folder. A
 * tap opens SingleVideo for .mp4 files and SingleImageView for the rest, passing the absolute
 * path. The boolean extra "isBus" picks the folder: true reads the WhatsApp Business folder and
 * sets isBusiness, which is forwarded to the viewer. collectMedia builds mediaFiles once in
 * onCreate, and MediaAdapter renders from that same list, so list positions equal grid positions.
 */
package com.tk.statussaver.videosaver.sticker.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tk.statussaver.videosaver.sticker.R;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

public class PhotosActivitySec extends AppCompatActivity {
    public GridView gridView;
    public ArrayList<File> mediaFiles;

    /**
     * Set to true only on the Business branch, and forwarded as the "isBus" extra on every tap.
     */
    public boolean isBusiness = false;

    public static final int initialIndex = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        final TextView pgetxt = (TextView) findViewById(R.id.pgetxt);

// Get a list of all images and videos in the folder

        if (getIntent() == null || getIntent().getExtras() == null || !getIntent().getBooleanExtra("isBus", false)) {
            // This path is taken when there is no intent, no extras, or isBus is false or absent.
            mediaFiles = (ArrayList<File>) collectMedia(new File("/storage/emulated/0/WhatsApp/Media/.Statuses/"));


        } else {

            // The Business path differs only in its top folder name.
            mediaFiles = (ArrayList<File>) collectMedia(new File("/storage/emulated/0/WhatsApp Business/Media/.Statuses/"));
            isBusiness = true;

        }

        // Zero covers both an empty folder and a missing one, since collectMedia catches the
        // failure and returns an empty list; the grid then gets no adapter.
        if (mediaFiles.size() == 0) {
            pgetxt.setVisibility(View.VISIBLE);
        } else {

            gridView = findViewById(R.id.gridview);

            MediaAdapter adapter = new MediaAdapter();
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Each tap writes chknmbr=false before the viewer starts.
                    SharedPreferences.Editor editor2 = getSharedPreferences("settings_prefs", Context.MODE_PRIVATE).edit();
                    editor2.putBoolean("chknmbr", false);
                    editor2.apply();

                    Intent intent;
                    // The choice rests only on the .mp4 name suffix. collectMedia keeps only .jpg
                    // and .mp4, so every other entry here is a .jpg.
                    if (mediaFiles.get(position).getName().endsWith(".mp4")) {
                        // It's a video file
                        intent = new Intent(getApplicationContext(), SingleVideo.class);
                    } else {
                        // It's an image file
                        intent = new Intent(getApplicationContext(), SingleImageView.class);
                    }
                    // Lets the viewer know which WhatsApp variant the file came from, matching the
                    // folder chosen in onCreate.
                    intent.putExtra("isBus", isBusiness);
                    // The viewer receives a path rather than an index, so it does not depend on
                    // this list's order.
                    intent.putExtra("path", mediaFiles.get(position).getAbsolutePath());
                    startActivity(intent);
                }
            });

        }

    }

    /**
     * Walks directory depth first. Each folder's entries are sorted newest-modified first and
     * visited in that order, recursing into subfolders and keeping names that end in .jpg or .mp4.
     * For example, x.mp4 (modified at 3), y.jpg (at 7) and .nomedia (at 5) give [y.jpg, x.mp4],
     * and .nomedia is skipped. A null listFiles result makes Arrays.sort throw
     * NullPointerException, which the catch turns into an empty list.
     */
    public ArrayList<File> collectMedia(File directory) {

        ArrayList<File> media = new ArrayList<>();
        File[] files = directory.listFiles();

        try {
            Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);

            for (File file : files) {
                if (file.isDirectory()) {
                    media.addAll(collectMedia(file));
                } else if (file.getName().endsWith(".jpg") || file.getName().endsWith(".mp4")) {
                    media.add(file);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return media;
    }


    @Override
    public void onBackPressed() {

        finish();

    }


    /**
     * Backed by mediaFiles. getView inflates a fresh row on each call and does not reuse
     * convertView.
     */
    public class MediaAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mediaFiles.size();
        }

        @Override
        public Object getItem(int position) {
            return mediaFiles.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @SuppressLint("ViewHolder")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = getLayoutInflater().inflate(R.layout.list_item_image, parent, false);
            ImageView imageView = view.findViewById(R.id.imageview);

            // Rows whose path ends in mp4 keep the video badge. Glide receives the same path
            // string for images and videos alike.
            if (!mediaFiles.get(position).toString().endsWith("mp4")) {
                view.findViewById(R.id.video).setVisibility(View.GONE);
            }

            // Load the image into the ImageView
            Glide.with(getApplicationContext())
                    .load(mediaFiles.get(position).toString())
                    .centerCrop()
                    .into(imageView);
            return view;
        }
    }
}
