/*
 * Handles an interstitial's full-screen events through AdManager's shared state. A failed show
 * reports 10001 and drops the ad. A dismissal clears the ad and stamps lastShownSeconds, which
 * starts the 60-second gap. It then reports 10000 and loads the next ad with the stored unit id.
 */
package app.ads

import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class InterstitialCallback(private val context: Context) : FullScreenContentCallback() {

    override fun onAdShowedFullScreenContent() {
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError?) {
        // 10001: the ad could not be shown
        AdManager.listener?.invoke(10001)
        AdManager.interstitialAd = null
    }

    override fun onAdDismissedFullScreenContent() {
        AdManager.interstitialAd = null
        AdManager.lastShownSeconds = System.currentTimeMillis() / 1000
        // 10000: the ad was closed
        AdManager.listener?.invoke(10000)
        AdManager.loadAd(context, AdManager.adUnitId)
    }
}
