package com.w.k.m

/**
 * Weather of the notification city, shared by WeatherService, the widgets and the notification.
 * Temperatures are in Fahrenheit and the wind speed in mi/h, as fetched (imperial units).
 */
object NotificationCity {
    /**
     * Process-wide and unsynchronised; values return to these defaults when the process restarts.
     */
    var cityName: String = ""
    var temperature: Double = 0.0
    var temperatureMax: Double = 0.0
    var temperatureMin: Double = 0.0
    var weatherText: String = ""
    /**
     * The default "01d" shows as sunny in normalizeIcon.
     */
    var weatherIcon: String = "01d"
    var hum: Int = 0
    var windDirection: String = ""
    var windSpeed: Double? = 0.0
    var appWidgetName: String? = null
    var lat: Double = 0.0
    var lon: Double = 0.0
    var dailyList: List<Daily>? = null
}
