// Stand-in for Google Mobile Ads com.google.android.gms.ads.appopen.AppOpenAd (obfuscated
// b.f.b.b.a.x.a), with its AppOpenAdLoadCallback; c_2 is a nested marker type. No ad server: a load
// answers loaded on the main looper; show reports shown, then dismissed.
package b.f.b.b.a.x;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import b.f.b.b.a.e_2;
import b.f.b.b.a.i_2;

public class a {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    private i_2 callback;

    public static void load(Context context, String adUnitId, e_2 request, int orientation,
                            AppOpenAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new a()));
    }

    public void setFullScreenContentCallback(i_2 callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.c();
                callback.a();
            }
        });
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(a ad) {
        }
    }

    public interface c_2 {
    }
}
