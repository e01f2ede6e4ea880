/*
 * Dismissal callback that reloads MainActivity's interstitial, stores 1 under "img" in
 * "settings_prefs", then opens StatusSaved; apply() updates the in-memory preferences at once, so
 * the value is set before the launch.
 */
package com.tk.statussaver.videosaver.sticker.activity

import android.content.Context
import android.content.Intent
import com.google.android.gms.ads.FullScreenContentCallback
import com.tk.statussaver.videosaver.sticker.activity.saved.StatusSaved

class StatusSavedAdAction(private val activity: MainActivity) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        activity.loadInterstitialAd()
        val sp = activity.getSharedPreferences("settings_prefs", Context.MODE_PRIVATE)
        val editor = sp.edit()
        editor.putInt("img", 1)
        editor.apply()
        val intent = Intent(activity.applicationContext, StatusSaved::class.java)
        activity.startActivity(intent)
    }
}
