/*
 * Dismissal callback for a MainActivity interstitial: it requests the next ad first, then launches
 * GalleryActivity from the activity.
 */
package com.tk.statussaver.videosaver.sticker.activity

import android.content.Intent
import com.google.android.gms.ads.FullScreenContentCallback

class GalleryAdAction(val activity: MainActivity) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        activity.loadInterstitialAd()
        val phot = Intent(activity, GalleryActivity::class.java)
        activity.startActivity(phot)
    }
}
