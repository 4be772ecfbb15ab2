/*
 * Draws LineChartView into a bitmap canvas and reads the circles, texts and lines that
 * Robolectric's shadow canvas records. It then renders both app widgets and the notification's
 * RemoteViews after changing preferences. The @Before fills the shared NotificationCity fields in
 * Fahrenheit and miles per hour, and the widgets and WeatherService read those fields. Each metric
 * or wind setting can therefore be checked as a conversion of the same numbers.
 */
package com.w.k

import android.appwidget.AppWidgetManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.jaldafen.weather.widget.R
import com.w.k.m.Daily
import com.w.k.m.Hourly
import com.w.k.m.NotificationCity
import com.w.k.m.Temp
import com.w.k.v.WeatherService
import com.w.k.v.a.HourBottomAdapter
import com.w.k.v.w.AppWidget1
import com.w.k.v.w.AppWidget2
import com.w.k.w.LineChartView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date

/** LineChartView's value-to-y mapping, and the widget and notification texts after the settings. */
@RunWith(RobolectricTestRunner::class)
class ChartAndWidgetRulesTest {

    @Before
    fun setUpNotificationCity() = NotificationCity.run {
        cityName = "London"; temperature = 77.0; temperatureMax = 86.0; temperatureMin = 50.0
        weatherIcon = "10d"; weatherText = "rain"; hum = 40; windDirection = "NE"; windSpeed = 10.0
        // Three days plus 12 hours after the epoch is Sunday noon in UTC, which the second widget
        // shows as its first weekday.
        dailyList = List(3) { Daily(dt = 3 * 86400L + 12 * 3600, temp = Temp(min = 50.0, max = 86.0)) }
    }

    /** Draws [chart] at [height] px and returns (y of the high point, its label, lines drawn). */
    private fun drawn(chart: LineChartView, height: Int): Triple<Float, String, Int> {
        val canvas = Canvas(Bitmap.createBitmap(60, height, Bitmap.Config.ARGB_8888))
        chart.draw(canvas)
        val c = shadowOf(canvas)
        // The last circle drawn is the point, and its centre y is returned; text event 0 is the
        // value label, and the line count shows whether neighbour segments were drawn.
        return Triple(c.getDrawnCircle(c.circlePaintHistoryCount - 1).centerY, c.getDrawnTextEvent(0).text, c.linePaintHistoryCount)
    }

    @Test
    fun chartPlacesValuesLinearlyBetweenMinAndMaxAfterUnits() {
        val chart = LayoutInflater.from(themed).inflate(R.layout.item_hour_bottom, null).findViewById<LineChartView>(R.id.temperature_bar)
        val top = chart.textSize + 10 + 5f // label line + padding, then the circle radius
        // The plot height is the 300 px view minus two label heights and 30 px of padding and
        // radius; a value midway between min and max lands at top + plot / 2.
        val plot = 300f - 2 * chart.textSize - 30
        setting("metric", false)
        chart.setTemperatures(30f, 10f, 20f)
        // With 30 as max and 10 as min, 20 is halfway, is labelled 20°, and no neighbour lines are
        // drawn.
        drawn(chart, 300).run { assertEquals(top + plot / 2, first, 0.01f); assertEquals("20°", second); assertEquals(0, third) }
        chart.setTemperatures(30f, 10f, 30f)
        assertEquals(top, drawn(chart, 300).first, 0.01f)
        setting("metric", true) // °F in, °C drawn; -1000 (no neighbour) stays unconverted
        chart.setTemperatures(212f, 32f, 122f)
        // 212°F and 32°F become 100°C and 0°C, and 122°F becomes 50°C, again halfway.
        drawn(chart, 300).run { assertEquals(top + plot / 2, first, 0.01f); assertEquals("50°", second); assertEquals(0, third) }
    }

    @Test
    fun hourlyChartPutsTheWarmestHourOnTop() {
        val adapter = HourBottomAdapter().apply { maxTemp = 80.0; minTemp = 60.0; setList(listOf(Hourly(temp = 80.0), Hourly(temp = 60.0))) }
        val chart = laidOut(adapter).at(0).findViewById<LineChartView>(R.id.temperature_bar)
        // 80 equals the adapter's maxTemp, so the point sits at the top offset: the label height
        // plus 15 px.
        assertEquals(chart.textSize + 15f, drawn(chart, chart.height).first, 0.01f)
    }

    @Test
    fun widgetTextsFollowMetricAndDateSettings() {
        val awm = shadowOf(AppWidgetManager.getInstance(app))
        setting("metric", true); setting("dateFormat", true)
        val one = awm.createWidget(AppWidget1::class.java, R.layout.app_widget1)
        val two = awm.createWidget(AppWidget2::class.java, R.layout.app_widget2)
        awm.getViewFor(one).run {
            // 77°F, 86°F and 50°F are shown as 25°, 30° and 10° when metric is on.
            assertEquals("25°", text(R.id.tv_temperature)); assertEquals("30°", text(R.id.tv_temperature_max)); assertEquals("10°", text(R.id.tv_temperature_min))
        }
        awm.getViewFor(two).run {
            // 10°/30° is min, then max, in Celsius; Sun comes from the Sunday timestamp in
            // dailyList.
            assertEquals("10°/30°", text(R.id.tv_min_max1)); assertEquals("Sun", text(R.id.tv_week1))
            assertEquals(SimpleDateFormat("MM/dd").format(Date()), text(R.id.tv_date))
        }
        setting("metric", false); setting("dateFormat", false)
        // refreshAll redraws the existing widgets so that they pick up the new settings.
        AppWidget1.refreshAll(app); AppWidget2.refreshAll(app)
        awm.getViewFor(one).run { assertEquals("77°", text(R.id.tv_temperature)); assertEquals("86°", text(R.id.tv_temperature_max)) }
        assertEquals(SimpleDateFormat("MM-dd").format(Date()), awm.getViewFor(two).text(R.id.tv_date))
    }

    @Test
    fun notificationTextsFollowMetricAndWindSettings() {
        val service = Robolectric.buildService(WeatherService::class.java).create().get()
        fun shown() = service.buildRemoteViews()!!.apply(themed, FrameLayout(themed))
        setting("metric", true); setting("windSpeed", true)
        shown().run {
            assertEquals("25°", text(R.id.tv_temperature)); assertEquals("30°/10°", text(R.id.tv_max_min))
            // 10 mph is about 16.1 km/h, and the humidity of 40 is shown as a percentage.
            assertEquals("Wind:NE 16.1km/h", text(R.id.tv_wind)); assertEquals("HUM:40%", text(R.id.tv_hum))
        }
        setting("metric", false); setting("windSpeed", false)
        shown().run {
            assertTrue(text(R.id.tv_temperature), text(R.id.tv_temperature).startsWith("77"))
            assertEquals("Wind:NE 10.0 mi/h", text(R.id.tv_wind))
        }
    }
}
