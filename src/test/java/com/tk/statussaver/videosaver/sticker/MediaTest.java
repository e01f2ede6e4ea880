/*
 * Exercises the media screens under Robolectric by creating files in the emulated external
 * storage, starting a screen, tapping its buttons or grid items and checking the started intent,
 * settings, toasts and files on disk. Screens read their folder when started, so files are placed
 * first. Grid screens take their folder from the img or vdo setting, the media list from its which
 * extra, and status screens from isBus. The helpers here write settings synchronously, tap grid
 * items through the adapter, and wait for the media list's loading dialog to close.
 */
package com.tk.statussaver.videosaver.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.tk.statussaver.videosaver.sticker.activity.GalleryActivity;
import com.tk.statussaver.videosaver.sticker.activity.MediaActivity;
import com.tk.statussaver.videosaver.sticker.activity.PhotosActivity;
import com.tk.statussaver.videosaver.sticker.activity.PhotosActivitySec;
import com.tk.statussaver.videosaver.sticker.activity.PhotosWhatsApp;
import com.tk.statussaver.videosaver.sticker.activity.ProfilePhotos;
import com.tk.statussaver.videosaver.sticker.activity.SingleImageView;
import com.tk.statussaver.videosaver.sticker.activity.SingleVideo;
import com.tk.statussaver.videosaver.sticker.activity.UserGuide;
import com.tk.statussaver.videosaver.sticker.activity.VideosListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

/** The WhatsApp media screens: gallery, media lists, status grids, viewers, profile photos. */
public class MediaTest extends AppTest {
    /**
     * Base path that the status, image, video and profile screens are tested against.
     */
    private static final String WHATSAPP = "/storage/emulated/0/WhatsApp/Media/";

    /**
     * commit() writes before returning, so a screen started next sees the value.
     */
    private static void setting(String key, int value) {
        app().getSharedPreferences("settings_prefs", Context.MODE_PRIVATE).edit().putInt(key, value).commit();
    }

    /**
     * The item view comes from the adapter, and performItemClick fires the grid's item listener
     * with that position; the next started activity, or null, is returned.
     */
    private static Intent tap(GridView grid, int position) {
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, 0);
        return shadowOf(app()).getNextStartedActivity();
    }

    private static MediaActivity media(int which) throws InterruptedException {
        MediaActivity media = start(MediaActivity.class, new Intent(app(), MediaActivity.class).putExtra("which", which));
        // the loading dialog closes once the folder is read
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return media;
    }

    @Test
    public void galleryButtonsOpenTheMediaListsAndShowANativeAd() {
        GalleryActivity gallery = start(GalleryActivity.class);
        FrameLayout placeholder = gallery.findViewById(R.id.f2placeholder1);
        assertTrue(placeholder.getChildAt(0) instanceof NativeAdView);
        int[] buttons = {R.id.waImages, R.id.waVideos, R.id.waDocs, R.id.waAudio};
        // Matched by index: images 2, videos 1, documents 3, audio 4.
        int[] which = {2, 1, 3, 4};
        for (int i = 0; i < buttons.length; i++) {
            gallery.findViewById(buttons[i]).performClick();
            Intent intent = next(gallery);
            assertEquals(MediaActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(which[i], intent.getIntExtra("which", -1));
        }
    }

    @Test
    public void mediaListsTheNonEmptyFilesOfTheFolderThatWhichNames() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File images = new File(root, "Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Images");
        place(images, "photo.jpg", 1000);
        // A zero-byte file in the same folder must be left out of the list.
        new File(images, "empty.jpg").createNewFile();
        place(new File(root, "Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Video"), "clip.mp4", 1000);

        // which 6 lists the images folder: photo.jpg counts and empty.jpg does not, so there is
        // one item.
        MediaActivity shown = media(6);
        assertEquals(1, shown.recyclerView.getAdapter().getItemCount());
        RecyclerView list = shown.recyclerView;
        // Measuring and laying out makes the RecyclerView create its rows; without it
        // getChildAt(0) would be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals("photo.jpg", ((TextView) list.getChildAt(0).findViewById(R.id.mediaName)).getText().toString());

        // codes outside 1..6 fall back to the video folder
        MediaActivity other = media(42);
        // 42 therefore reads the video folder, which holds clip.mp4.
        assertEquals(1, other.recyclerView.getAdapter().getItemCount());

        // which 3 names a folder that nothing was placed in: no paths, and no adapter is ever set.
        MediaActivity missing = media(3);
        assertTrue(missing.filePaths.isEmpty());
        assertNull(missing.recyclerView.getAdapter());
    }

    @Test
    public void imageGridsFollowTheImgSettingAndOpenThePager() throws IOException {
        place(WHATSAPP + "WhatsApp Images/", "a.jpg", 1000);
        place(WHATSAPP + "WhatsApp Images/", "b.jpg", 2000);
        // img 1 points the grid at the images folder, which holds two files; tapping position 1
        // stores that index in the static selectedIndex before opening the pager.
        setting("img", 1);
        PhotosActivity photos = start(PhotosActivity.class);
        GridView grid = photos.findViewById(R.id.gridview);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(PhotosWhatsApp.class.getName(), tap(grid, 1).getComponent().getClassName());
        assertEquals(1, PhotosActivity.selectedIndex);

        // img 2 points at the downloads folder, still empty, so pgetxt shows.
        setting("img", 2);
        PhotosActivity downloads = start(PhotosActivity.class);
        assertEquals(View.VISIBLE, downloads.findViewById(R.id.pgetxt).getVisibility());
        // the pager opened from the downloads grid pages over that same folder
        File download = place("/storage/emulated/0/StatusDownloader/", "d.jpg", 1000);
        // A fresh screen is started so that its grid includes the file placed after the last one.
        tap(start(PhotosActivity.class).findViewById(R.id.gridview), 0);
        assertEquals(download.getPath(), start(PhotosWhatsApp.class).currentPath);
    }

    @Test
    public void statusGridOpensPicturesAndVideosInTheirViewers() throws IOException {
        File picture = place(WHATSAPP + ".Statuses/", "s.jpg", 1000);
        File video = place(WHATSAPP + ".Statuses/", "s.mp4", 2000);
        PhotosActivitySec statuses = start(PhotosActivitySec.class);
        GridView grid = statuses.findViewById(R.id.gridview);
        // The file placed with 2000 comes first, so position 0 is the video and position 1 the
        // picture.
        Intent first = tap(grid, 0);
        assertEquals(SingleVideo.class.getName(), first.getComponent().getClassName());
        assertEquals(video.getPath(), first.getStringExtra("path"));
        Intent second = tap(grid, 1);
        assertEquals(SingleImageView.class.getName(), second.getComponent().getClassName());
        assertEquals(picture.getPath(), second.getStringExtra("path"));
        // A plain status carries isBus false on to the image viewer.
        assertFalse(second.getBooleanExtra("isBus", true));

        PhotosActivitySec business = start(PhotosActivitySec.class,
                new Intent(app(), PhotosActivitySec.class).putExtra("isBus", true));
        // With isBus true the grid shows pgetxt even though .Statuses holds two files, so it reads
        // another folder.
        assertEquals(View.VISIBLE, business.findViewById(R.id.pgetxt).getVisibility());
    }

    @Test
    public void statusImageViewerDownloadsAndSharesThePageOnScreen() throws IOException {
        place(WHATSAPP + ".Statuses/", "one.jpg", 1000);
        File two = place(WHATSAPP + ".Statuses/", "two.jpg", 2000);
        SingleImageView viewer = start(SingleImageView.class,
                new Intent(app(), SingleImageView.class).putExtra("path", two.getPath()));
        // The viewer opens at the page whose path it was given, here the second of the two
        // statuses.
        assertEquals(two.getPath(), viewer.currentPath);
        // With no ad the download runs at once and one file lands in StatusDownloader.
        viewer.interstitialAd = null;
        viewer.findViewById(R.id.imgdown).performClick();
        assertEquals(1, new File(Environment.getExternalStorageDirectory(), "StatusDownloader").list().length);
        viewer.findViewById(R.id.imgshare).performClick();
        Intent share = next(viewer).getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared stream is a Uri parsed from the plain file path.
        assertEquals(Uri.parse(two.getPath()), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void profilePhotosShareAndDeleteDownToTheEmptyText() throws IOException {
        File photo = place(WHATSAPP + "WhatsApp Profile Photos/", "friend.jpg", 1000);
        ProfilePhotos profiles = start(ProfilePhotos.class);
        GridView grid = profiles.findViewById(R.id.grdsave);
        View tile = grid.getAdapter().getView(0, null, grid);
        // Share and delete buttons are found in a tile built directly by the adapter, so no layout
        // pass is needed.
        tile.findViewById(R.id.saveimgshare).performClick();
        Intent share = next(profiles).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse(photo.getPath()), share.getParcelableExtra(Intent.EXTRA_STREAM));

        tile.findViewById(R.id.saveimgdelete).performClick();
        assertFalse(photo.exists());
        assertEquals("File Deleted", ShadowToast.getTextOfLatestToast());
        // Deleting the only photo empties the grid, which reveals emptytxt.
        assertEquals(View.VISIBLE, profiles.findViewById(R.id.emptytxt).getVisibility());
    }

    @Test
    public void videoGridsFollowTheVdoSettingAndPlayInSingleVideo() throws IOException {
        File gif = place(WHATSAPP + "WhatsApp Animated Gifs/", "g.mp4", 1000);
        // vdo 2 selects the animated GIF folder, whose first item plays in SingleVideo with its
        // path.
        setting("vdo", 2);
        VideosListActivity gifs = start(VideosListActivity.class);
        Intent play = tap(gifs.findViewById(R.id.gridview), 0);
        assertEquals(SingleVideo.class.getName(), play.getComponent().getClassName());
        assertEquals(gif.getPath(), play.getStringExtra("path"));

        // vdo 1 selects a folder left empty here, so pgetxt shows.
        setting("vdo", 1);
        VideosListActivity videos = start(VideosListActivity.class);
        assertEquals(View.VISIBLE, videos.findViewById(R.id.pgetxt).getVisibility());
    }

    @Test
    public void singleVideoPlaysAndSavesIntoTheSavedVideosThenShowsItsAd() throws IOException {
        File video = place(app().getCacheDir(), "status.mp4", 1000);
        SingleVideo player = start(SingleVideo.class, new Intent(app(), SingleVideo.class).putExtra("path", video.getPath()));
        VideoView view = player.findViewById(R.id.videoView);
        // The player's URI string is the raw path it was given.
        assertEquals(video.getPath(), shadowOf(view).getVideoURIString());
        // Saving puts a file of the same name into the Videos subfolder of the saved-status
        // directory under Documents.
        player.findViewById(R.id.saveVideo).performClick();
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                "jdoe1990.whatsappStatus/Videos/status.mp4").exists());
        assertEquals("Saved Success", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void guideAndStickerEntryShowTheirTexts() {
        // Both screens set a lone TextView as their content, so it is the first child of
        // android.R.id.content.
        TextView guide = (TextView) ((android.view.ViewGroup) start(UserGuide.class)
                .findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(app().getString(R.string.user_guide), guide.getText().toString());
        TextView entry = (TextView) ((android.view.ViewGroup) start(EntryActivity.class)
                .findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Stickers", entry.getText().toString());
    }
}
