/*
 * Dismissal callback used by MainActivity's ad-gated status paths: it reloads the interstitial,
 * then opens StatusSaver with "isBus" false, matching the no-ad launch.
 */
package com.tk.statussaver.videosaver.sticker.activity

import android.content.Intent
import com.google.android.gms.ads.FullScreenContentCallback
import com.tk.statussaver.videosaver.sticker.activity.Saver.StatusSaver

class StatusSaverAdAction(val activity: MainActivity) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        activity.loadInterstitialAd()
        val fifth = Intent(activity, StatusSaver::class.java)
        fifth.putExtra("isBus", false)
        activity.startActivity(fifth)
    }
}
