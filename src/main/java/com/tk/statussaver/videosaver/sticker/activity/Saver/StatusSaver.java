/*
 * Builds a tabbed screen in which MainPagerAdapter supplies the pages to the ViewPager and the
 * TabLayout is bound to that pager, so tapping a tab and swiping stay in sync.
 */
package com.tk.statussaver.videosaver.sticker.activity.Saver;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tk.statussaver.videosaver.sticker.R;

import androidx.appcompat.app.AppCompatActivity;

import app.statussaver.gallery.MainPagerAdapter;

public class StatusSaver extends AppCompatActivity {

    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activiyt_apps_main);

        viewPager = findViewById(R.id.viewPager);
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        TabLayout main_tabs = findViewById(R.id.main_tabs);
        // The adapter is set first, so setupWithViewPager can create one tab per adapter page,
        // using the adapter's page titles.
        main_tabs.setupWithViewPager(viewPager);
    }
}
