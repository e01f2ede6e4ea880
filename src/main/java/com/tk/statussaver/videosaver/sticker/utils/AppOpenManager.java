/*
 * Keeps one cached app-open ad for the whole app and decides, each time the app returns to the
 * foreground, whether to launch AppOpenAdActivity. The constructor registers the object for every
 * activity's lifecycle callbacks, which keep currentActivity up to date. It also registers as an
 * observer of the process lifecycle, so onResume runs on each return to the foreground. onResume
 * either starts the ad activity or calls loadAd to fill the cache. The static isShowingAd flag
 * stops a second launch while it is true.
 */
package com.tk.statussaver.videosaver.sticker.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.tk.statussaver.videosaver.sticker.R;
import com.tk.statussaver.videosaver.sticker.activity.MediaActivity;
import com.tk.statussaver.videosaver.sticker.activity.PermissionActivity;
import com.tk.statussaver.videosaver.sticker.activity.Saver.StatusSaver;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public static boolean isShowingAd = false;
    public final Application application;
    public final Context context;
    public Activity currentActivity;
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;

    public AppOpenManager(Application application, Context context) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        this.context = context;
    }

    /**
     * If loadAd is called twice before the first load finishes, both requests go out, because
     * appOpenAd is still null until a callback fires.
     */
    public void loadAd() {
        // Do not load an ad if one is already available.
        if (appOpenAd != null) {
            return;
        }
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // The cached ad is what onResume checks for before it launches the ad
                        // activity.
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load leaves appOpenAd null, so the next foreground event goes
                        // to the else branch and tries again.
                        Log.d("lolo", "onAdFailedToShowFullScreenContent: " + loadAdError);
                    }
                };
        AdRequest request = new AdRequest.Builder().build();
        // Loading through the Application rather than an activity keeps the request from being
        // tied to any single screen.
        AppOpenAd.load(application, context.getResources().getString(R.string.admob_app_open), request, 1, loadCallback);
    }

    /**
     * ActivityLifecycleCallback methods.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Both the started and resumed callbacks assign the field, so it points at the most
        // recently visible activity.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Any activity's destruction clears the field, even one that was not the current activity.
        currentActivity = null;
    }

    /**
     * LifecycleObserver method that shows the app open ad when the app moves to foreground,
     * or loads a new one if none can be shown.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // Exact class comparison means only these three screens skip the ad; subclasses of them
        // would not be matched.
        if (currentActivity.getClass() == PermissionActivity.class || currentActivity.getClass() == StatusSaver.class || currentActivity.getClass() == MediaActivity.class) {
            Log.d("AppOpenManager", "PermissionActivity resumed");
        } else if (!isShowingAd && appOpenAd != null) {
            Log.d("AppOpenManager", "Will show ad.");
            // The cached appOpenAd is not handed over; AppOpenAdActivity loads and shows its own
            // ad, so the cache here acts only as a readiness check. FLAG_ACTIVITY_NEW_TASK is
            // required when starting an activity from a context that may not be an Activity.
            Intent i = new Intent(context, AppOpenAdActivity.class);
            i.putExtra("isShowingAd", isShowingAd);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
            // While this stays true, later resumes take the else branch, where loadAd returns
            // early as long as an ad is cached.
            isShowingAd = true;
        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        }
    }


}
