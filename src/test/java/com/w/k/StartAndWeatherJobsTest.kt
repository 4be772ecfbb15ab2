/*
 * Covers the first start and the weather screen: launching with the server unreachable, locating,
 * the forecast lists, reopening from the saved forecast, and air-quality errors and retries.
 * serverDown and serverUp only rewrite the "server" preference, so a request reaches the new
 * address only if it starts after the switch, as with the retry click, the pull and the error tap
 * here. Waits use pumpUntil because replies come back on background threads while the main looper
 * runs on fake time.
 */
package com.w.k

import androidx.core.view.isVisible
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ads.WeatherUtils
import com.jaldafen.weather.widget.R
import com.w.k.TestEnv.launch
import com.w.k.TestEnv.launchLocated
import com.w.k.TestEnv.offMain
import com.w.k.TestEnv.pumpUntil
import com.w.k.v.SettingsDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLog

/** Jobs 1-4: start, locating, the weather screen, air quality. */
class StartAndWeatherJobsTest : JobTest() {
    @Test fun job01_start_showsWeatherScreenWithVideoAndRetriesAfterFailure() {
        // The address is made unreachable before launch so that the first load after OK fails.
        serverDown()
        TestEnv.locateAt(TestEnv.LONDON_LAT, TestEnv.LONDON_LON)
        val main = launch()
        val ui = main.mViewDataBinding
        // Startup must have logged the pre-init call under that tag.
        assertTrue(ShadowLog.getLogsForTag("UMConfigure").any { it.msg.startsWith("preInit") })
        assertEquals(R.id.weatherView, TestEnv.navHost(main).navController.graph.startDestinationId)
        // The background video player is loaded with 10 media items.
        assertEquals(10, main.videoPlayer.player.mediaItemCount)
        val dialog = TestEnv.waitFor(main) { TestEnv.current(main) as? SettingsDialog }
        // While the first-start dialog is up, the toolbar stays hidden.
        assertFalse(ui.toolbar.isVisible)
        dialog.mViewDataBinding.okButton.performClick()
        // The failed request leaves the retry button shown and the loading image hidden.
        assertTrue(pumpUntil { ui.retryButton.isVisible })
        assertFalse(ui.loadingImage.isVisible)
        serverUp()
        ui.retryButton.performClick()
        // Retry shows the loading image at once, before any reply, and it hides again once London
        // has loaded.
        assertTrue(ui.loadingImage.isVisible)
        assertTrue(pumpUntil { main.title == "London" && !ui.loadingImage.isVisible })
        assertFalse(ui.retryButton.isVisible)
        assertFalse(ui.mainCover.isVisible)
        assertTrue(main.videoPlayer.player.playWhenReady)
    }

    @Test fun job02_locate_loadsCityAtPositionAsLocalCity() {
        // Tokyo's coordinates must yield city key 226396, saved as the city without a create date
        // and first in the view model's list.
        val (main, weather) = launchLocated(35.6895, 139.6917)
        assertEquals("Tokyo", weather.mViewDataBinding.content.tvRegionView.text.toString())
        assertEquals("Tokyo", main.title)
        assertTrue(weather.mViewDataBinding.content.ivLocation.isVisible)
        // offMain runs the query on another thread and pumps the main looper until that thread
        // ends.
        val local = offMain { WeatherUtils.getDatabase().cityDao().findCityWithoutCreateDate() }
        assertEquals("226396", local?.key)
        assertEquals("226396", weather.mViewModel.cities[0].key)
    }

    @Test fun job03_weatherScreen_showsForecastAndRestoresCacheOffline() {
        val (main, weather) = launchLocated()
        val c = weather.mViewDataBinding.content
        val temp = c.tvTemperatureView.text.toString()
        assertTrue(temp, temp.matches(Regex("-?\\d+˚")))
        assertTrue(c.tvWeatherView.text.isNotEmpty())
        assertTrue(c.tvMaxTem.text.endsWith("˚") && c.tvMinTem.text.endsWith("˚"))
        // The asserts expect 48 hourly rows, 8 daily rows and 4 trend rows for London.
        assertEquals(48, c.hourlyRecyclerView.adapter!!.itemCount)
        assertEquals(8, c.dailyRecyclerView.adapter!!.itemCount)
        assertEquals(4, c.trendingConditionsRecyclerView.adapter!!.itemCount)
        assertTrue(c.airQualityRecyclerView.adapter!!.itemCount > 0)
        // London has no alerts, so the alert entry stays hidden; job08 covers a city with one.
        assertFalse(c.alertView.isVisible)
        // Next start without network: the saved forecast file is shown.
        main.finish()
        // With the server unreachable, the next launch has only the saved forecast, so temperature
        // and city must equal the first run's.
        serverDown()
        val again = TestEnv.weatherView(launch()).mViewDataBinding.content
        assertTrue(pumpUntil { again.hourlyRecyclerView.adapter!!.itemCount == 48 })
        assertEquals(temp, again.tvTemperatureView.text.toString())
        assertEquals("London", again.tvRegionView.text.toString())
    }

    @Test fun job04_airQuality_shownSavedAndRetried() {
        val (_, weather) = launchLocated()
        val c = weather.mViewDataBinding.content
        assertTrue(c.groupAir.isVisible)
        assertTrue(c.tvPollutionNum.text.matches(Regex("\\d+")))
        // The AQI line starts with the same number, e.g. "AQI 42" when the number is 42.
        assertTrue(c.curAqiView.text.startsWith("AQI " + c.tvPollutionNum.text))
        // The station found for London is stored as the local city's stationUrl.
        assertEquals("london", offMain { WeatherUtils.getDatabase().cityDao().findCityWithoutCreateDate() }?.stationUrl)
        serverDown()
        // A refresh with no server fails the air-quality request, whose error text replaces the
        // air group.
        pull(c.refreshLayout)
        assertTrue(pumpUntil { c.tvAqiError.isVisible })
        assertFalse(c.groupAir.isVisible)
        serverUp()
        // Tapping the error text retries air quality, now against the running server.
        c.tvAqiError.performClick()
        assertTrue(pumpUntil { c.groupAir.isVisible })
        assertFalse(c.tvAqiError.isVisible)
    }

    /** A pull on the list ends in the layout's refresh listener (its spinner animation never ends without drawing). */
    private fun pull(v: SwipeRefreshLayout) =
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(v) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
}
