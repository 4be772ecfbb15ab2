// Stand-in for Google Mobile Ads com.google.android.gms.ads.AdRequest (obfuscated b.f.b.b.a.e_2);
// nested a is AdRequest.Builder. No ad server: a request carries nothing.
package b.f.b.b.a;

public class e_2 {
    public e_2(a builder) {
    }

    public static class a {
    }
}
