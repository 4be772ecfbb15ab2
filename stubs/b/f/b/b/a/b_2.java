// Stand-in for Google Mobile Ads com.google.android.gms.ads.AdListener (obfuscated b.f.b.b.a.b_2):
// d = onAdFailedToLoad, f = onAdLoaded, h = onAdImpression (a shown banner, reported right after
// its load).
package b.f.b.b.a;

public abstract class b_2 {
    public void d(j_2 error) {
    }

    public void f() {
    }

    public void h() {
    }
}
