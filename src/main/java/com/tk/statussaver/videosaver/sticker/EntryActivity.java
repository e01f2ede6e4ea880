package com.tk.statussaver.videosaver.sticker;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Entry of the stickers section, opened from the home screen's stickers button.
 */
public class EntryActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.stickers);
        setContentView(title);
    }
}
