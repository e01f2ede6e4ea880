package com.tk.statussaver.videosaver.sticker.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import app.ui.SingleImageAdCallback;
import app.ui.NativeBannerAdLoader;

import c6.e_2;
import c6.i_2;

import com.google.android.gms.ads.AdView;
import com.tk.statussaver.videosaver.sticker.R;
import com.tk.statussaver.videosaver.sticker.utils.ViewPagerFixed;

import f.j_2;

import g2.h_2;

import j6.r0_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * Pager over the statuses folder, opened at the image named by the "path" extra.
 */
public class SingleImageView extends j_2 {
    public ArrayList<File> files;
    public ImageView downloadButton, shareButton;
    /**
     * Replaced in onCreate by the index of the requested image.
     */
    public int startPosition = 1;
    public String imagePath;
    public String currentPath = "";
    public m6.a_2 adHandle;

    public m5.c_2 photoViewAttacher;

    /**
     * Same copy into StatusDownloader as the photos screen, named by the current second with
     * WhatsApp.jpg appended.
     */
    public static void downloadImage(SingleImageView singleImageView) {
        File file = new File(r0_2.d(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                File.separator, "StatusDownloader"));
        if (!file.exists()) {
            file.mkdirs();
        }
        File file2 = new File(singleImageView.currentPath);
        File file3 = new File(file, new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.US).format(new Date()) + "WhatsApp.jpg");
        try {
            FileInputStream fileInputStream = new FileInputStream(file2);
            FileOutputStream fileOutputStream = new FileOutputStream(file3);
            FileChannel channel = fileInputStream.getChannel();
            FileChannel channel2 = fileOutputStream.getChannel();
            channel.transferTo(0, channel.size(), channel2);
            fileInputStream.close();
            fileOutputStream.close();
            Toast.makeText((Context) singleImageView, "Downloading...", Toast.LENGTH_LONG).show();
            singleImageView.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file3)));
        } catch (FileNotFoundException e) {
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText((Context) singleImageView, "Error..! \n" + e, 0).show();
            e.printStackTrace();
        } catch (IOException e) {
            Toast.makeText((Context) singleImageView, "Error..! \n" + e, 0).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.image_slide_activity);

        this.downloadButton = (ImageView) findViewById(R.id.imgdown);
        this.shareButton = (ImageView) findViewById(R.id.imgshare);

        // The "path" extra must be present, since it is passed to new File below.
        this.imagePath = getIntent().getStringExtra("path");
        // true selects the WhatsApp Business statuses folder instead of the WhatsApp one.
        boolean isBus = this.getIntent().getBooleanExtra("isBus", false);
        if (isBus) {
            this.files = this.listImages(new File("/storage/emulated/0/WhatsApp Business/Media/.Statuses/"));
        } else {
            this.files = this.listImages(new File("/storage/emulated/0/WhatsApp/Media/.Statuses/"));
        }

        // File.equals compares path strings, so the extra must match a listed path exactly.
        // Otherwise indexOf gives -1, which ViewPager clamps to the first page.
        this.startPosition = this.files.indexOf(new File(this.imagePath));

        NativeBannerAdLoader adLoader = new NativeBannerAdLoader();
        adLoader.loadBannerAd(this);
        i_2 adView = (AdView) findViewById(R.id.adView);
        e_2.a_2 builder = new e_2.a_2();
        adView.a(new e_2(builder));


        ViewPagerFixed viewPager = (ViewPagerFixed) this.findViewById(R.id.pagrrr);
        SingleImagePagerAdapter adapter = new SingleImagePagerAdapter(this);
        viewPager.setAdapter(adapter);
        // Must follow setAdapter, since the index is clamped against the adapter's count.
        viewPager.setCurrentItem(this.startPosition);
        viewPager.b(new ViewPager.i_2() {
            @Override
            public void a(int position, float offset, int offsetPixels) {
                // Track the page once it has settled
                if (offsetPixels == 0) {
                    // currentPath stays empty until the listener reports a settled page.
                    currentPath = String.valueOf(files.get(position));

                }
            }

            @Override
            public void b(int i) {
            }

            @Override
            public void c(int i) {
            }
        });

        this.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adHandle != null) {
                    adHandle.d(SingleImageView.this);
                    adHandle.b(new c6.j_2() {
                        @Override
                        public void a() {
                            m6.a_2.a(SingleImageView.this,
                                    getResources().getString(R.string.admob_interstial_splash),
                                    new e_2(new e_2.a_2()),
                                    new SingleImageAdCallback(SingleImageView.this));

                            downloadImage(SingleImageView.this);
                            Toast.makeText(getApplicationContext(), "Downloaded...", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    downloadImage(SingleImageView.this);
                    Toast.makeText(getApplicationContext(), "Downloaded...", Toast.LENGTH_SHORT).show();
                }
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(currentPath));
                shareIntent.setType("image/jpeg");
                startActivity(Intent.createChooser(shareIntent, "Share Using"));
            }
        });

    }

    public ArrayList<File> listImages(File file) {
        ArrayList<File> arrayList = new ArrayList<>();
        File[] listFiles = file.listFiles();
        try {
            Arrays.sort(listFiles, ta.b_2.q);
            for (File file2 : listFiles) {
                if (file2.isDirectory()) {
                    arrayList.addAll(listImages(file2));
                } else if (file2.getName().endsWith(".jpg")) {
                    arrayList.add(file2);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    public class SingleImagePagerAdapter extends q1.a_2 {

        public Context context;

        /**
         * Initialised when the adapter is constructed, after onCreate has filled the outer list.
         */
        public ArrayList<File> files = SingleImageView.this.files;

        public SingleImagePagerAdapter(Context context) {
            this.context = context;
        }

        @Override
        public void a(ViewGroup viewGroup, int position, Object obj) {
            viewGroup.removeView((ImageView) obj);
        }

        @Override
        public int c() {
            return this.files.size();
        }

        @Override
        public Object e(ViewGroup viewGroup, int position) {
            ImageView imageView = new ImageView(this.context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            String path = String.valueOf(this.files.get(position));
            // Uses the ImageView's context, which is the same context passed to this adapter.
            h_2 request = g2.c_2.d(imageView.getContext()).i();
            request.V = path;
            request.X = true;
            request.v(imageView);

            imageView.setAdjustViewBounds(true);

            // Overwritten for every created page, so it tracks the latest page built, not
            // necessarily the one on screen.
            photoViewAttacher = new m5.c_2(imageView);
            m5.c_2 attacher = photoViewAttacher;
            if (attacher.I) {
                attacher.u(attacher.x.getDrawable());
            } else {
                attacher.s();
            }

            viewGroup.addView(imageView, 0);
            return imageView;
        }

        @Override
        public boolean f(View view, Object obj) {
            // Pages are keyed by the view object itself.
            return view == obj;
        }
    }
}
