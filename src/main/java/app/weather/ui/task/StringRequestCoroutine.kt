package app.weather.ui.task

import app.ads.WeatherUtils

class StringRequestCoroutine(
    private val cityName: String,
    private val callback: String
) {
    /**
     * Passes the city name and callback through unchanged.
     */
    suspend fun invoke() =
        WeatherUtils.getApiService().searchLocations(
            cityName,
            callback,
            "YOUR_API_KEY"
        )
}
