/*
 * Shows .jpg files from a fixed folder as a thumbnail grid under a native banner ad, and opens
 * PhotosWhatsApp when a thumbnail is tapped. The folder depends on the "img" int in
 * settings_prefs. The value 1, which is also the default when unset, selects WhatsApp Images; any
 * other value selects StatusDownloader, both under /storage/emulated/0. collectImages builds
 * imageFiles once, and ImageAdapter renders from that list. The tapped position is passed on only
 * through the static selectedIndex, not through the intent.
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

import app.ui.NativeBannerAdLoader;

import com.bumptech.glide.Glide;
import com.tk.statussaver.videosaver.sticker.R;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

public class PhotosActivity extends AppCompatActivity {
    public GridView gridView;

    public ArrayList<File> imageFiles;

    /**
     * Static, so the value outlives this instance. It is overwritten on every tap and is 0 until
     * the first one.
     */
    public static int selectedIndex = 0;

    static {
        new String();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whatsapp_images_list);


        new NativeBannerAdLoader().loadBannerAd(this);

        final TextView pgetxt = (TextView) findViewById(R.id.pgetxt);

        // Get a list of all images in the folder
        imageFiles = (ArrayList<File>) collectImages(new File(getSharedPreferences("settings_prefs", Context.MODE_PRIVATE).getInt("img", 1) == 1 ? "/storage/emulated/0/WhatsApp/Media/WhatsApp Images/" : "/storage/emulated/0/StatusDownloader/"));


        // An empty list covers both a folder without .jpg files and a missing folder. In either
        // case only the empty-state text shows and the grid gets no adapter.
        if (imageFiles.size() == 0) {
            pgetxt.setVisibility(View.VISIBLE);
        } else {


            gridView = findViewById(R.id.gridview);

            ImageAdapter adapter = new ImageAdapter();
            gridView.setAdapter(adapter);


            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Each tap writes chknmbr=false to settings_prefs before opening the viewer;
                    // apply saves it asynchronously.
                    SharedPreferences.Editor editor2 = getSharedPreferences("settings_prefs", Context.MODE_PRIVATE).edit();
                    editor2.putBoolean("chknmbr", false);
                    editor2.apply();

                    File selectedImageFile = imageFiles.get(position);

                    String.valueOf(selectedImageFile);
                    // Set before startActivity, so the value is in place when the next screen
                    // starts.
                    selectedIndex = position;

                    startActivity(new Intent(getApplicationContext(), PhotosWhatsApp.class));

                }
            });

        }


    }

    /**
     * Returns every .jpg under directory, depth first. Each folder's entries are sorted
     * newest-modified first and then walked in that order, so a subfolder's files appear where the
     * subfolder sorts. For example, a.jpg (modified at 5), sub/ (at 9) holding b.jpg, and c.png
     * (at 1) give [b.jpg, a.jpg]. A null listFiles result makes Arrays.sort throw, and the catch
     * returns what was collected so far, which is empty at the top level.
     */
    public ArrayList<File> collectImages(File directory) {
        ArrayList<File> images = new ArrayList<>();
        File[] files = directory.listFiles();

        try {
            Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);

            for (File file : files) {
                if (file.isDirectory()) {
                    images.addAll(collectImages(file));
                } else if (file.getName().endsWith(".jpg")) {
                    images.add(file);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return images;
    }


    @Override
    public void onBackPressed() {

        finish();

    }


    /**
     * Reads the enclosing activity's imageFiles directly, so the grid's positions are that list's
     * indexes.
     */
    public class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return imageFiles.size();
        }

        @Override
        public Object getItem(int position) {
            return imageFiles.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @SuppressLint("ViewHolder")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is ignored, hence the ViewHolder
            // lint suppression.
            View view = getLayoutInflater().inflate(R.layout.list_item_image, parent, false);
            ImageView imageView = view.findViewById(R.id.imageview);

            // The video badge stays only for paths ending in mp4. collectImages yields .jpg files
            // only, so every row here hides it.
            if (!imageFiles.get(position).toString().endsWith("mp4")) {
                view.findViewById(R.id.video).setVisibility(View.GONE);
            }


            // Load the image into the ImageView
            Glide.with(getApplicationContext())
                    .load(imageFiles.get(position).toString())
                    .centerCrop()

                    .into(imageView);

            return view;
        }
    }
}
