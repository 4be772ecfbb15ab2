package app.ads

import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Unit and time texts after the user's settings. Temperatures come in °F and wind speeds in mi/h.
 */
object UnitFormatter {
    /** Clock time in the given time-zone id (device zone when blank), 24-hour or 12-hour. */
    fun formatTime(date: Date, timeZoneId: String): String {
        // SimpleDateFormat keeps mutable state, so a new one is made per call. An unknown zone id
        // falls back to GMT.
        val format = SimpleDateFormat(if (Settings.is24Hour()) "HH:mm" else "h:mm a", getLocale())
        if (timeZoneId.isNotBlank()) format.timeZone = TimeZone.getTimeZone(timeZoneId)
        return format.format(date)
    }

    fun getDatePattern(): String = if (Settings.isDateFormat()) "MM/dd" else "MM-dd"

    fun getLocale(): Locale = Locale.getDefault()

    /**
     * With the setting on, 10 mi/h gives "16.1 km/h".
     */
    fun formatWindSpeed(mph: Double): String =
        if (Settings.isWindSpeed()) number(mph * 1.609344, 1) + " km/h" else number(mph, 1) + " mi/h"

    /**
     * Picks the nearest of eight 45° sectors: 22 gives N, 23 NE, 350 wraps to N, and -45 gives NW.
     */
    fun formatWindDirection(deg: Int): String =
        arrayOf("N", "NE", "E", "SE", "S", "SW", "W", "NW")[Math.floorMod(Math.round(deg / 45.0).toInt(), 8)]

    fun formatPercent(value: Double): String = number(value, 0)

    /** No degree sign: callers add it. */
    fun formatTemp(fahrenheit: Double): String = number(if (Settings.isMetric()) 5.0 / 9.0 * (fahrenheit - 32) else fahrenheit, 0)

    /**
     * Locale.US keeps a dot as the decimal mark, and no grouping keeps 1000 from becoming "1,000".
     * Halves round to even, so 72.5 with 0 digits gives "72".
     */
    private fun number(value: Double, digits: Int): String =
        NumberFormat.getNumberInstance(Locale.US).apply {
            maximumFractionDigits = digits
            isGroupingUsed = false
        }.format(value)
}
