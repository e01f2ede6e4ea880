/*
 * Shows a menu of four buttons, each opening MediaActivity for one WhatsApp media kind, and loads
 * a native ad on the same screen. A single NativeAdHolder goes to the SDK init listener, the
 * loaded-ad handler and the ad event listener, so all three work on one shared holder. The ad load
 * starts right after MobileAds.initialize is called and does not wait for its callback. Each
 * button passes an int under the extra "which", and MediaActivity maps that int to a folder.
 */
package com.tk.statussaver.videosaver.sticker.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.tk.statussaver.videosaver.sticker.R;

import helpers.AdsInitListener;
import helpers.NativeAdEventListener;
import helpers.NativeAdHolder;
import helpers.NativeAdLoadedHandler;

public class GalleryActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        // This one holder instance goes to every ad callback built below, so those callbacks share
        // state through it and not through fields of this activity.
        NativeAdHolder mediaContent = new NativeAdHolder();

        AdsInitListener adLoadedListener = new AdsInitListener(mediaContent);
        MobileAds.initialize(this, adLoadedListener);


        // The ad unit id comes from string resources and is handed to AdLoader.Builder below.
        String googleadmobnative = getResources().getString(R.string.admob_native);

        NativeAdLoadedHandler googleNativeListener =
                new NativeAdLoadedHandler(mediaContent, this, R.layout.native_big_btn_below);

        // Video creatives in the native slot start muted.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();

        NativeAdEventListener listener = new NativeAdEventListener(mediaContent, this);

        // Load on the background executor when both flags allow it, otherwise load directly
        new AdLoader.Builder(this, googleadmobnative)
                .forNativeAd(googleNativeListener)
                .withAdListener(listener)
                .withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build())
                .build()
                .loadAd(new AdRequest.Builder().build());


        // This button sends 2, which MediaActivity resolves to the WhatsApp Profile Photos folder,
        // not to WhatsApp Images, which is value 6.
        findViewById(R.id.waImages).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GalleryActivity.this, MediaActivity.class);
                intent.putExtra("which", 2);
                startActivity(intent);
            }
        });

        // The value 1 selects WhatsApp Video, which is also MediaActivity's result when no extra
        // arrives.
        findViewById(R.id.waVideos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GalleryActivity.this, MediaActivity.class);
                intent.putExtra("which", 1);
                startActivity(intent);
            }
        });

        // The value 3 selects the WhatsApp Documents folder.
        findViewById(R.id.waDocs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GalleryActivity.this, MediaActivity.class);
                intent.putExtra("which", 3);
                startActivity(intent);
            }
        });

        // The value 4 selects the WhatsApp Audio folder.
        findViewById(R.id.waAudio).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GalleryActivity.this, MediaActivity.class);
                intent.putExtra("which", 4);
                startActivity(intent);
            }
        });


    }


}
