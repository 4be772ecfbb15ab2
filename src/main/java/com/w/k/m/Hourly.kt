package com.w.k.m

/**
 * One hour of the forecast (also the shape of the current conditions); dt is in seconds.
 */
data class Hourly(
    val dt: Long = 0,
    val temp: Double = 0.0,
    val feels_like: Double = 0.0,
    val pressure: Int = 0,
    val humidity: Int = 0,
    val dew_point: Double = 0.0,
    val uvi: Double = 0.0,
    val clouds: Int = 0,
    val visibility: Int = 0,
    val wind_speed: Double = 0.0,
    val wind_deg: Int = 0,
    val weather: List<Weather>? = null,
    val pop: Double = 0.0
) : SerialParcelable {
    companion object {
        /**
         * This is the static CREATOR field. The defaults above also give Gson a no-arg
         * constructor.
         */
        @JvmField
        val CREATOR = SerialCreator(Hourly::class.java)
    }
}
