package app.ads

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * Passes a banner load failure to the AdCallback as its error code, and an impression as onLoaded.
 */
class BannerErrorListener(private val callback: AdManager.AdCallback) : AdListener() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        callback.onError(adError.code)
    }

    override fun onAdImpression() {
        callback.onLoaded()
    }
}
