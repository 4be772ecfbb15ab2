/*
 * Checks the home-screen widgets and the ongoing notification, both refreshed by service work
 * rather than by an activity. A refresh tap on a widget enqueues WeatherService work, which
 * RecordingJobScheduler keeps in TestEnv.work. runQueuedWork then runs it, after which the shadow
 * widget manager's views and the notification manager show the new data. NotificationCity holds
 * static city and forecast fields, so the tests set or trim them directly.
 */
package com.w.k

import android.app.Notification
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.jaldafen.weather.widget.R
import com.w.k.TestEnv.app
import com.w.k.TestEnv.pumpUntil
import com.w.k.m.City
import com.w.k.m.NotificationCity
import com.w.k.v.w.AppWidget1
import com.w.k.v.w.AppWidget2
import com.w.k.v.w.AppWidget3
import com.w.k.v.w.AppWidget4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Jobs 15-16: home-screen widgets and the ongoing notification. */
class WidgetsAndNotificationJobsTest : JobTest() {


    @Test fun job15_widgets_refreshFetchesTheLocalCityAndRedrawsAll() {
        // A London city saved before any widget exists; the refresh below is expected to fetch its
        // weather.
        TestEnv.saveCities(City("328328", "London", "London", -1L, TestEnv.LONDON_LAT, TestEnv.LONDON_LON, "London", "United Kingdom", "Europe/London"))
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id1 = widgets.createWidget(AppWidget1::class.java, R.layout.app_widget1)
        val id4 = widgets.createWidget(AppWidget4::class.java, R.layout.app_widget4)
        // A new widget shows an empty city name until service work has run.
        assertEquals("", widgets.getViewFor(id1).text(R.id.tv_city))
        widgets.getViewFor(id1).findViewById<View>(R.id.iv_refresh).performClick()
        // The click only enqueues work; nothing is redrawn until runQueuedWork.
        assertTrue(pumpUntil { TestEnv.work.isNotEmpty() })
        assertEquals("com.9698.action.NOTIFY1", TestEnv.work[0].action)
        TestEnv.runQueuedWork()
        assertTrue(pumpUntil { widgets.getViewFor(id1).text(R.id.tv_city) == "London" })
        // Widgets use the ° sign, unlike the ˚ of the in-app screens.
        assertTrue(widgets.getViewFor(id1).text(R.id.tv_temperature).matches(Regex("-?\\d+°")))
        assertEquals("London", widgets.getViewFor(id4).text(R.id.tv_city))
        assertTrue(widgets.getViewFor(id4).text(R.id.tv_min_max5).isNotEmpty())
        // A forecast shorter than a widget's columns still draws the rest of it.
        NotificationCity.dailyList = NotificationCity.dailyList!!.take(1)
        val id2 = widgets.createWidget(AppWidget2::class.java, R.layout.app_widget2)
        val id3 = widgets.createWidget(AppWidget3::class.java, R.layout.app_widget3)
        // After updateAll on AppWidget4, widgets 2, 3 and 4 must all show London.
        AppWidget4.updateAll(app)
        assertEquals(listOf("London", "London", "London"), listOf(id2, id3, id4).map { widgets.getViewFor(it).text(R.id.tv_city) })
    }

    @Test fun job16_notification_showsTheKnownCitysWeatherAfterARefresh() {
        // The notification city is set straight in NotificationCity, with Tokyo's coordinates,
        // without saving a city in the database.
        NotificationCity.cityName = "Tokyo"; NotificationCity.lat = 35.6895; NotificationCity.lon = 139.6917
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id2 = widgets.createWidget(AppWidget2::class.java, R.layout.app_widget2)
        // The refresh on widget 2 queues the work that also posts the notification.
        widgets.getViewFor(id2).findViewById<View>(R.id.iv_refresh).performClick()
        assertTrue(pumpUntil { TestEnv.work.isNotEmpty() })
        TestEnv.runQueuedWork()
        val nm = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val n = nm.getNotification(1100011)
        // The notification must carry the ongoing flag, so the user cannot swipe it away.
        assertTrue(n.flags and Notification.FLAG_ONGOING_EVENT != 0)
        // The RemoteViews are inflated into a throwaway parent so their texts can be read.
        val v = n.contentView.apply(app, FrameLayout(app))
        assertEquals("Tokyo", v.text(R.id.tv_city))
        assertTrue(v.text(R.id.tv_temperature).matches(Regex("-?\\d+°")))
        assertTrue(v.text(R.id.tv_hum).matches(Regex("HUM:\\d+%")))
        // Wind shows one or two compass letters and a decimal speed in km/h, e.g. "Wind:NE
        // 3.5km/h".
        assertTrue(v.text(R.id.tv_wind).matches(Regex("Wind:[NESW]{1,2} [\\d.]+km/h")))
    }
}
