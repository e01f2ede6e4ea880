/*
 * Collects the .mp4 files of the saved-videos folder under public Documents, newest first, without
 * entering subfolders. It then plays the one at the index chosen by the grid screen, in a
 * VideoView that fills the screen. An index at or beyond the list size plays nothing and leaves an
 * empty view.
 */
package com.tk.statussaver.videosaver.sticker.activity;

import android.os.Bundle;
import android.os.Environment;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Plays the saved video at VideosListActivity.selectedIndex, in the order that the saved-videos tab
 * lists Documents/jdoe1990.whatsappStatus/Videos/.
 */
public class VideosList extends AppCompatActivity {
    public ArrayList<File> videoFiles = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);

        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                "jdoe1990.whatsappStatus/Videos/").listFiles();
        // A missing folder lists null, and the sort's exception leaves the list empty.
        try {
            Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            for (File file : files) {
                // The filter runs after sorting, so the index counts only videos, and the match is
                // case-sensitive, so .MP4 files are skipped.
                if (file.getName().endsWith(".mp4")) {
                    videoFiles.add(file);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: with a.mp4 (newest), b.jpg and c.mp4, the list is [a.mp4, c.mp4], so index 1
        // plays c.mp4 and index 2 plays nothing.
        int index = VideosListActivity.selectedIndex;
        if (index < videoFiles.size()) {
            videoView.setVideoPath(videoFiles.get(index).getAbsolutePath());
            videoView.start();
        }
    }
}
