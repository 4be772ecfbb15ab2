// Stand-in for Google Mobile Ads com.google.android.gms.ads.interstitial.InterstitialAd (obfuscated
// b.f.b.b.a.v.a): static a = load, b = setFullScreenContentCallback, d = show. No ad server: a load
// answers loaded on the main looper; show reports shown, then dismissed.
package b.f.b.b.a.v;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import b.f.b.b.a.e_2;
import b.f.b.b.a.i_2;

public class a {
    private i_2 callback;

    public static void a(Context context, String adUnitId, e_2 request, b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.b(new a()));
    }

    public void b(i_2 callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.c();
                callback.a();
            }
        });
    }
}
