/*
 * Shows the privacy screen only on first launch, tracked by the isFirst flag in the MyPrefs
 * preferences; later launches go straight to the intro activity and close this one. On first
 * launch the start button clears the flag and opens the intro. When an interstitial is held in
 * adManager, it is shown first, and the flag write and navigation wait until the ad is dismissed.
 * Tapping the text view opens the privacy policy page in a browser.
 */
package com.tk.statussaver.videosaver.sticker;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.tk.statussaver.videosaver.sticker.intro.FristIntroActivity;

import common.SplashAdLoadCallback;

import androidx.appcompat.app.AppCompatActivity;

public class PrivacyActivity extends AppCompatActivity {
    public SharedPreferences sharedPreferences;
    public InterstitialAd adManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sharedPreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

// Check if it's the first time the app is running
        boolean isFirstTime = sharedPreferences.getBoolean("isFirst", true);

        // A missing flag reads as true, so a fresh install takes the else branch and sees this
        // screen.
        if (!isFirstTime) {
            startActivity(new Intent(PrivacyActivity.this, FristIntroActivity.class));
            finish();
        } else {
            setContentView(R.layout.activity_privacy);
            try {
                // getSupportActionBar returns null when the theme has no action bar; the catch
                // absorbs that so the screen still appears.
                getSupportActionBar().hide();
            } catch (Exception e) {
                e.printStackTrace();
            }
            findViewById(R.id.startButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adManager != null) {
                        adManager.show(PrivacyActivity.this);
                        adManager.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {

                                // Before leaving, a fresh interstitial is requested, with
                                // SplashAdLoadCallback handling the load result.
                                InterstitialAd.load(PrivacyActivity.this,getResources()
                                                .getString(R.string.admob_interstial_splash),
                                        new AdRequest.Builder().build(), new SplashAdLoadCallback(PrivacyActivity.this));

                                // The flag is cleared only once the ad is dismissed, so quitting
                                // during the ad brings this screen back on the next launch.
                                sharedPreferences.edit().putBoolean("isFirst", false).apply();

                                Intent intent = new Intent(PrivacyActivity.this, FristIntroActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                    } else {
                        // With no ad loaded, the same flag write and navigation happen at once.
                        sharedPreferences.edit().putBoolean("isFirst", false).apply();
                        Intent intent = new Intent(PrivacyActivity.this, FristIntroActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            });
            findViewById(R.id.text).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The catch covers devices with no app able to handle the view intent, so the
                    // tap does nothing instead of crashing.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://policy.example/privacy.html"));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
