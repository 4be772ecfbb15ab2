/*
 * Keeps one app-open ad loaded and shows it each time the app process returns to the foreground.
 * The constructor registers this object for every activity's lifecycle callbacks, which track the
 * activity to show on. It also registers for the process lifecycle, whose onStart chooses between
 * showing and loading, and then requests the first ad. LoadCallback writes the loaded ad back into
 * appOpenAd and attaches AdShowCallback to it, so appOpenAd is the state that loading and showing
 * share.
 */
package com.w.k.o;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.AdShowCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Loads an app-open ad and shows it whenever the app comes to the foreground, on the activity
 * last started or resumed.
 */
public class OpenManager implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    /**
     * Static, so every OpenManager shares it; onStart shows nothing while it is true.
     */
    public static boolean isShowingAd = false;

    /**
     * Null until LoadCallback stores a loaded ad; fetchAd skips loading while this holds one.
     */
    public AppOpenAd appOpenAd = null;
    // Milliseconds since the epoch of the last show.
    public long lastShowTime = 0;

    private final Application application;
    /**
     * Set on start and resume and cleared when that same activity is destroyed, so onStart does
     * not show on an activity that is already gone.
     */
    private Activity currentActivity;

    public OpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        fetchAd();
    }

    public void fetchAd() {
        if (appOpenAd != null) {
            return;
        }
        AppOpenAd.load(application, "ca-app-pub-3940256099942544/3419835294", new AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new LoadCallback(this));
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        // The process onStart runs when the app comes to the foreground. If an ad is already
        // showing, no ad is held or no activity is tracked, it requests an ad instead; fetchAd
        // then returns at once if one is already held.
        if (!isShowingAd && appOpenAd != null && currentActivity != null) {
            appOpenAd.show(currentActivity);
        } else {
            fetchAd();
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Clears only when the destroyed activity is the tracked one, so a newer activity that
        // already took over stays the target.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    public static class LoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
        public final OpenManager manager;

        public LoadCallback(OpenManager manager) {
            this.manager = manager;
        }

        @Override
        public void onAdLoaded(AppOpenAd ad) {
            manager.appOpenAd = ad;
            ad.setFullScreenContentCallback(new AdShowCallback(this));
        }
    }
}
