package com.tk.statussaver.videosaver.sticker.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.tk.statussaver.videosaver.sticker.R;

import app.ui.SingleVideoAdCallback;

import util.FileMover;

/**
 * Plays the video named by the "path" extra (a content URI string or a file path); its save button
 * copies it into the saved-videos folder, then shows the interstitial when one is loaded.
 */
public class SingleVideo extends AppCompatActivity {
    public InterstitialAd interstitialAd;
    public String path;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_video);
        path = getIntent().getStringExtra("path");
        InterstitialAd.load(this, getString(R.string.admob_interstial_splash), new AdRequest.Builder().build(),
                new SingleVideoAdCallback(this));

        VideoView videoView = findViewById(R.id.videoView);
        videoView.setVideoURI(Uri.parse(path));
        videoView.start();

        findViewById(R.id.saveVideo).setOnClickListener(v -> {
            try {
                FileMover.moveFile(this, path);
                Toast.makeText(this, "Saved Success", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(this, "Sorry we can't move file.try with other file.", Toast.LENGTH_LONG).show();
            }
            if (interstitialAd != null) {
                interstitialAd.show(this);
            }
        });
    }
}
