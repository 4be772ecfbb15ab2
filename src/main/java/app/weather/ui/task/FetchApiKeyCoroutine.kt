/*
 * Requests the top cities for the system language from the API service and returns the result.
 */
package app.weather.ui.task

import app.ads.WeatherUtils

class FetchApiKeyCoroutine {
    suspend fun invoke() =
        WeatherUtils.getApiService().getTopCities(
            WeatherUtils.getSysLang(),
            "YOUR_API_KEY",
            true
        )
}
