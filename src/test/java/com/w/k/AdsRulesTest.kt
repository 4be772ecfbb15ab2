/*
 * Checks AdManager's interstitial spacing and BannerListener's retry timing against the real
 * clock. AdManager keeps its state in shared fields, so each test starts by clearing them. show
 * runs showInterstitial, drains the main looper and returns the code the callback got, or null if
 * it never ran: 10001 when nothing is loaded or the gap is too short, and 10000 when the ad is
 * shown.
 */
package com.w.k

import android.app.Activity
import app.ads.AdManager
import app.ads.BannerListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** AdManager's 60-second interstitial spacing and BannerListener's two delayed retries. */
@RunWith(RobolectricTestRunner::class)
class AdsRulesTest {
    private lateinit var activity: Activity

    @Before
    fun reset() {
        AdManager.interstitialAd = null; AdManager.lastShownSeconds = 0; AdManager.retryCount = 0
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    private fun show(reset: Boolean = false): Int? {
        var code: Int? = null
        AdManager.showInterstitial(activity, reset) { code = it }
        idle()
        return code
    }

    private val nowSeconds get() = System.currentTimeMillis() / 1000

    @Test
    fun interstitialShowsOnlySixtySecondsAfterTheLastClose() {
        assertEquals("no ad loaded", 10001, show())
        AdManager.loadAd(activity, ""); idle()
        var code: Int?
        do { // 59 s ago, checked within one clock second
            val s = nowSeconds
            AdManager.lastShownSeconds = s - 59
            code = show()
        } while (nowSeconds != s)
        assertEquals(10001, code)
        AdManager.lastShownSeconds = nowSeconds - 60
        assertEquals(10000, show())
        // The show stamps lastShownSeconds with the current second; the one-second tolerance
        // covers a tick between the two reads.
        assertEquals(nowSeconds.toDouble(), AdManager.lastShownSeconds.toDouble(), 1.0)
        assertNotNull("reloaded after close", AdManager.interstitialAd)
        // With reset = true the ad still shows at once, even though the previous show just set
        // lastShownSeconds.
        assertEquals(10000, show(reset = true))
    }

    private fun waitMs(ms: Long) {
        val end = System.nanoTime() + ms * 1_000_000
        // Pumps the looper every 20 ms, so retries posted to it with a delay fire in real time.
        while (System.nanoTime() < end) { idle(); Thread.sleep(20) }
    }

    @Test
    fun bannerRetriesAfterTwoThenFifteenSecondsAndThenStops() {
        val ad = AdView(activity).also { activity.setContentView(it) }
        var loads = 0
        val listener = BannerListener({ loads++ }, ad)
        ad.setAdListener(listener)
        listener.onAdFailedToLoad(LoadAdError(3))
        // Waiting 1.5 s and then another 1 s brackets the first retry's 2 s delay.
        waitMs(1500); assertEquals("not before 2 s", 0, loads)
        waitMs(1000); assertEquals(1, loads)
        assertEquals("a load resets the budget", 0, AdManager.retryCount)

        AdManager.retryCount = 1
        listener.onAdFailedToLoad(LoadAdError(3))
        waitMs(2500)
        assertEquals("second retry waits 15 s", 1, loads)
        assertEquals(2, AdManager.retryCount)

        listener.onAdFailedToLoad(LoadAdError(3))
        waitMs(300)
        assertEquals("no third retry", 2, AdManager.retryCount)
        ad.setAdListener(null) // the pending 15 s retry then reloads nothing
    }
}
