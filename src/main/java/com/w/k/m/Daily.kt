package com.w.k.m

import java.io.Serializable

/**
 * One day of the forecast; dt, sunrise and sunset are in seconds, rain and snow stay 0 when absent.
 */
data class Daily(
    val dt: Long = 0,
    val sunrise: Long = 0,
    val sunset: Long = 0,
    val temp: Temp? = null,
    val feels_like: FeelsLike? = null,
    val pressure: Int = 0,
    val humidity: Int = 0,
    val dew_point: Double = 0.0,
    val wind_speed: Double = 0.0,
    val wind_deg: Int = 0,
    val weather: List<Weather>? = null,
    val clouds: Int = 0,
    val pop: Double = 0.0,
    val rain: Double = 0.0,
    val snow: Double = 0.0,
    val uvi: Double = 0.0
) : SerialParcelable {
    companion object {
        /**
         * Android reads this static field named CREATOR when unparcelling.
         */
        @JvmField
        val CREATOR = SerialCreator(Daily::class.java)
    }
}

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor and Gson keeps these defaults
 * for missing fields.
 */
data class Temp(
    val day: Double = 0.0,
    val min: Double = 0.0,
    val max: Double = 0.0
) : Serializable

data class FeelsLike(
    val day: Double = 0.0
) : Serializable
