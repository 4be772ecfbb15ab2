/*
 * Holds the Activity and AdManager.AdCallback passed to it, as final fields, behind the
 * AppOpenAd.c_2 interface.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.appopen.AppOpenAd;

public final class ActivityArgs implements AppOpenAd.c_2 {
    public final Activity activity;
    public final AdManager.AdCallback callback;
    
    public ActivityArgs(Activity activity, AdManager.AdCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }
}
