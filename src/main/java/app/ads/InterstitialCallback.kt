package app.ads

import android.content.Context
import b.f.b.b.a.a
import b.f.b.b.a.i_2

class InterstitialCallback(private val context: Context) : i_2() {

    override fun c() {
    }

    /**
     * A show failure drops the ad without reloading it.
     */
    override fun b(error: a?) {
        // 10001: the ad could not be shown
        AdManager.listener?.invoke(10001)
        AdManager.interstitialAd = null
    }

    /**
     * The close time starts the 60-second gap, then the next ad loads using the stored unit id.
     */
    override fun a() {
        AdManager.interstitialAd = null
        AdManager.lastShownSeconds = System.currentTimeMillis() / 1000
        // 10000: the ad was closed
        AdManager.listener?.invoke(10000)
        AdManager.loadAd(context, AdManager.adUnitId)
    }
}
