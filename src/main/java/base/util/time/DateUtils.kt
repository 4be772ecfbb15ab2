/*
 * Formats millisecond timestamps either with a caller's pattern or as a medium localized date, and
 * reads the weekday of a date; each of these uses the device's default time zone.
 */
package base.util.time

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {
    /**
     * A new SimpleDateFormat is built on each call, so concurrent callers share no formatter
     * state.
     */
    fun formatDate(ms: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(ms))

    /** Localized medium date, e.g. "Jan 5, 2024". */
    fun formatDate(ms: Long, locale: Locale): String =
        DateFormat.getDateInstance(DateFormat.MEDIUM, locale).format(Date(ms))

    /** 1 = Sunday … 7 = Saturday (Calendar.DAY_OF_WEEK). */
    fun getDayOfWeek(date: Date): Int =
        Calendar.getInstance().apply { time = date }.get(Calendar.DAY_OF_WEEK)
}
