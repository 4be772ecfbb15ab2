// Stand-in for Google Mobile Ads LoadAdError.
package com.google.android.gms.ads;

/**
 * Unlike the SDK's LoadAdError, this does not extend AdError.
 */
public class LoadAdError {
    private final int code;

    public LoadAdError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
