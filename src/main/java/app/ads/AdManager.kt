package app.ads

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.SparseArray
import b.f.b.b.a.e_2
import b.f.b.b.a.j_2
import b.f.b.b.a.v.a
import b.f.b.b.a.v.b_2
import com.google.android.gms.ads.AdView

object AdManager {

    var interstitialAd: a? = null
    private val bannerViews = SparseArray<AdView>()
    var lastShownSeconds: Long = 0
    var listener: ((Int) -> Unit)? = null
    var retryCount: Int = 0
    var adUnitId = ""



    fun loadAd(context: Context, adMobId: String) {
        val adRequest = e_2(e_2.a())
        // An empty id falls back to a fixed unit id, and that choice is stored so later reloads
        // reuse it.
        adUnitId = if (TextUtils.isEmpty(adMobId)) "ca-app-pub-3940256099942544/1033173712" else adMobId

        a.a(
            context,
            adUnitId,
            adRequest,
            LoadCallback(context)
        )
    }


    /**
     * The listener replaces any earlier one and receives 10001 when nothing is shown, or later
     * codes from the interstitial callback.
     */
    fun showInterstitial(activity: Activity, reset: Boolean = false, listener: (Int) -> Unit) {
        if (reset) {
            this.lastShownSeconds = 0
        }
        this.listener = listener
        val secondsNow = System.currentTimeMillis() / 1000
        // At most one interstitial per 60 seconds; reset zeroes the last-shown time so this check
        // passes.
        if (secondsNow - this.lastShownSeconds >= 60 && interstitialAd != null) {
            interstitialAd?.d(activity)
        } else {
            // 10001: the ad could not be shown
            this.listener?.invoke(10001)
        }
    }

    private class LoadCallback(private val context: Context) : b_2() {
        /**
         * A failed load leaves no ad, so showInterstitial reports 10001 until a later load
         * succeeds.
         */
        override fun a(loadAdError: j_2) {
            interstitialAd = null
        }

        /**
         * The loaded ad gets a callback that clears it and reloads after it is closed.
         */
        override fun b(ad: Any) {
            interstitialAd = ad as a
            ad.b(InterstitialCallback(context))
        }
    }

    interface AdCallback {
        fun onEvent(event: b.f.b.b.a.x.a?)

        fun onError(errorCode: Int)

        fun onLoaded()
    }


}
