/*
 * Lists the .jpg images found recursively under the WhatsApp profile photos folder in a grid,
 * newest first within each directory. Each tile offers share and delete. loadPhotos re-reads the
 * folder from disk and either shows the empty-state text or sets a new PhotoGridAdapter. A
 * successful delete calls loadPhotos again, so the grid is rebuilt from what is left on disk.
 */
package com.tk.statussaver.videosaver.sticker.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.NativeBannerAdLoader;

import com.bumptech.glide.Glide;
import com.tk.statussaver.videosaver.sticker.R;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

public class ProfilePhotos extends AppCompatActivity {

    /**
     * Assigned only when a non-empty list is shown, so it is still null if the first load finds no
     * images.
     */
    public GridView gridView;
    public ArrayList<File> photos;
    public static final int DEFAULT_POSITION = 0;

    /**
     * Same depth-first walk as the other screens: entries sorted newest first per directory, with
     * subdirectory images inserted in place. A missing folder makes listFiles return null and the
     * sort throw; the catch only prints the stack trace, so the result is an empty list.
     */
    public ArrayList<File> listImages(File directory) {
        ArrayList<File> inFiles = new ArrayList<File>();
        File[] files = directory.listFiles();
        try {
            Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            for (File file : files) {
                if (file.isDirectory()) {
                    inFiles.addAll(listImages(file));
                } else {
                    if (file.getName().endsWith(".jpg")) {
                        inFiles.add(file);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inFiles;
    }

    /**
     * Runs from onCreate and after every successful delete. Each call replaces photos and builds a
     * new adapter, so the grid shows the folder as it is on disk now.
     */
    public final void loadPhotos() {
        photos = listImages(new File(
                "/storage/emulated/0/WhatsApp/Media/WhatsApp Profile Photos/"));

        if (photos.size() == 0) {
            TextView emptyTxt = findViewById(R.id.emptytxt);
            emptyTxt.setVisibility(View.VISIBLE);
            // After the last delete, the grid drops the tiles of its old list.
            if (gridView != null) gridView.setAdapter(null);
        } else {
            gridView = findViewById(R.id.grdsave);
            PhotoGridAdapter adapter = new PhotoGridAdapter();
            gridView.setAdapter(adapter);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.save_status_list_activity);

        NativeBannerAdLoader adLoader = new NativeBannerAdLoader();
        adLoader.loadBannerAd(this);

        // Creates StatusDownloader if it is missing. The grid itself reads the profile photos
        // folder below.
        File file = new File(String.join("", new StringBuilder().append(Environment.getExternalStorageDirectory()),
                File.separator, "StatusDownloader"));
        if (!file.exists()) {
            file.mkdirs();
        }

        loadPhotos();
    }

    /**
     * Reads the outer photos field on every call, so it sees the list that loadPhotos last
     * assigned.
     */
    public class PhotoGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public Object getItem(int position) {
            return photos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Captured as a final string so the two click listeners below act on this tile's file.
            final String path = String.valueOf(photos.get(position));

            // A new tile is inflated on every call instead of reusing convertView, so the
            // listeners bound below always belong to this position's path.
            convertView = getLayoutInflater().inflate(R.layout.image_save_item_layout, parent, false);
            ImageView imageView = convertView.findViewById(R.id.saveimageview);

            Glide.with(ProfilePhotos.this).load(photos.get(position).toString()).into(imageView);

            ImageView shareButton =  convertView.findViewById(R.id.saveimgshare);
            shareButton.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
                shareIntent.setType("image/jpeg");
                startActivity(Intent.createChooser(shareIntent, "Share Using"));
              }
            });


            ImageView deleteButton = (ImageView) convertView.findViewById(R.id.saveimgdelete);
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A file that is already missing does nothing. A failed delete shows "Can't be
                    // deleted..." and leaves the grid unchanged. Success reloads the whole list
                    // from disk.
                    File file = new File(path);
                    if (file.exists()) {
                        if (file.delete()) {
                            Toast.makeText(getApplicationContext(), "File Deleted", Toast.LENGTH_SHORT).show();
                            loadPhotos();
                        } else
                            Toast.makeText(getApplicationContext(), "Can't be deleted...", Toast.LENGTH_SHORT).show();
                    }
                }
            });


            return convertView;

        }
    }


}
