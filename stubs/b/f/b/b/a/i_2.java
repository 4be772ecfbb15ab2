// Stand-in for Google Mobile Ads com.google.android.gms.ads.FullScreenContentCallback (obfuscated
// b.f.b.b.a.i_2): a = onAdDismissedFullScreenContent, b = onAdFailedToShowFullScreenContent,
// c = onAdShowedFullScreenContent.
package b.f.b.b.a;

public abstract class i_2 {
    public void a() {
    }

    public void b(a adError) {
    }

    public void c() {
    }
}
