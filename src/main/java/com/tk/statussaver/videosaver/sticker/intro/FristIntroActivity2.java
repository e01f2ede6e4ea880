/*
 * Shows the shared intro layout with the second intro text and starts loading a native ad into a
 * static field. The field outlives this activity, so a later screen can read it. Tapping introNext
 * opens the language screen without finishing this one.
 */
package com.tk.statussaver.videosaver.sticker.intro;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.tk.statussaver.videosaver.sticker.R;
import com.tk.statussaver.videosaver.sticker.language.LanguageActivity;

/**
 * Second intro screen. It loads the native ad that the home screen shows later, and its next
 * button opens the language screen.
 */
public class FristIntroActivity2 extends AppCompatActivity {
    /**
     * Stays null until the loader delivers an ad; each delivered ad replaces the previous one.
     */
    public static NativeAd nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        ((TextView) findViewById(R.id.introText)).setText(R.string.intro_second);
        // No failure listener is attached, so a failed load leaves nativeAd unchanged: null, or an
        // ad from an earlier visit.
        new AdLoader.Builder(this, getString(R.string.admob_native))
                .forNativeAd(ad -> nativeAd = ad)
                .build()
                .loadAd(new AdRequest.Builder().build());
        findViewById(R.id.introNext).setOnClickListener(
                v -> startActivity(new Intent(this, LanguageActivity.class)));
    }
}
