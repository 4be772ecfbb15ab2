/*
 * Drives the main activity through its secondary screens against the local weather server, each
 * test starting from the fresh process state that JobTest sets up. Most tests begin with
 * launchLocated, which taps OK on the first-start settings dialog and waits for the located city's
 * weather. They then tap a view on the weather screen and use waitFor until the nav host's newest
 * fragment has the expected type. Row taps go through clickItem, which lays the list out when
 * needed and pumps the looper afterwards, so asserts right after a click see the new state.
 */
package com.w.k

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.jaldafen.weather.widget.R
import com.w.k.TestEnv.clickItem
import com.w.k.TestEnv.current
import com.w.k.TestEnv.launchLocated
import com.w.k.TestEnv.pumpUntil
import com.w.k.TestEnv.waitFor
import com.w.k.m.City
import com.w.k.v.AlertDetailsView
import com.w.k.v.AlertView
import com.w.k.v.CurrentView
import com.w.k.v.RadarView
import com.w.k.v.WeatherDetailsView
import com.w.k.v.a.DayBottomAdapter
import com.w.k.v.a.DayTopAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Jobs 5-9: switching city, current conditions, daily/hourly details, alerts, radar. */
class ScreensJobsTest : JobTest() {

    @Test fun job05_switchCity_fromTheCityNamePopup() {
        // A city saved before launch becomes a second entry next to the located London one, which
        // is why the wait below asks for exactly two cities and row 1 of the popup is Tokyo.
        TestEnv.saveCities(City("226396", "Tokyo", "Tokyo", 5L, 35.6895, 139.6917, "Tokyo", "Japan", "Asia/Tokyo"))
        TestEnv.locateAt(TestEnv.LONDON_LAT, TestEnv.LONDON_LON)
        val main = TestEnv.launch()
        val weather = TestEnv.weatherView(main)
        val c = weather.mViewDataBinding.content
        // Opens the popup only after the located city is shown and both cities are in the view
        // model, so the row count below can be 2.
        assertTrue(pumpUntil { c.tvRegionView.text.toString() == "London" && weather.mViewModel.cities.size == 2 })
        c.tvRegionView.performClick()
        // The city list is reached through the latest popup window the shadow recorded, because
        // the popup's content sits in its own window rather than in the activity's view tree.
        val list = shadowOf(TestEnv.app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(2, list.adapter!!.itemCount)
        clickItem(list, 1)
        assertEquals("Tokyo", c.tvRegionView.text.toString())
        assertEquals("Tokyo", main.title)
        // The name and title change at once, but the city's time zone, its onCall field and the
        // air-quality number arrive later from the server, hence the pump.
        assertTrue(pumpUntil { weather.mViewModel.getCurrentCity()?.let { it.timeZone == "Asia/Tokyo" && it.onCall != null } == true && c.tvPollutionNum.text.isNotEmpty() })
    }

    @Test fun job06_currentView_showsConditionsAndAirQuality() {
        val (main, weather) = launchLocated()
        weather.mViewDataBinding.content.curLinkView.performClick()
        val b = waitFor(main) { current(main) as? CurrentView }.mViewDataBinding
        assertTrue(main.mViewDataBinding.toolbar.isVisible)
        // The temperature is a signed whole number followed by the ˚ sign, e.g. "-3˚" or "17˚".
        assertTrue(b.tvTemperature.text.matches(Regex("-?\\d+˚")))
        assertTrue(b.tvWeather.text.isNotEmpty())
        // This screen's daily strip is expected to hold 11 rows, while the weather screen's daily
        // list holds 8 (see job03).
        assertEquals(11, b.rvDaily.adapter!!.itemCount)
        assertEquals(weather.mViewDataBinding.content.tvPollutionNum.text.toString(), b.tvPollutionNum.text.toString())
        assertTrue(b.rvAqi.adapter!!.itemCount > 0)
    }

    @Test fun job07_details_openOnTappedDayAndKeepStripsAndPagesInStep() {
        val (main, weather) = launchLocated()
        // Tapping row 2 of the daily list must open the details pager on the same index, 2.
        clickItem(weather.mViewDataBinding.content.dailyRecyclerView, 2)
        val details = waitFor(main) { current(main) as? WeatherDetailsView }
        val b = details.mViewDataBinding
        // The pager fills after the screen opens; its 8 pages line up with the 8 rows of the daily
        // list.
        assertTrue(pumpUntil { b.viewPager.adapter?.itemCount == 8 })
        assertEquals(2, b.viewPager.currentItem)
        assertEquals("Daily forecast · London", main.supportActionBar!!.title)
        // A tap in the top strip must move both the pager and the bottom strip's selection to the
        // same index.
        clickItem(b.topRecyclerView, 5)
        assertEquals(5, b.viewPager.currentItem)
        assertEquals(5, (b.bottomRecyclerView.adapter as DayTopAdapter).selectedPosition)
        // Dragging left by 60% of the width (e.g. -648 px on a 1080 px pager) goes past half a
        // page, so the pager settles on the next page, 6, once its scroll has run under pumpUntil.
        b.viewPager.beginFakeDrag(); b.viewPager.fakeDragBy(-b.viewPager.width * 0.6f); b.viewPager.endFakeDrag()
        assertTrue(pumpUntil { b.viewPager.currentItem == 6 })
        assertEquals(6, (b.topRecyclerView.adapter as DayBottomAdapter).selectedPosition)
        assertEquals(6, (b.bottomRecyclerView.adapter as DayTopAdapter).selectedPosition)
    }

    @Test fun job08_alerts_listAndDetails() {
        // A New York position, for which the asserts expect exactly one alert, while London shows
        // none (job03).
        val (main, weather) = launchLocated(40.7128, -74.0060)
        val c = weather.mViewDataBinding.content
        assertTrue(c.alertView.isVisible)
        assertEquals("1", c.tvWarningSize.text.toString())
        c.alertView.performClick()
        val alerts = waitFor(main) { current(main) as? AlertView }
        clickItem(alerts.mViewDataBinding.alertList, 0)
        val b = waitFor(main) { current(main) as? AlertDetailsView }.mViewDataBinding
        assertEquals("Wind Advisory", b.tvEvent.text.toString())
        assertEquals("NWS New York City - Upton NY", b.tvAreaName.text.toString())
        assertTrue(b.tvAlertDescription.text.startsWith("* WHAT"))
        // The end time is two digits, a slash, two digits, a space and hh:mm, e.g. "03/14 18:00".
        assertTrue(b.tvEndDate.text.matches(Regex("\\d\\d/\\d\\d \\d\\d:\\d\\d")))
    }

    @Test fun job09_radar_loadsMapAtCityPosition() {
        val (main, weather) = launchLocated()
        weather.mViewDataBinding.content.radarView.performClick()
        val radar = waitFor(main) { current(main) as? RadarView }
        // The radar page must be loaded with the city's position in its query, the same values as
        // TestEnv's London constants, and zoom 7.
        assertEquals("https://embed.windy.com/embed2.html?lat=51.5074&lon=-0.1278&zoom=7&overlay=radar",
            shadowOf(radar.mViewDataBinding.webView).lastLoadedUrl)
    }
}
