/*
 * Keeps one interstitial ad at a time as shared state. loadAd requests an ad, and LoadCallback
 * stores it and attaches InterstitialCallback. showInterstitial shows it only when an ad is loaded
 * and at least 60 seconds have passed since lastShownSeconds; otherwise it reports 10001. The
 * listener and adUnitId are kept so the dismiss callback can report and reload. retryCount is
 * shared with BannerListener's retries.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.SparseArray
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

object AdManager {

    var interstitialAd: InterstitialAd? = null
    private val bannerViews = SparseArray<AdView>()
    var lastShownSeconds: Long = 0
    var listener: ((Int) -> Unit)? = null
    var retryCount: Int = 0
    var adUnitId = ""



    fun loadAd(context: Context, adMobId: String) {
        val adRequest = AdRequest.Builder().build()
        // An empty adMobId falls back to a fixed unit id, and the chosen id is stored so the
        // reload after a dismissal reuses it.
        adUnitId = if (TextUtils.isEmpty(adMobId)) "ca-app-pub-3940256099942544/1033173712" else adMobId

        InterstitialAd.load(
            context,
            adUnitId,
            adRequest,
            LoadCallback(context)
        )
    }


    fun showInterstitial(activity: Activity, reset: Boolean = false, listener: (Int) -> Unit) {
        if (reset) {
            this.lastShownSeconds = 0
        }
        this.listener = listener
        val secondsNow = System.currentTimeMillis() / 1000
        // Example: with lastShownSeconds at 1000, a call at 1059 reports 10001 and a call at 1060
        // shows the ad; reset=true zeroes the timestamp, so only the loaded-ad check remains.
        if (secondsNow - this.lastShownSeconds >= 60 && interstitialAd != null) {
            interstitialAd?.show(activity)
        } else {
            // 10001: the ad could not be shown
            this.listener?.invoke(10001)
        }
    }

    private class LoadCallback(private val context: Context) : InterstitialAdLoadCallback() {
        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            interstitialAd = null
        }

        override fun onAdLoaded(ad: InterstitialAd) {
            interstitialAd = ad
            ad.setFullScreenContentCallback(InterstitialCallback(context))
        }
    }

    interface AdCallback {
        fun onEvent(event: AppOpenAd?)

        fun onError(errorCode: Int)

        fun onLoaded()
    }


}
