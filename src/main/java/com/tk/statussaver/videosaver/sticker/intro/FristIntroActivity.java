/*
 * Shows the shared intro layout with the first intro text. Tapping introNext starts the second
 * screen without finishing this one, so this screen stays beneath it in the back stack.
 */
package com.tk.statussaver.videosaver.sticker.intro;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tk.statussaver.videosaver.sticker.R;

/**
 * First intro screen; its next button opens the second one.
 */
public class FristIntroActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        ((TextView) findViewById(R.id.introText)).setText(R.string.intro_first);
        findViewById(R.id.introNext).setOnClickListener(
                v -> startActivity(new Intent(this, FristIntroActivity2.class)));
    }
}
