/*
 * Full-screen ad callback: once the ad is dismissed, it starts loading MainActivity's next
 * interstitial and then opens EntryActivity from that activity.
 */
package com.tk.statussaver.videosaver.sticker.activity

import android.content.Intent
import com.google.android.gms.ads.FullScreenContentCallback
import com.tk.statussaver.videosaver.sticker.EntryActivity

class EntryAdAction(private val activity: MainActivity) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        activity.loadInterstitialAd()
        val packs = Intent(activity, EntryActivity::class.java)
        activity.startActivity(packs)
    }
}
