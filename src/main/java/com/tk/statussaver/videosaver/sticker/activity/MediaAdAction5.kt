/*
 * When the interstitial shown by MainActivity is dismissed, this reloads the next ad and opens
 * MediaActivity with the "which" extra set to 5.
 */
package com.tk.statussaver.videosaver.sticker.activity

import android.content.Intent
import com.google.android.gms.ads.FullScreenContentCallback

class MediaAdAction5(private val activity: MainActivity) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        activity.loadInterstitialAd()
        val images = Intent(activity, MediaActivity::class.java)
        images.putExtra("which", 5)
        activity.startActivity(images)
    }
}
