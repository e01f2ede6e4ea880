/*
 * Picks a folder from the "vdo" integer in settings_prefs and collects its .mp4 files recursively
 * into videoFiles. It then either shows the empty-state text or fills the grid. The adapter and
 * the click handler both index videoFiles, so a tapped position always matches the thumbnail drawn
 * there. selectedIndex is not read here; VideosList reads it.
 */
package com.tk.statussaver.videosaver.sticker.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.tk.statussaver.videosaver.sticker.R;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Grid of the .mp4 files of the folder picked by "vdo": 1 WhatsApp Video, 2 WhatsApp Animated
 * Gifs, any other StatusDownloader. A tap plays the video in SingleVideo.
 */
public class VideosListActivity extends AppCompatActivity {
    /**
     * Set by the saved-videos tab before it opens VideosList.
     */
    public static int selectedIndex = 0;

    public GridView gridView;
    public ArrayList<File> videoFiles;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whatsapp_images_list);
        TextView pgetxt = findViewById(R.id.pgetxt);

        // A missing key reads 1, so with no saved setting the WhatsApp Video folder is scanned.
        int vdo = getSharedPreferences("settings_prefs", Context.MODE_PRIVATE).getInt("vdo", 1);
        String folder = vdo == 1 ? "/storage/emulated/0/WhatsApp/Media/WhatsApp Video/"
                : vdo == 2 ? "/storage/emulated/0/WhatsApp/Media/WhatsApp Animated Gifs/"
                : "/storage/emulated/0/StatusDownloader/";
        videoFiles = collectVideos(new File(folder));

        // With no videos the grid gets no adapter and gridView stays null.
        if (videoFiles.size() == 0) {
            pgetxt.setVisibility(View.VISIBLE);
        } else {
            gridView = findViewById(R.id.gridview);
            gridView.setAdapter(new VideoAdapter());
            gridView.setOnItemClickListener((parent, view, position, id) -> {
                Intent intent = new Intent(getApplicationContext(), SingleVideo.class);
                // The path is sent as a plain string with no scheme; FileMover turns such a string
                // into a file URI when the video is saved.
                intent.putExtra("path", videoFiles.get(position).getAbsolutePath());
                startActivity(intent);
            });
        }
    }

    /**
     * The same walk as PhotosActivity.collectImages, for .mp4 files.
     */
    public ArrayList<File> collectVideos(File directory) {
        ArrayList<File> videos = new ArrayList<>();
        // Entries are sorted newest first, and a subfolder's videos are spliced in where that
        // folder sorts: [new.mp4, sub/, old.mp4] yields new.mp4, sub's videos, then old.mp4.
        File[] files = directory.listFiles();
        try {
            // A missing or unreadable folder lists null, so the sort throws, the catch logs it,
            // and an empty list is returned.
            Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            for (File file : files) {
                if (file.isDirectory()) {
                    videos.addAll(collectVideos(file));
                } else if (file.getName().endsWith(".mp4")) {
                    videos.add(file);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return videos;
    }

    public class VideoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return videoFiles.size();
        }

        @Override
        public Object getItem(int position) {
            return videoFiles.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is ignored, so each call inflates a new row.
            View view = getLayoutInflater().inflate(R.layout.list_item_image, parent, false);
            ImageView imageView = view.findViewById(R.id.imageview);
            // Glide is given the video File and center-crops the frame it decodes; the application
            // context ties the load to the app rather than this activity.
            Glide.with(getApplicationContext()).load(videoFiles.get(position)).centerCrop().into(imageView);
            return view;
        }
    }
}
