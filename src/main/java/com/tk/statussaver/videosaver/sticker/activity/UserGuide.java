/*
 * Shows the user_guide string in one TextView built in code, with no layout resource; the padding
 * is 32 pixels on each side.
 */
package com.tk.statussaver.videosaver.sticker.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tk.statussaver.videosaver.sticker.R;

/**
 * Tells how to use the app.
 */
public class UserGuide extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView guide = new TextView(this);
        guide.setPadding(32, 32, 32, 32);
        guide.setText(R.string.user_guide);
        setContentView(guide);
    }
}
