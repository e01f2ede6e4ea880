package languages

import android.content.Context
import android.content.SharedPreferences

/**
 * Where the picked language code is kept.
 */
class LanguagePreferences(context: Context) {
    @JvmField
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("language_prefs", Context.MODE_PRIVATE)
}
