// Stand-in for Google Mobile Ads com.google.android.gms.ads.AdError (obfuscated b.f.b.b.a.a).
package b.f.b.b.a;

public class a {
}
