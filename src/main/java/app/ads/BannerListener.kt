package app.ads

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BannerListener internal constructor(private val onLoaded: (AdView) -> Unit, private val adView: AdView) : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        // retry loading the banner at most twice
        if (AdManager.retryCount < 2) {
            // The first retry waits 2 seconds, the second 15 seconds; the count is taken here, on
            // the thread that checks it.
            val delaySec: Long = if (AdManager.retryCount == 0) 2000 else 15000
            AdManager.retryCount++
            GlobalScope.launch(Dispatchers.IO) {
                delay(delaySec)
                // The banner reload runs on the main thread after the delay.
                withContext(Dispatchers.Main) {
                    adView.loadAd(AdRequest.Builder().build())
                }
            }
        }
    }


    /**
     * A successful load resets the shared retry budget.
     */
    override fun onAdLoaded() {
        onLoaded(adView)
        AdManager.retryCount = 0
    }
}
