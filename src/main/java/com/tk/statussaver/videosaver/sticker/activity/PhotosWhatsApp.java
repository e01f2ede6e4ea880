/*
 * Shows a swipeable full-screen gallery of .jpg images found recursively under one of two folders,
 * chosen by the "img" setting, with each folder sorted newest first. onCreate builds the list into
 * the static imageFiles before creating PhotosPagerAdapter, because the adapter copies that
 * reference when it is constructed. The page listener keeps currentPath on the page at rest. The
 * download, share and delete buttons all act on currentPath. Download copies the file into
 * StatusDownloader, after an interstitial ad is dismissed when one is present.
 */
package com.tk.statussaver.videosaver.sticker.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ui.NativeBannerAdLoader;
import app.ui.PhotosAdCallback;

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
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

/**
 * Full-screen pager over the .jpg files under the Documents status folder, with download, share
 * and delete acting on the page on screen.
 * With "img" other than 1 it pages over StatusDownloader, the folder PhotosActivity then lists.
 */
public class PhotosWhatsApp extends AppCompatActivity {
    /**
     * Static, so every instance shares it and each onCreate replaces it. It must be filled before
     * PhotosPagerAdapter is built, because the adapter's files field reads it once.
     */
    public static ArrayList<File> imageFiles;
    public ImageView downloadButton, shareButton, deleteButton;
    /**
     * Read from PhotosActivity.selectedIndex when the activity object is constructed, before
     * onCreate runs. ViewPager's setCurrentItem clamps a value outside the list to its nearest
     * end.
     */
    public int startPosition = PhotosActivity.selectedIndex;
    /**
     * Path of the page on screen. It stays "" until the page listener records a settled page, and
     * the download, share and delete buttons all read it.
     */
    public String currentPath = "";
    /**
     * Read by the download button but not assigned anywhere in this class's code. While it is
     * null, a download copies at once without an ad.
     */
    public InterstitialAd interstitialAd;

    /**
     * Each page the adapter creates overwrites this field. It holds the attacher of the most
     * recently created page, which can be a neighbour preloaded off screen.
     */
    public PhotoViewAttacher photoViewAttacher;

    /**
     * Copies the file at currentPath into StatusDownloader under external storage, naming the copy
     * with the current time to the second followed by "WhatsApp.jpg". transferTo moves the bytes
     * from offset 0 through the source's size in one call. The media-scanner broadcast afterwards
     * lets gallery apps index the new file. A missing source lands in the FileNotFoundException
     * branch; any other exception gets the same error toast.
     */
    public static void downloadImage(PhotosWhatsApp photosWhatsApp) {
        File file = new File(String.join("", new StringBuilder().append(Environment.getExternalStorageDirectory()),
                File.separator, "StatusDownloader"));
        // mkdirs creates any missing parent folders; when the folder already exists it returns
        // false and changes nothing.
        file.mkdirs();
        File file2 = new File(photosWhatsApp.currentPath);
        // Two copies made within the same second get the same name, and FileOutputStream truncates
        // the file, so the later copy replaces the earlier one.
        File file3 = new File(file, new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.US).format(new Date()) + "WhatsApp.jpg");
        try {
            FileInputStream fileInputStream = new FileInputStream(file2);
            FileOutputStream fileOutputStream = new FileOutputStream(file3);
            FileChannel channel = fileInputStream.getChannel();
            FileChannel channel2 = fileOutputStream.getChannel();
            channel.transferTo(0, channel.size(), channel2);
            fileInputStream.close();
            fileOutputStream.close();
            Toast.makeText(photosWhatsApp, "Downloading...", Toast.LENGTH_LONG).show();
            photosWhatsApp.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file3)));
        } catch (FileNotFoundException e) {
            Toast.makeText(photosWhatsApp, "Error..! \n" + e, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        } catch (Exception e) {
            Toast.makeText(photosWhatsApp, "Error..! \n" + e, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.single_image_show_layout);
        this.downloadButton = findViewById(R.id.imgdown);
        this.shareButton = findViewById(R.id.imgshare);
        this.deleteButton = findViewById(R.id.delete);
        // With no stored value, "img" reads as 1 and the Documents status folder is used.
        int settingsOptions = this.getSharedPreferences("settings_prefs", MODE_PRIVATE)
                .getInt("img", 1);
        File directory;
        String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                .getAbsolutePath() + "/jdoe1990.whatsappStatus/Images/";
        if (settingsOptions == 1) {
            directory = new File(filePath);
        } else {
            directory = new File("/storage/emulated/0/StatusDownloader/");
        }
        // This has to come before the adapter is constructed on the lines below, because the
        // adapter captures imageFiles in its field initializer.
        imageFiles = this.listImages(directory);
        NativeBannerAdLoader adLoader = new NativeBannerAdLoader();
        adLoader.loadBannerAd(this);
        AdView adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());

        ViewPagerFixed viewPager = (ViewPagerFixed) this.findViewById(R.id.pagrrr);
        PhotosPagerAdapter adapter = new PhotosPagerAdapter(this);
        viewPager.setAdapter(adapter);
        // The start page is set before the listener is attached.
        viewPager.setCurrentItem(startPosition);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                // Track the page once it has settled
                if (offsetPixels == 0) {
                    // During a swipe, position names the leftmost visible page. Recording only
                    // when offsetPixels is 0 keeps currentPath on the page that actually fills the
                    // screen.
                    currentPath = String.valueOf(imageFiles.get(position));

                }
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (interstitialAd != null) {
                    interstitialAd.show(PhotosWhatsApp.this);
                    // The callback is attached after show(), and the copy happens only once the
                    // user closes the ad, so it copies whatever page currentPath names at that
                    // moment.
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Requests the next interstitial with the splash ad unit and passes
                            // the result to PhotosAdCallback.
                            InterstitialAd.load(PhotosWhatsApp.this,
                                    getResources().getString(R.string.admob_interstial_splash),
                                    new AdRequest.Builder().build(),
                                    new PhotosAdCallback(PhotosWhatsApp.this));

                            downloadImage(PhotosWhatsApp.this);
                            Toast.makeText(getApplicationContext(), "Downloaded...", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    // Without a loaded ad, the copy and the "Downloaded..." toast follow the click
                    // at once.
                    downloadImage(PhotosWhatsApp.this);
                    Toast.makeText(getApplicationContext(), "Downloaded...", Toast.LENGTH_SHORT).show();
                }
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // currentPath is parsed as a Uri and sent as image/jpeg through a system chooser
            // titled "Share Using".
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(currentPath));
            shareIntent.setType("image/jpeg");
            startActivity(Intent.createChooser(shareIntent, "Share Using"));
          }
        });


        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                File file = new File(currentPath);
                // If the file is already gone, nothing happens and the screen stays as it is.
                if (file.exists()) {
                    file.getAbsoluteFile().delete();
                    Toast.makeText(getApplicationContext(), "Deleted", Toast.LENGTH_SHORT).show();
                    // The pager is not refreshed; its list still holds the deleted file. Instead,
                    // the activity finishes 500 ms after the toast.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onBackPressed();
                        }
                    }, 500);
                }
            }
        });



    }

    /**
     * Collects .jpg files depth-first. Each directory's entries are sorted newest first by
     * last-modified time, and a subdirectory's images are inserted at that subdirectory's place in
     * the order. Example: a.jpg (newest), sub/ (middle) holding c.jpg, and b.jpg (oldest) give [a,
     * c, b]. The suffix match is case-sensitive, so ".JPG" files are skipped. A failure during
     * listing shows the exception message in a long toast and returns whatever was collected
     * before it.
     */
    public ArrayList<File> listImages(File file) {
        ArrayList<File> arrayList = new ArrayList<>();
        File[] listFiles2 = file.listFiles();
        try {
            Arrays.sort(listFiles2, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            for (File file2 : listFiles2) {
                if (file2.isDirectory()) {
                    arrayList.addAll(listImages(file2));
                } else if (file2.getName().endsWith(".jpg")) {
                    arrayList.add(file2);
                }
            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
        return arrayList;
    }


    /**
     * Finishes without calling super. The delete handler reuses this to close the screen.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Turns each position into a new ImageView for the file at that index. Glide loads the image,
     * and a PhotoViewAttacher adds zoom gestures to the view.
     */
    public class PhotosPagerAdapter extends PagerAdapter {

        public Context context;
        /**
         * Captures the list imageFiles points to when the adapter is built. getCount and each page
         * read this captured list.
         */
        public ArrayList<File> files = imageFiles;


        public PhotosPagerAdapter(Context context) {
            this.context = context;
        }

        @Override
        public void destroyItem(ViewGroup viewGroup, int position, Object obj) {
            // instantiateItem returns the ImageView itself as the page key, so the cast and
            // removal act on the page view directly.
            viewGroup.removeView((ImageView) obj);
        }

        @Override
        public int getCount() {
            return this.files.size();
        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup, int position) {

            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            String path = String.valueOf(files.get(position));


            // Glide loads the file from its absolute path string asynchronously into the view.
            Glide.with(context).load(path).into(imageView);


            imageView.setAdjustViewBounds(true);

            // Attaches zoom handling to this page's ImageView; update() makes the attacher refresh
            // its state after the view settings above.
            photoViewAttacher = new PhotoViewAttacher(imageView);
            photoViewAttacher.update();

            // Inserted at child index 0. ViewPager arranges pages by position, not by child order.
            viewGroup.addView(imageView, 0);
            return imageView;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // Identity comparison works because the object from instantiateItem is the page view
            // itself.
            return view == obj;
        }
    }

}
