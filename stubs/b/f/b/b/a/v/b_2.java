// Stand-in for Google Mobile Ads com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
// (obfuscated b.f.b.b.a.v.b_2): a = onAdFailedToLoad, b = onAdLoaded(InterstitialAd).
package b.f.b.b.a.v;

import b.f.b.b.a.j_2;

public abstract class b_2 {
    public void a(j_2 loadAdError) {
    }

    public void b(Object ad) {
    }
}
