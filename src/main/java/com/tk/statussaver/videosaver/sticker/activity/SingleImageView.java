/*
 * Opens a swipeable full-screen gallery of the .jpg status images, starting at the image named by
 * the "path" intent extra. The "isBus" extra chooses which .Statuses folder is listed; each
 * directory is sorted newest first and walked recursively. The list is built before
 * SingleImagePagerAdapter is constructed, because the adapter copies the files reference at that
 * point. The page listener keeps currentPath on the page at rest. Share and download act on
 * currentPath, and download waits for an interstitial ad to be dismissed when one is present.
 */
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ui.SingleImageAdCallback;
import app.ui.NativeBannerAdLoader;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.bumptech.glide.Glide;
import com.tk.statussaver.videosaver.sticker.R;
import com.tk.statussaver.videosaver.sticker.utils.ViewPagerFixed;

import uk.co.senab.photoview.PhotoViewAttacher;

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

import org.apache.commons.io.comparator.LastModifiedFileComparator;

public class SingleImageView extends AppCompatActivity {
    /**
     * Assigned in onCreate before the adapter is constructed. The adapter keeps its own reference
     * to this same list.
     */
    public ArrayList<File> files;
    public ImageView downloadButton, shareButton;
    /**
     * Only a placeholder. onCreate replaces it with the index of the opened image.
     */
    public int startPosition = 1;
    public String imagePath;
    /**
     * Stays "" until the page listener records a settled page. Download and share read it.
     */
    public String currentPath = "";
    /**
     * Read by the download button but not assigned in this class's code. When it is null, the copy
     * runs at once.
     */
    public InterstitialAd interstitialAd;

    public PhotoViewAttacher photoViewAttacher;

    /**
     * Copies the file at currentPath into StatusDownloader with a name made from the current time
     * to the second plus "WhatsApp.jpg", then broadcasts a media scan so galleries index the copy.
     * Only FileNotFoundException and IOException are caught here; other exceptions propagate to
     * the caller. A duration of 0 is the value of Toast.LENGTH_SHORT.
     */
    public static void downloadImage(SingleImageView singleImageView) {
        File file = new File(String.join("", new StringBuilder().append(Environment.getExternalStorageDirectory()),
                File.separator, "StatusDownloader"));
        if (!file.exists()) {
            file.mkdirs();
        }
        File file2 = new File(singleImageView.currentPath);
        // Copies made within the same second share one name, and the later copy replaces the
        // earlier one.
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

        // The "path" extra is required: if it is null, new File(null) further down throws
        // NullPointerException.
        this.imagePath = getIntent().getStringExtra("path");
        // When "isBus" is absent it reads as false, and the plain WhatsApp .Statuses folder is
        // listed.
        boolean isBus = this.getIntent().getBooleanExtra("isBus", false);
        if (isBus) {
            this.files = this.listImages(new File("/storage/emulated/0/WhatsApp Business/Media/.Statuses/"));
        } else {
            this.files = this.listImages(new File("/storage/emulated/0/WhatsApp/Media/.Statuses/"));
        }

        // File.equals compares path strings, so the extra must spell the path exactly as the
        // listing produced it. A mismatch gives -1, and setCurrentItem clamps that to the first
        // page.
        this.startPosition = this.files.indexOf(new File(this.imagePath));

        NativeBannerAdLoader adLoader = new NativeBannerAdLoader();
        adLoader.loadBannerAd(this);
        AdView adView = findViewById(R.id.adView);
        // Requests a banner ad for the layout's AdView.
        adView.loadAd(new AdRequest.Builder().build());


        ViewPagerFixed viewPager = (ViewPagerFixed) this.findViewById(R.id.pagrrr);
        SingleImagePagerAdapter adapter = new SingleImagePagerAdapter(this);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(this.startPosition);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                // Track the page once it has settled
                if (offsetPixels == 0) {
                    // Mid-swipe, position names the leftmost visible page. Recording only at a
                    // zero pixel offset keeps currentPath on the page that fills the screen.
                    currentPath = String.valueOf(files.get(position));

                }
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        this.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (interstitialAd != null) {
                    interstitialAd.show(SingleImageView.this);
                    // The callback is set after show(), and the copy runs only once the ad is
                    // dismissed, using currentPath at that moment.
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Requests the next interstitial with the splash ad unit and hands the
                            // result to SingleImageAdCallback.
                            InterstitialAd.load(SingleImageView.this,
                                    getResources().getString(R.string.admob_interstial_splash),
                                    new AdRequest.Builder().build(),
                                    new SingleImageAdCallback(SingleImageView.this));

                            downloadImage(SingleImageView.this);
                            Toast.makeText(getApplicationContext(), "Downloaded...", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    // Without an ad, the copy and the "Downloaded..." toast happen immediately.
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
                // Sends currentPath parsed as a Uri in EXTRA_STREAM, typed image/jpeg, through a
                // system chooser.
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(currentPath));
                shareIntent.setType("image/jpeg");
                startActivity(Intent.createChooser(shareIntent, "Share Using"));
            }
        });

    }

    /**
     * Recursive .jpg collector. Each directory's entries are sorted newest first and a
     * subdirectory's images are inserted at its place: a.jpg, sub/ holding c.jpg, then b.jpg, from
     * newest to oldest, give [a, c, b]. The suffix check is case-sensitive. A missing folder makes
     * listFiles return null and the sort throw; the trace is printed and an empty list is
     * returned.
     */
    public ArrayList<File> listImages(File file) {
        ArrayList<File> arrayList = new ArrayList<>();
        File[] listFiles = file.listFiles();
        try {
            Arrays.sort(listFiles, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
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

    /**
     * Builds one zoomable ImageView per file; ViewPager adds and removes these views as pages come
     * into range.
     */
    public class SingleImagePagerAdapter extends PagerAdapter {

        public Context context;

        /**
         * Copies the outer list reference when the adapter is built, so onCreate must fill files
         * before constructing it.
         */
        public ArrayList<File> files = SingleImageView.this.files;

        public SingleImagePagerAdapter(Context context) {
            this.context = context;
        }

        @Override
        public void destroyItem(ViewGroup viewGroup, int position, Object obj) {
            // The page key is the ImageView returned by instantiateItem, so it is removed
            // directly.
            viewGroup.removeView((ImageView) obj);
        }

        @Override
        public int getCount() {
            return this.files.size();
        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup, int position) {
            ImageView imageView = new ImageView(this.context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            String path = String.valueOf(this.files.get(position));
            // imageView.getContext() is the same context the view was built with, this activity.
            Glide.with(imageView.getContext()).load(path).into(imageView);

            imageView.setAdjustViewBounds(true);

            // Each new page overwrites the outer photoViewAttacher field, so the field holds the
            // most recently created page's attacher, which may be a preloaded neighbour.
            photoViewAttacher = new PhotoViewAttacher(imageView);
            photoViewAttacher.update();

            viewGroup.addView(imageView, 0);
            return imageView;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // True only for the exact view that instantiateItem returned for that page.
            return view == obj;
        }
    }
}
