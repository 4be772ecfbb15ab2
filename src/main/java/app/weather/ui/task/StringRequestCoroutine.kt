package app.weather.ui.task

import app.ads.WeatherUtils

class StringRequestCoroutine(
    private val cityName: String,
    private val language: String
) {
    /**
     * Passes the city name and language through unchanged.
     */
    suspend fun invoke() =
        WeatherUtils.getApiService().searchLocations(
            cityName,
            language,
            "YOUR_API_KEY"
        )
}
