/*
 * Sets the create date of each given city, found by its key, to the current time, with one
 * database update per city.
 */
package app.weather.ui.task

import app.ads.WeatherUtils
import com.w.k.m.City

class UpdateCityTimestampsCoroutine(private val cities: List<City>) {
    suspend fun invoke() {
        cities.forEach { city ->
            val currentTimestamp = System.currentTimeMillis()
            WeatherUtils.getDatabase().cityDao()
                .updateCreateDate(currentTimestamp, city.key)
        }
    }
}
