/*
 * Runs the app's home screen. onCreate builds the toolbar, drawer, optional native ad,
 * back-confirmation dialog and download folder, wires the home tiles to listener classes, and
 * starts the first interstitial load. Tap handlers and drawer items open other screens, many
 * behind the interstitial. With an ad ready, the ad is shown and the launch moves into a dismissal
 * callback that first reloads the next ad; otherwise the launch happens at once. Some handlers
 * store an "img" or "vdo" value in "settings_prefs" first. The two WhatsApp drawer items count
 * taps in a shared companion counter and offer the ad only on every third.
 */
package com.tk.statussaver.videosaver.sticker.activity

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ShareCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import ads.NativeAdHelper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.navigation.NavigationView
import com.tk.statussaver.videosaver.sticker.R
import com.tk.statussaver.videosaver.sticker.activity.Saver.StatusSaver
import com.tk.statussaver.videosaver.sticker.intro.FristIntroActivity2
import app.ui.DismissClickListener
import app.ui.DrawerToggleListener
import app.ui.EntryClickListener
import app.ui.ExitClickListener
import app.ui.GalleryClickListener
import app.ui.MediaPhotoClickListener
import app.ui.MediaStatusClickListener
import app.ui.MediaVideoClickListener
import app.ui.RateAppClickListener
import app.ui.StatusSaveClickListener
import app.ui.StatusSaverClickListener
import java.io.File

class MainActivity : AppCompatActivity(),
    NavigationView.OnNavigationItemSelectedListener {
    /**
     * Created in onCreate and used only there, to fill the native ad view when FristIntroActivity2
     * holds an ad.
     */
    var nativeAdLoader: NativeAdHelper? = null
    /**
     * Back-press confirmation dialog, built once in onCreate; onBackPressed dereferences it with
     * !!, so onCreate must have run first.
     */
    @JvmField
    var backDialog: Dialog? = null
    /**
     * The interstitial ready to show, or null while none is loaded. Each ad-gated entry point
     * checks it: non-null means show the ad and defer navigation to the dismissal callback, null
     * means navigate at once.
     */
    @JvmField
    var interstitialAd: InterstitialAd? = null

    /**
     * Public because the *AdAction callbacks call it after dismissal; it is also called from
     * onCreate and from every inline dismissal callback in this class.
     */
    fun loadInterstitialAd() {
        // The shown ad can't be shown again: until the next one loads, taps navigate directly.
        interstitialAd = null
        val build = AdRequest.Builder().build()
        // The result arrives later through the callback below; the ad unit id comes from the
        // admob_interstial_splash string resource.
        InterstitialAd.load(
            this,
            resources.getString(R.string.admob_interstial_splash),
            build,
            object : InterstitialAdLoadCallback() {

                // On failure the field stays null, so every ad-gated tap navigates directly; no
                // retry is made here.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    interstitialAd = null
                }

                // Storing the ad is what switches the ad-gated entry points over to showing it.
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                }


            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout._first_activity)
        val toolbar = findViewById<Toolbar?>(R.id.toolbar)
        setSupportActionBar(toolbar)
        nativeAdLoader = NativeAdHelper()
        getSharedPreferences("Billing", MODE_PRIVATE)

        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        val navigationView = findViewById<NavigationView>(R.id.nav_view)
        val toggle = ActionBarDrawerToggle(
            this, drawer, toolbar, R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        drawer.addDrawerListener(toggle)
        // The toggle ties the toolbar's navigation button to the drawer; syncState sets the
        // indicator to match the drawer's current open or closed state.
        toggle.syncState()
        navigationView.setNavigationItemSelectedListener(this)
        // A null tint list keeps the menu icons in their own colours instead of the default tint.
        navigationView.setItemIconTintList(null)
        // Started early so an ad can already be loaded when the user first taps an ad-gated entry
        // point.
        loadInterstitialAd()
        // The native ad is read from a static field of FristIntroActivity2; when it is null the
        // placeholder stays empty.
        val nativeMain = FristIntroActivity2.nativeAd
        if (nativeMain != null) {
            // Inflating with a null parent returns the layout's root view itself, which the cast
            // requires to be a NativeAdView.
            val adView = layoutInflater.inflate(
                R.layout.native_big_btn_below, null
            ) as NativeAdView
            // The ad and the inflated view go to NativeAdHelper.populate before the view is
            // attached to the f2placeholder1 frame.
            nativeAdLoader!!.populate(nativeMain, adView)
            val frameLayout = findViewById<FrameLayout>(R.id.f2placeholder1)
            frameLayout.addView(adView)
        }
        val drawerBtn = findViewById<View>(R.id.drawer_button)
        drawerBtn.setOnClickListener(DrawerToggleListener(drawer))
        backDialog = Dialog(this)
        backDialog!!.setContentView(R.layout.back_dialog)
        val window = backDialog!!.window
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the window width and is
        // as tall as its content.
        window!!.setLayout(-1, -2)
        backDialog!!.findViewById<View>(R.id.exitApp).setOnClickListener(ExitClickListener(this))
        backDialog!!.findViewById<View>(R.id.noSelected).setOnClickListener(DismissClickListener(this))
        backDialog!!.findViewById<View>(R.id.yesSelected).setOnClickListener(RateAppClickListener(this))
        // Touches outside the dialog don't dismiss it; the back key still cancels it because the
        // dialog stays cancelable.
        backDialog!!.setCanceledOnTouchOutside(false)
        // create() builds the dialog's views now, ahead of the first show().
        backDialog!!.create()
        // Create the download folder
        val folder: File = File(
            Environment.getExternalStorageDirectory()
                .toString() + File.separator + "StatusDownloader"
        )
        // mkdirs also makes missing parents and returns false when the folder already exists or
        // can't be made; the result isn't checked, so onCreate continues either way.
        folder.mkdirs()
        // Each home tile gets its own listener class holding this activity; what each tile opens
        // is decided in those classes.
        val allStatuses = findViewById<View>(R.id.allStatuses)
        allStatuses.setOnClickListener(StatusSaverClickListener(this))
        val savedAll = findViewById<View>(R.id.savedAll)
        savedAll.setOnClickListener(StatusSaveClickListener(this))
        val galleryMain = findViewById<View>(R.id.galleryMain)
        galleryMain.setOnClickListener(GalleryClickListener(this))
        val stickers = findViewById<View>(R.id.stickers)
        stickers.setOnClickListener(EntryClickListener(this))
        val sentVideos = findViewById<View>(R.id.sentVideos)
        sentVideos.setOnClickListener(MediaVideoClickListener(this))
        val sentAudio = findViewById<View>(R.id.sentAudio)
        sentAudio.setOnClickListener(MediaStatusClickListener(this))
        val sentImages = findViewById<View>(R.id.sentImages)
        sentImages.setOnClickListener(MediaPhotoClickListener(this))
    }

    /**
     * Ad-gated launch of MediaActivity with "which" 4; both branches build the same intent, the ad
     * branch just does it after dismissal.
     */
    fun audioClick(view: View?) {
        if (interstitialAd != null) {
            interstitialAd!!.show(this)
            // The callback is attached right after show(); dismissal only comes once the user
            // closes the ad, so it is in place by then.
            interstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    loadInterstitialAd()
                    val docs = Intent(this@MainActivity, MediaActivity::class.java)
                    docs.putExtra("which", 4)
                    startActivity(docs)
                }
            }
        } else {
            val docs = Intent(this, MediaActivity::class.java)
            docs.putExtra("which", 4)
            startActivity(docs)
        }
    }


    /**
     * Opens MediaActivity with "which" 3 straight away, with no interstitial.
     */
    fun DocsClick(view: View?) {
        val docs = Intent(this, MediaActivity::class.java)
        docs.putExtra("which", 3)
        startActivity(docs)
    }


    /**
     * Stores 1 under "vdo" before opening VideosListActivity; WhatsAppGif stores 2 and savedVideos
     * 3 for the same screen, so the stored value is the only difference between the three
     * launches.
     */
    fun WhatsAppVideos(v: View?) {
        val sp = getSharedPreferences("settings_prefs", MODE_PRIVATE)
        val editor = sp.edit()
        editor.putInt("vdo", 1)
        // apply() updates the in-memory preferences at once and writes to disk later, so the value
        // is already readable when the next screen starts.
        editor.apply()
        if (interstitialAd != null) {
            interstitialAd!!.show(this)
            interstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    loadInterstitialAd()
                    val intent = Intent(applicationContext, VideosListActivity::class.java)
                    startActivity(intent)
                }
            }
        } else {
            val intent = Intent(applicationContext, VideosListActivity::class.java)
            startActivity(intent)
        }
    }


    /**
     * Ad-gated launch of PhotosActivitySec with "isBus" true; the nav_whatsapp_bus drawer item
     * opens the same screen with false.
     */
    fun statusVideos(v: View?) {
        if (interstitialAd != null) {
            interstitialAd!!.show(this)
            interstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    loadInterstitialAd()
                    val bus = Intent(this@MainActivity, PhotosActivitySec::class.java)
                    bus.putExtra("isBus", true)
                    startActivity(bus)
                }
            }
        } else {
            val bus = Intent(this, PhotosActivitySec::class.java)
            bus.putExtra("isBus", true)
            startActivity(bus)
        }
    }


    /**
     * Same launch as WhatsAppVideos but with "vdo" 3 and no interstitial.
     */
    fun savedVideos(v: View?) {
        val sp = getSharedPreferences("settings_prefs", MODE_PRIVATE)
        val editor = sp.edit()
        editor.putInt("vdo", 3)
        editor.apply()
        val intent = Intent(applicationContext, VideosListActivity::class.java)
        startActivity(intent)
    }


    fun Profilrpic(view: View?) {
        val intent = Intent(applicationContext, ProfilePhotos::class.java)
        startActivity(intent)
    }


    /**
     * Stores "vdo" 2, then takes the same ad-gated path to VideosListActivity as WhatsAppVideos.
     */
    fun WhatsAppGif(vie: View?) {
        val sp = getSharedPreferences("settings_prefs", MODE_PRIVATE)
        val editor = sp.edit()
        editor.putInt("vdo", 2)
        editor.apply()
        if (interstitialAd != null) {
            interstitialAd!!.show(this)
            interstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    loadInterstitialAd()
                    val intent = Intent(applicationContext, VideosListActivity::class.java)
                    startActivity(intent)
                }
            }
        } else {
            val intent = Intent(applicationContext, VideosListActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Stores "img" 1 before the ad-gated launch of PhotosActivity; SavedImg stores 2 for the same
     * screen, and the nav_gallery drawer item stores 1 without an ad.
     */
    fun WhatsAppImages(vew: View?) {
        val sp = getSharedPreferences("settings_prefs", MODE_PRIVATE)
        val editor = sp.edit()
        editor.putInt("img", 1)
        editor.apply()
        if (interstitialAd != null) {
            interstitialAd!!.show(this)
            interstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    loadInterstitialAd()
                    val intent = Intent(applicationContext, PhotosActivity::class.java)
                    startActivity(intent)
                }
            }
        } else {
            val intent = Intent(applicationContext, PhotosActivity::class.java)
            startActivity(intent)
        }
    }


    fun SavedImg(vie: View?) {
        val sp = getSharedPreferences("settings_prefs", MODE_PRIVATE)
        val editor = sp.edit()
        editor.putInt("img", 2)
        editor.apply()
        if (interstitialAd != null) {
            interstitialAd!!.show(this)
            interstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    loadInterstitialAd()
                    val intent = Intent(applicationContext, PhotosActivity::class.java)
                    startActivity(intent)
                }
            }
        } else {
            val intent = Intent(applicationContext, PhotosActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * With an ad ready, StatusSaverAdAction launches StatusSaver after dismissal with the same
     * intent as the else branch, so both routes end with "isBus" false.
     */
    fun StatusImages(view: View?) {
        if (interstitialAd != null) {
            interstitialAd!!.show(this)
            interstitialAd!!.fullScreenContentCallback = StatusSaverAdAction(this)
        } else {
            val fifth = Intent(this, StatusSaver::class.java)
            fifth.putExtra("isBus", false)
            startActivity(fifth)
        }
    }

    /**
     * Back first closes an open drawer; only with the drawer closed does it show the confirmation
     * dialog instead of leaving the activity.
     */
    override fun onBackPressed() {
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START)
        } else {
            backDialog!!.show()
        }
    }


    /**
     * Inflates the drawer menu resource as the toolbar options menu; returning true makes it
     * visible.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.drawer, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.getItemId()

        // Int.equals compares values, the same as ==. Only hwToUse is handled here; other items go
        // to the superclass.
        if (id.equals(R.id.hwToUse)) {
            val intent = Intent(applicationContext, UserGuide::class.java)
            startActivity(intent)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Branches on the item id; whichever branch runs, including an unmatched id, the drawer is
     * closed afterwards and true is returned so the item shows as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val id = item.getItemId()
        if (id.equals(R.id.nav_slideshow)) {
            // The user guide opens only when the com.whatsapp package is found; otherwise a toast
            // is shown and nothing else happens.
            if (this.isPackageInstalled("com.whatsapp")) {
                val intent = Intent(applicationContext, UserGuide::class.java)
                startActivity(intent)
            } else {
                Toast.makeText(
                    this,
                    "WhatsApp is not currently installed on your phone install First",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else if (id.equals(R.id.nav_manage)) {
            try {
                startActivity(buildStoreIntent("market://details"))
            } catch (e: ActivityNotFoundException) {
                startActivity(buildStoreIntent("https://play.google.com/store/apps/details"))
            }
        } else if (id.equals(R.id.nav_share)) {
            //Share Button Clicked
            val shareBody = Intent().setAction(Intent.ACTION_SEND)
            // The calling package is stored under both the androidx key and the older
            // support-library key, so a receiver reading either finds it.
            shareBody.putExtra(
                ShareCompat.EXTRA_CALLING_PACKAGE,
                packageName
            )
            shareBody.putExtra(
                "android.support.v4.app.EXTRA_CALLING_PACKAGE",
                packageName
            )
            shareBody.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)

            // Find the activity behind this context, unwrapping any context wrappers
            var activity: Activity? = null
            var context: Context? = this
            // MainActivity is itself an Activity, so the loop stops on its first pass with
            // activity set to this; the baseContext walk only matters for a wrapped context.
            while (context is ContextWrapper) {
                if (context is Activity) {
                    activity = context
                    break
                }
                context = context.baseContext
            }
            if (activity != null) {
                val componentName = activity.componentName
                shareBody.putExtra(ShareCompat.EXTRA_CALLING_ACTIVITY, componentName)
                shareBody.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName)
            }
            // The intent is finished as a plain-text send: EXTRA_STREAM and clipData are cleared
            // so only EXTRA_TEXT, the store link built from packageName, is shared.
            shareBody.setType("text/plain")
            shareBody.putExtra(
                Intent.EXTRA_TEXT,
                ("http://play.google.com/store/apps/details?id=" + packageName) as CharSequence
            )
            shareBody.setAction(Intent.ACTION_SEND)
            shareBody.removeExtra(Intent.EXTRA_STREAM)
            shareBody.clipData = null
            // createChooser shows the app picker on every share rather than using a default app.
            startActivity(Intent.createChooser(shareBody, "Chooser title"))
        } else if (id.equals(R.id.nav_gallery)) {
            // Same WhatsApp check as above; when it passes, "img" 1 is stored and PhotosActivity
            // opens with no ad, like WhatsAppImages minus the interstitial.
            if (this.isPackageInstalled("com.whatsapp")) {
                val sp = getSharedPreferences("settings_prefs", MODE_PRIVATE)
                val editor = sp.edit()
                editor.putInt("img", 1)
                editor.apply()
                val intent = Intent(applicationContext, PhotosActivity::class.java)
                startActivity(intent)
            } else {
                Toast.makeText(
                    this,
                    "WhatsApp is not currently installed on your phone install First",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else if (id.equals(R.id.nav_whatsapp_bus)) {
            if (this.isPackageInstalled("com.whatsapp")) {
                // The count is raised before the check: from its start value 2, the first tap
                // makes 3 and offers an ad, the next two (4, 5) don't, and the fourth (6) does.
                incrementClickCount()
                if (shouldShowInterstitial()) {
                    // The null check and show() use a local copy; the callback is then set through
                    // the field, which still holds this ad because the load callbacks run on the
                    // main thread after this code.
                    val it = this@MainActivity.interstitialAd
                    if (it != null) {
                        it.show(this)
                        interstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                loadInterstitialAd()
                                val sec = Intent(this@MainActivity, PhotosActivitySec::class.java)
                                sec.putExtra("isBus", false)
                                startActivity(sec)
                            }
                        }
                    } else {
                        // Ad turn but no ad loaded: navigate straight away.
                        val sec = Intent(this, PhotosActivitySec::class.java)
                        sec.putExtra("isBus", false)
                        startActivity(sec)
                    }
                } else {
                    // Not an ad turn: navigate without looking at the ad.
                    val sec = Intent(this, PhotosActivitySec::class.java)
                    sec.putExtra("isBus", false)
                    startActivity(sec)
                }
            } else {
                Toast.makeText(
                    this,
                    "WhatsApp is not currently installed on your phone install First",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else if (id.equals(R.id.nav_whatsapp)) {
            // Same throttled flow as nav_whatsapp_bus, but the target is StatusSaver with "isBus"
            // false and the post-ad launch goes through StatusSaverAdAction.
            if (this.isPackageInstalled("com.whatsapp")) {
                incrementClickCount()
                if (shouldShowInterstitial()) {
                    val it = this@MainActivity.interstitialAd
                    if (it != null) {
                        it.show(this)
                        interstitialAd!!.fullScreenContentCallback = StatusSaverAdAction(this)
                    } else {
                        val fifth = Intent(this, StatusSaver::class.java)
                        fifth.putExtra("isBus", false)
                        startActivity(fifth)
                    }
                } else {
                    val fifth = Intent(this, StatusSaver::class.java)
                    fifth.putExtra("isBus", false)
                    startActivity(fifth)
                }
            } else {
                Toast.makeText(
                    this,
                    "WhatsApp is not currently installed on your phone install First",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        drawer.closeDrawer(GravityCompat.START)
        return true
    }

    /**
     * clickCount lives in the companion, so all MainActivity instances in the process share it and
     * it survives recreation; only the two WhatsApp drawer items raise it.
     */
    fun incrementClickCount() {
        clickCount++
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package isn't found, which becomes
     * false; the returned info itself is discarded.
     */
    fun isPackageInstalled(packageName: String): Boolean {
        return try {
            // Attempt to get the package info
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true // Package is installed
        } catch (e: PackageManager.NameNotFoundException) {
            false // Package is not installed
        }
    }

    /**
     * True for counts 3, 6, 9 and so on, that is, every third raised value.
     */
    fun shouldShowInterstitial(): Boolean {
        return clickCount % 3 == 0
    }

    fun buildStoreIntent(param: String?): Intent {
        val url = String.format("%s?id=%s", param, packageName)
        val uri = Uri.parse(url)
        // NO_HISTORY keeps the store page off the back stack once left, and MULTIPLE_TASK with
        // NEW_DOCUMENT opens it in a separate task in recents.
        val flags = (Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)

        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addFlags(flags)
        return intent
    }

    companion object {
        /**
         * Starts at 2 so the first counted tap reaches 3 and offers an ad.
         */
        @JvmField
        var clickCount = 2

    }

}
