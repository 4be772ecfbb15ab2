/*
 * Lays out each list adapter in a wide RecyclerView after writing the unit, clock and date
 * preferences, then reads the texts its rows show. Inputs are in Fahrenheit and miles per hour.
 * Each assertion pair therefore shows the value converted when the metric or wind setting is on,
 * and passed through when it is off.
 */
package com.w.k

import com.jaldafen.weather.widget.R
import com.w.k.m.City
import com.w.k.m.Daily
import com.w.k.m.Hourly
import com.w.k.m.OnCall
import com.w.k.m.Temp
import com.w.k.v.a.CityAdapter
import com.w.k.v.a.DayBottomAdapter
import com.w.k.v.a.DayTopAdapter
import com.w.k.v.a.HourBottomAdapter
import com.w.k.v.a.HourlyAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Unit and date/time texts the list adapters put on their views after the settings. */
@RunWith(RobolectricTestRunner::class)
class FormatRulesTest {
    private val sunday = 3 * 86400L + 12 * 3600 // 1970-01-04 12:00 UTC

    @Test
    fun dailyMaxMinAreCelsiusOnlyWhenMetric() {
        val day = listOf(Daily(temp = Temp(max = 50.6, min = 23.0)))
        setting("metric", true)
        laidOut(DayBottomAdapter().apply { setList(day) }).at(0).run {
            // 50.6°F is about 10.3°C and 23°F is -5°C, shown as whole degrees.
            assertEquals("10˚", text(R.id.tv_max)); assertEquals("-5˚", text(R.id.tv_min))
        }
        val city = City(key = "k", onCall = OnCall(daily = listOf(Daily(temp = Temp(max = 77.0, min = 50.0)))))
        assertEquals("25˚/10˚", laidOut(CityAdapter().apply { setList(listOf(city)) }).at(0).text(R.id.tv_max_min))
        setting("metric", false)
        laidOut(DayBottomAdapter().apply { setList(day) }).at(0).run {
            // Without metric, the 50.6 is shown rounded to 51.
            assertEquals("51˚", text(R.id.tv_max)); assertEquals("23˚", text(R.id.tv_min))
        }
    }

    @Test
    fun hourlyTimeIsInCityZoneAs24Or12Hour() {
        // 15:30 UTC is 00:30 the next day in Tokyo
        val hours = listOf(Hourly(dt = 0, temp = 68.0), Hourly(dt = 15 * 3600L + 1800, temp = 68.0))
        fun shown() = laidOut(HourlyAdapter().apply { timeZoneId = "Asia/Tokyo"; setList(hours) })
        setting("time24", true); setting("metric", true)
        shown().run {
            // Position 0 shows Now instead of a time.
            assertEquals("Now", at(0).text(R.id.tv_time))
            assertEquals("00:30", at(1).text(R.id.tv_time))
            // 68°F is 20°C.
            assertEquals("20", at(1).text(R.id.tv_tem))
        }
        setting("time24", false); setting("metric", false)
        shown().at(1).run { assertEquals("12:30 AM", text(R.id.tv_time)); assertEquals("68", text(R.id.tv_tem)) }
    }

    @Test
    fun windSpeedIsKmhOrMphAfterSetting() {
        val hour = listOf(Hourly(wind_speed = 10.0, wind_deg = 90))
        setting("windSpeed", true)
        laidOut(HourBottomAdapter().apply { setList(hour) }).at(0).run {
            // 10 mph times 1.609 gives 16.1 km/h, and 90 degrees reads as E.
            assertEquals("16.1 km/h", text(R.id.tv_speed)); assertEquals("E", text(R.id.tv_deg))
        }
        setting("windSpeed", false)
        assertEquals("10 mi/h", laidOut(HourBottomAdapter().apply { setList(hour) }).at(0).text(R.id.tv_speed))
    }

    @Test
    fun dayDateIsSlashOrDashAndWeekdayFromDate() {
        val days = listOf(Daily(dt = sunday - 86400), Daily(dt = sunday))
        fun shown() = laidOut(DayTopAdapter().apply { weekArray = app.resources.getStringArray(R.array.week); setList(days) })
        setting("dateFormat", true)
        shown().run {
            // The first day shows Today; the later ones take their weekday from weekArray by date.
            assertEquals("Today", at(0).text(R.id.tv_week))
            assertEquals("Sun", at(1).text(R.id.tv_week))
            // dateFormat on gives month/day with a slash, and off gives a dash.
            assertEquals("01/04", at(1).text(R.id.tv_date))
        }
        setting("dateFormat", false)
        assertEquals("01-04", shown().at(1).text(R.id.tv_date))
    }
}
