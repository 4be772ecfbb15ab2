package com.w.k.m

/**
 * One Call forecast as requested with units=imperial: temperatures in Fahrenheit, wind in mi/h.
 */
data class OnCall(
    val lat: Double = 0.0,
    val lon: Double = 0.0,
    val current: Hourly? = null,
    val hourly: List<Hourly>? = null,
    val daily: List<Daily>? = null,
    val alerts: List<Alert>? = null
) : SerialParcelable {
    companion object {
        @JvmField
        val CREATOR = SerialCreator(OnCall::class.java)
    }
}
