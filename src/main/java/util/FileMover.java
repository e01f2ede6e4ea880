package util;

import android.app.Activity;
import android.net.Uri;
import android.os.Environment;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Saves a status into the folder that the saved-statuses screen lists:
 * Documents/jdoe1990.whatsappStatus/Images/, or .../Videos/ for .mp4 files.
 */
public final class FileMover {
    private FileMover() {
    }

    /**
     * Copies the status named by dataKey, a content URI string or a file path, keeping its name.
     * Throws when the status cannot be read or the copy cannot be written.
     */
    public static void moveFile(Activity activity, String dataKey) throws IOException {
        Uri uri = Uri.parse(dataKey);
        if (uri.getScheme() == null) {
            uri = Uri.fromFile(new File(dataKey));
        }
        // A document's last segment is its id ("primary:WhatsApp/Media/.Statuses/a.jpg"), a file
        // URI's the file name: either way the name follows the last '/'.
        String name = uri.getLastPathSegment();
        name = name.substring(name.lastIndexOf('/') + 1);
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                name.endsWith(".mp4") ? "jdoe1990.whatsappStatus/Videos/" : "jdoe1990.whatsappStatus/Images/");
        InputStream in = activity.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException(dataKey);
        }
        FileUtils.copyInputStreamToFile(in, new File(folder, name));
    }
}
