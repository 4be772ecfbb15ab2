/*
 * Drives the launched weather screen end to end to check ad pacing and analytics events. The ads
 * test moves AdManager.lastShownSeconds back in time instead of waiting, then clicks through
 * screens and watches which interstitial object AdManager holds. The analytics test reads log
 * lines written under one tag and matches them against expected event strings.
 */
package com.w.k

import androidx.core.view.isVisible
import androidx.startup.InitializationProvider
import app.ads.AdManager
import com.w.k.TestEnv.current
import com.w.k.TestEnv.launchLocated
import com.w.k.TestEnv.pumpUntil
import com.w.k.TestEnv.waitFor
import com.w.k.o.OpenManager
import com.w.k.v.CityView
import com.w.k.v.RadarView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLog

/** Jobs 17-18: ads and analytics through their stand-ins. */
class AdsAnalyticsJobsTest : JobTest() {

    @Test fun job17_ads_bannerInterstitialOncePerMinuteAppOpenOnReturn() {
        // What androidx.startup's provider does before App.onCreate on a device (Robolectric creates no providers).
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.jaldafen.weather.widget.androidx-startup")
        val (main, weather) = launchLocated()
        val c = weather.mViewDataBinding.content
        assertTrue(c.adView.isVisible)
        val first = AdManager.interstitialAd
        assertNotNull(first)
        AdManager.lastShownSeconds -= 61 // a minute after any ad shown at start
        c.curLinkView.performClick()
        // After a shown interstitial the manager holds a freshly loaded object, so a different,
        // non-null instance proves the click triggered a show.
        assertTrue(pumpUntil { AdManager.interstitialAd.let { it != null && it !== first } })
        val second = AdManager.interstitialAd
        TestEnv.back(main)
        c.radarView.performClick()
        assertTrue(pumpUntil { current(main) is RadarView })
        // No minute has passed since that show, so opening the radar leaves the same interstitial
        // in place.
        assertSame(second, AdManager.interstitialAd)
        // A minute later the app goes to the background and comes back: the app-open ad is shown and closed.
        val earlier = AdManager.lastShownSeconds - 61
        AdManager.lastShownSeconds = earlier
        // Pausing and stopping, pumping a second, then restarting and resuming takes the activity
        // through the background and back.
        TestEnv.controller.pause().stop(); TestEnv.pump(1000); TestEnv.controller.restart().resume()
        assertTrue(pumpUntil { AdManager.lastShownSeconds > earlier })
        assertFalse(OpenManager.isShowingAd)
    }

    @Test fun job18_analytics_latencyGroupsAndClickEvents() {
        val (main, weather) = launchLocated()
        val events = { ShadowLog.getLogsForTag("MobclickAgent").map { it.msg } }
        // The event list is the failure message, so a mismatch prints every event recorded; the
        // \d+ part matches the variable latency.
        assertTrue(events().toString(), events().any { it.matches(Regex("Network: \\{Weather=Success:\\d+}")) })
        assertTrue(events().any { it.matches(Regex("Network: \\{Aqi=Success:\\d+}")) })
        weather.mViewDataBinding.menu.tvCity.performClick()
        waitFor(main) { current(main) as? CityView }.mViewDataBinding.searchText.performClick()
        assertTrue(events().contains("Click: CityEditToSearch"))
    }
}
