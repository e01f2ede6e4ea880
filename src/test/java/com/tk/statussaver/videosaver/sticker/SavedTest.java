/*
 * Exercises the saved-status screens under Robolectric, using the Images and Videos subfolders
 * under the public Documents directory and the StatusDownloader folder of external storage.
 * StatusSaved holds one fragment per tab, and each tab's RecyclerView lists files newest first. A
 * tap stores its position in a static selectedIndex that the pager or video list started next
 * reads, so tests set or check those fields around each start.
 */
package com.tk.statussaver.videosaver.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.tk.statussaver.videosaver.sticker.activity.PhotosActivity;
import com.tk.statussaver.videosaver.sticker.activity.PhotosWhatsApp;
import com.tk.statussaver.videosaver.sticker.activity.VideosList;
import com.tk.statussaver.videosaver.sticker.activity.VideosListActivity;
import com.tk.statussaver.videosaver.sticker.activity.saved.StatusSaved;

import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

/** The saved statuses: their tabs, the saved-picture pager and the saved-video player. */
public class SavedTest extends AppTest {
    /**
     * Folder that a saved kind lives in under Documents.
     */
    private static File saved(String kind) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                "jdoe1990.whatsappStatus/" + kind);
    }

    private static int downloads() {
        String[] names = new File(Environment.getExternalStorageDirectory(), "StatusDownloader").list();
        // list() gives null when the folder does not exist yet, which counts as no downloads.
        return names == null ? 0 : names.length;
    }

    private static RecyclerView grid(StatusSaved saved, int tab, int id) {
        // Fragment 0 is the pictures tab and fragment 1 the videos tab.
        RecyclerView grid = saved.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(id);
        // Laying out lets the RecyclerView bind holders, so findViewHolderForAdapterPosition finds
        // them.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return grid;
    }

    @Test
    public void savedTabsListNewestFirstAndOpenTheirViewers() throws IOException {
        place(saved("Images"), "old.jpg", 1000);
        place(saved("Images"), "new.png", 2000);
        // The text file is not a picture and is left out, giving two items.
        place(saved("Images"), "notes.txt", 3000);
        place(saved("Videos"), "first.mp4", 1000);
        place(saved("Videos"), "second.mp4", 2000);
        StatusSaved saved = start(StatusSaved.class);

        RecyclerView pictures = grid(saved, 0, R.id.picturesRecView);
        assertEquals(2, pictures.getAdapter().getItemCount());
        // Position 1 is old.jpg, since the newest comes first.
        pictures.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imageView).performClick();
        assertEquals(1, PhotosActivity.selectedIndex);
        assertEquals(PhotosWhatsApp.class.getName(), next(saved).getComponent().getClassName());

        RecyclerView videos = grid(saved, 1, R.id.VideosRecView);
        assertEquals(2, videos.getAdapter().getItemCount());
        videos.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.videoView).performClick();
        assertEquals(1, VideosListActivity.selectedIndex);
        assertEquals(VideosList.class.getName(), next(saved).getComponent().getClassName());

        // Videos are second.mp4 then first.mp4, so the index 1 stored by the tap makes the list
        // play first.mp4.
        VideosList list = start(VideosList.class);
        VideoView player = (VideoView) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(shadowOf(player).getVideoPath().endsWith("first.mp4"));
    }

    @Test
    public void emptySavedFoldersShowTheirEmptyTexts() {
        StatusSaved saved = start(StatusSaved.class);
        assertEquals(0, grid(saved, 0, R.id.picturesRecView).getAdapter().getItemCount());
        assertEquals(0, grid(saved, 1, R.id.VideosRecView).getAdapter().getItemCount());
        View pictureText = saved.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.statTxt2);
        // The pictures tab shows statTxt2 when it has nothing to list.
        assertEquals(View.VISIBLE, pictureText.getVisibility());
    }

    @Test
    public void savedPicturePagerDownloadsSharesAndDeletesThePageOnScreen() throws IOException {
        place(saved("Images"), "older.jpg", 1000);
        File newer = place(saved("Images"), "newer.jpg", 2000);
        PhotosActivity.selectedIndex = 0;
        PhotosWhatsApp pager = start(PhotosWhatsApp.class);
        // Index 0 is newer.jpg because the pager also orders newest first.
        assertEquals(newer.getPath(), pager.currentPath);

        // With no ad the download happens on the tap, and its file name ends with the suffix
        // checked below.
        pager.interstitialAd = null;
        pager.findViewById(R.id.imgdown).performClick();
        String[] downloaded = new File(Environment.getExternalStorageDirectory(), "StatusDownloader").list();
        assertEquals(1, downloaded.length);
        assertTrue(downloaded[0].endsWith("WhatsApp.jpg"));

        pager.findViewById(R.id.imgshare).performClick();
        Intent share = next(pager).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse(newer.getPath()), share.getParcelableExtra(Intent.EXTRA_STREAM));

        pager.findViewById(R.id.delete).performClick();
        assertFalse(newer.exists());
        // The pager finishes after a delay, so 500 ms of looper time are run before checking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(pager.isFinishing());
    }

    @Test
    public void downloadBehindALoadedAdWaitsForItsDismissal() throws IOException {
        place(saved("Images"), "only.jpg", 1000);
        PhotosActivity.selectedIndex = 0;
        PhotosWhatsApp pager = start(PhotosWhatsApp.class);
        pager.interstitialAd = new com.google.android.gms.ads.interstitial.InterstitialAd();
        pager.findViewById(R.id.imgdown).performClick();
        // A loaded ad holds the download back until idle() runs the ad's dismissal.
        assertEquals(0, downloads());
        idle();
        assertEquals(1, downloads());
    }
}
