// Stand-in for Google Mobile Ads AdListener; onAdImpression is reported for a shown banner right
// after its load.
package com.google.android.gms.ads;

/**
 * Unlike the SDK's AdListener, this lacks onAdOpened, onAdClicked and onAdClosed.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }

    public void onAdImpression() {
    }
}
