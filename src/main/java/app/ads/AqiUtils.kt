package app.ads

import com.w.k.m.aqi.AqiBean
import com.w.k.m.aqi.AqiItem
import com.w.k.m.aqi.IAqi

/**
 * Air-quality levels on the US-EPA AQI bands (0-50, 51-100, 101-150, 151-200, 201-300, 301+).
 */
object AqiUtils {
    /**
     * Colors and levels share one index, so both arrays must keep six entries in band order.
     */
    private val colors = intArrayOf(
        0xFF00E400.toInt(), 0xFFFFFF00.toInt(), 0xFFFF7E00.toInt(),
        0xFFFF0000.toInt(), 0xFF8F3F97.toInt(), 0xFF7E0023.toInt()
    )
    private val levels = arrayOf(
        "Good", "Moderate", "Unhealthy for Sensitive Groups", "Unhealthy", "Very Unhealthy", "Hazardous"
    )

    /**
     * Returns the shared array itself; writing into it changes every later result.
     */
    fun getAqiColors(): IntArray = colors

    /** index 0-5 by band, or -1 when the value is not a number (e.g. "-"); progress is 0-100 over AQI 0-500. */
    fun toAqiBean(aqi: String): AqiBean {
        // Non-numeric input gets grey, index -1 and progress 0; surrounding spaces are ignored.
        val value = aqi.trim().toIntOrNull() ?: return AqiBean("N/A", 0xFF9E9E9E.toInt(), -1, 0)
        val index = when {
            value <= 50 -> 0
            value <= 100 -> 1
            value <= 150 -> 2
            value <= 200 -> 3
            value <= 300 -> 4
            else -> 5
        }
        // Progress is clamped to 0-500 first: 175 gives index 3 and progress 35, 800 gives
        // progress 100. Negative values fall in band 0.
        return AqiBean(levels[index], colors[index], index, value.coerceIn(0, 500) / 5)
    }

    /** One item per pollutant present, in the order pm2.5, pm10, NO2, SO2, O3, CO. */
    fun toAqiItems(iaqi: IAqi?): List<AqiItem> {
        if (iaqi == null) return emptyList()
        return listOfNotNull(
            iaqi.pm25?.let { AqiItem("PM2.5", it.v) },
            iaqi.pm10?.let { AqiItem("PM10", it.v) },
            iaqi.no2?.let { AqiItem("NO2", it.v) },
            iaqi.so2?.let { AqiItem("SO2", it.v) },
            iaqi.o3?.let { AqiItem("O3", it.v) },
            iaqi.co?.let { AqiItem("CO", it.v) }
        )
    }
}
