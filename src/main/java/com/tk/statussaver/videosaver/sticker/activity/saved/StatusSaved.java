/*
 * Builds the same tabbed layout as StatusSaver, with StatusPagerAdapter supplying the pages to the
 * ViewPager.
 */
package com.tk.statussaver.videosaver.sticker.activity.saved;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tk.statussaver.videosaver.sticker.R;

import androidx.appcompat.app.AppCompatActivity;

import statussaver.ui.StatusPagerAdapter;

public class StatusSaved extends AppCompatActivity {

    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activiyt_apps_main);

        viewPager = findViewById(R.id.viewPager);
        StatusPagerAdapter adapter = new StatusPagerAdapter(getSupportFragmentManager());


        viewPager.setAdapter(adapter);
        TabLayout main_tabs = findViewById(R.id.main_tabs);
        // The adapter is already set at this point, so the tabs are created from
        // StatusPagerAdapter's pages and stay in sync with swiping.
        main_tabs.setupWithViewPager(viewPager);
    }
}
