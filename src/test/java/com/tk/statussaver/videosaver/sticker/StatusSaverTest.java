/*
 * Robolectric tests for the status saver screen and the picture detail screen, which read statuses
 * through StatusTreeProvider instead of the device's storage. Before each test, statusTree fills a
 * cache folder with two pictures and one video and installs the provider over it, which gives the
 * tree URI that a folder picker would return. Tests then either store that URI in the preferences
 * before starting StatusSaver, or feed it to the pictures tab as a picker result. They wait for
 * the tabs' grids to get adapters, because loading finishes later than start. grid, tab and
 * tapFirst find a tab's RecyclerView and click its first item.
 */
package com.tk.statussaver.videosaver.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tk.statussaver.videosaver.sticker.activity.SingleVideo;
import com.tk.statussaver.videosaver.sticker.activity.Saver.PicDetial;
import com.tk.statussaver.videosaver.sticker.activity.Saver.StatusSaver;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.io.IOException;

import prefs.PrefUtils;

/** The status saver: picked tree, pictures and videos tabs, and the picture screen. */
public class StatusSaverTest extends AppTest {
    /**
     * The tree URI returned by the provider; tests store it in the preferences or pass it as a
     * picker result.
     */
    private Uri tree;
    /**
     * Folder behind the tree; the names of its files become document ids under
     * StatusTreeProvider.ROOT_ID.
     */
    private File statuses;

    @Before
    public void statusTree() throws IOException {
        statuses = new File(app().getCacheDir(), "statuses");
        // Two pictures and one video, so the pictures tab should show 2 items and the videos tab
        // 1.
        place(statuses, "a.jpg", 1000);
        place(statuses, "b.png", 2000);
        // listed by name: the last entry is a picture, which a listing that stops short would drop
        place(statuses, "0.mp4", 3000);
        tree = StatusTreeProvider.install(statuses);
    }

    /**
     * The pictures tab and the videos tab use different RecyclerView ids, and the fragment's class
     * decides which one is looked up.
     */
    private static RecyclerView grid(Fragment tab) {
        return (RecyclerView) tab.getView().findViewById(
                tab instanceof app.statussaver.gallery.PicturesFragment ? R.id.picturesRecView : R.id.VideosRecView);
    }

    /**
     * Relies on the fragment manager listing the pictures tab at position 0 and the videos tab at
     * position 1.
     */
    private static Fragment tab(StatusSaver saver, int position) {
        return saver.getSupportFragmentManager().getFragments().get(position);
    }

    private static void tapFirst(RecyclerView grid) {
        // A RecyclerView creates no view holders until it is measured and laid out, so the grid is
        // given a 1080 by 1920 frame first; without it findViewHolderForAdapterPosition(0) returns
        // null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(
                grid.getId() == R.id.picturesRecView ? R.id.imageView : R.id.videoView).performClick();
    }

    @Test
    public void pickedTreeListsEveryPictureAndVideoOfTheStatusFolder() throws InterruptedException {
        // With a tree URI stored under wa_tree_uri before start, the saver loads from the tree
        // instead of showing its access prompt.
        PrefUtils.getPreferences(app()).edit().putString("wa_tree_uri", tree.toString()).apply();
        StatusSaver saver = start(StatusSaver.class);
        RecyclerView pictures = grid(tab(saver, 0));
        RecyclerView videos = grid(tab(saver, 1));
        // Adapters are set only once loading completes, so the test waits for both before counting
        // items.
        waitFor(() -> pictures.getAdapter() != null && videos.getAdapter() != null);
        assertEquals(2, pictures.getAdapter().getItemCount());
        assertEquals(1, videos.getAdapter().getItemCount());

        tapFirst(pictures);
        Intent picture = next(saver);
        assertEquals(PicDetial.class.getName(), picture.getComponent().getClassName());
        // Pictures are passed on as content URIs of the provider, not as file paths.
        assertTrue(picture.getStringExtra("dataKey").startsWith("content://" + StatusTreeProvider.AUTHORITY));

        tapFirst(videos);
        Intent video = next(saver);
        assertEquals(SingleVideo.class.getName(), video.getComponent().getClassName());
        // 0.mp4 is the only video, so the first video item must carry its path.
        assertTrue(video.getStringExtra("path").endsWith("0.mp4"));
    }

    @Test
    public void withoutATreeTheAccessButtonAsksForOneAndItsResultLoads() throws InterruptedException {
        StorageManager storage = app().getSystemService(StorageManager.class);
        // A mounted, primary, emulated volume is registered so that the access button can find a
        // primary storage volume.
        shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("primary",
                Environment.getExternalStorageDirectory(), "Internal", Process.myUserHandle(), "mounted")
                .setIsPrimary(true).setIsEmulated(true).build());
        StatusSaver saver = start(StatusSaver.class);
        app.statussaver.gallery.PicturesFragment pictures =
                (app.statussaver.gallery.PicturesFragment) tab(saver, 0);
        // With no stored tree, the pictures tab shows its permission layout and its grid has no
        // adapter.
        assertEquals(View.VISIBLE, pictures.permissionLayout.getVisibility());
        assertEquals(null, grid(pictures).getAdapter());

        pictures.getView().findViewById(R.id.sAccessBtn).performClick();
        Intent pick = shadowOf(saver).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.getAction());
        // The picker must start at the status folder: the document id
        // primary:WhatsApp/Media/.Statuses, with ':' encoded as %3A and '/' as %2F.
        assertEquals(Uri.parse("content://" + StatusTreeProvider.AUTHORITY
                        + "/document/primary%3AWhatsApp%2FMedia%2F.Statuses"),
                pick.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI));

        // The picker result goes straight to the fragment with its own request code. The tree must
        // then be saved in the preferences, loaded into the grid, and the permission layout
        // hidden.
        pictures.onActivityResult(pictures.pickRequestCode, Activity.RESULT_OK, new Intent().setData(tree));
        assertEquals(tree.toString(), PrefUtils.getTreeUri(app()));
        waitFor(() -> grid(pictures).getAdapter() != null);
        assertEquals(2, grid(pictures).getAdapter().getItemCount());
        assertEquals(View.GONE, pictures.permissionLayout.getVisibility());
    }

    @Test
    public void pictureScreenSavesSharesAndDeletes() throws IOException {
        // Document id ROOT_ID + "/a.jpg", which the provider maps back to a.jpg in the status
        // folder.
        Uri document = DocumentsContract.buildDocumentUriUsingTree(tree,
                StatusTreeProvider.ROOT_ID + "/a.jpg");
        PicDetial detail = start(PicDetial.class, new Intent(app(), PicDetial.class)
                .putExtra("dataKey", document.toString()));
        detail.findViewById(R.id.DownloadFab).performClick();
        // Saving copies the picture into an Images folder under the public Documents directory and
        // confirms with a toast.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                "jdoe1990.whatsappStatus/Images/a.jpg");
        assertTrue(saved.exists());
        assertEquals("Saved Success", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        detail.findViewById(R.id.shareFab).performClick();
        // Sharing starts a chooser. The share intent itself travels in EXTRA_INTENT and must
        // stream the same document URI.
        Intent share = next(detail).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(document, share.getParcelableExtra(Intent.EXTRA_STREAM));

        // dataKey may also be a plain file path; deleting then removes that file.
        File local = place(app().getCacheDir(), "local.jpg", 1);
        PicDetial byPath = start(PicDetial.class, new Intent(app(), PicDetial.class)
                .putExtra("dataKey", local.getPath()));
        byPath.findViewById(R.id.delete).performClick();
        assertFalse(local.exists());
        // The screen finishes later than the delete, so the main looper clock is moved on by 500
        // ms before checking.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertTrue(byPath.isFinishing());
    }

    @Test
    public void failedSaveTellsTheUser() {
        // A path to a file that was never created makes the save fail with a toast.
        PicDetial detail = start(PicDetial.class, new Intent(app(), PicDetial.class)
                .putExtra("dataKey", new File(app().getCacheDir(), "gone.jpg").getPath()));
        detail.findViewById(R.id.DownloadFab).performClick();
        assertEquals("Sorry we can't move file.try with other file.",
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
