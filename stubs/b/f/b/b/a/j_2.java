// Stand-in for Google Mobile Ads com.google.android.gms.ads.LoadAdError (obfuscated b.f.b.b.a.j_2);
// field a is getCode().
package b.f.b.b.a;

public class j_2 {
    public final int a;

    public j_2(int code) {
        this.a = code;
    }
}
