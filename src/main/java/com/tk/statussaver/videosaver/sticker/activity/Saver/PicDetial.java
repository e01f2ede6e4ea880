/*
 * Shows one status image whose path arrives as the "dataKey" extra, and offers save, delete and
 * share actions on it. onCreate parses that string into a Uri for Glide and for sharing, while the
 * save and delete handlers work from the raw string as a file path. The interstitial load is
 * handed a PicDetailAdLoader callback. The save and share handlers show interstitialAd only when
 * that field is non-null, so neither action waits for an ad.
 */
package com.tk.statussaver.videosaver.sticker.activity.Saver;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tk.statussaver.videosaver.sticker.R;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import app.statussaver.gallery.PicDetailAdLoader;

import util.FileMover;

public class PicDetial extends AppCompatActivity {

    public String dataKey = null;

    public ImageView picImage;
    public FloatingActionButton shareFab, downloadFab;

    public Uri imageUri;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_detial);
        Bundle extras = getIntent().getExtras();
        // Without extras there is no image to show, so the screen stays on its bare layout with no
        // click handlers attached.
        if (extras == null) {
            return;
        }
        dataKey = extras.getString("dataKey");

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(PicDetial.this, getResources().getString(R.string.admob_interstial_splash), adRequest,
                new PicDetailAdLoader(this));

        imageUri = Uri.parse(dataKey);
        downloadFab = (FloatingActionButton) findViewById(R.id.DownloadFab);
        shareFab = (FloatingActionButton) findViewById(R.id.shareFab);
        picImage = (ImageView) findViewById(R.id.picDetImg);
        new File(dataKey);

        // Using the screen width as the minimum height keeps the image area at least square, e.g.
        // 1080 px tall on a 1080 px wide display, even before Glide has loaded anything.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        picImage.setMinimumHeight(dm.widthPixels);

        Glide.with(PicDetial.this).load(imageUri).into(picImage);

        downloadFab.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onClick(View view) {
                // FileMover.moveFile receives the raw path string; any exception it throws shows
                // the long failure toast instead, and the ad is offered in both cases.
                try {
                    FileMover.moveFile(PicDetial.this, dataKey);
                    // The raw durations 0 and 1 are the values of Toast.LENGTH_SHORT and
                    // Toast.LENGTH_LONG, which is why the WrongConstant lint check is suppressed
                    // on this handler.
                    Toast.makeText(PicDetial.this, "Saved Success", 0).show();
                } catch (Exception e) {
                    Toast.makeText(PicDetial.this, "Sorry we can't move file.try with other file.", 1).show();
                }

                if (interstitialAd != null) {
                    interstitialAd.show(PicDetial.this);
                }
            }
        });

        findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File file = new File(Uri.parse(dataKey).toString());
                // When the path does not exist, nothing happens: no toast is shown and the screen
                // stays open.
                if (file.exists()) {
                    file.getAbsoluteFile().delete();
                    Toast.makeText(getApplicationContext(), "Deleted", Toast.LENGTH_SHORT).show();
                    // finish runs 500 ms later on the main thread rather than straight after the
                    // delete.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 500);
                }
            }
        });


        shareFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The type is fixed to image/jpeg whatever the file's real format, and the parsed
                // imageUri is sent as EXTRA_STREAM; the chooser lets the user pick the target app.
                Intent share = new Intent("android.intent.action.SEND");
                share.setType("image/jpeg");
                share.putExtra("android.intent.extra.STREAM", imageUri);
                startActivity(Intent.createChooser(share, "Share Image Using"));

                if (interstitialAd != null) {
                    interstitialAd.show(PicDetial.this);
                }
            }
        });
    }

    /**
     * Back simply finishes this screen and does not call the superclass handler.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
