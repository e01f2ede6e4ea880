package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own preferences, where the status saver keeps the picked status folder tree.
 */
public final class PrefUtils {
    private PrefUtils() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("status_prefs", Context.MODE_PRIVATE);
    }

    /**
     * The saved tree URI under "wa_tree_uri", or "" while none was picked.
     */
    public static String getTreeUri(Context context) {
        return getPreferences(context).getString("wa_tree_uri", "");
    }
}
