/*
 * Finds the stored city that has no create date and asks the service for weather at its latitude
 * and longitude.
 */
package app.ui

import app.ads.WeatherUtils
import com.w.k.m.NotificationCity
import com.w.k.v.WeatherService

class CityNotificationCoroutine(private val service: WeatherService) {

    suspend operator fun invoke() {
        val city = WeatherUtils.getDatabase().cityDao()
            .findCityWithoutCreateDate()
        
        // When no such city exists, NotificationCity keeps its name and no fetch is made.
        if (city != null) {
            NotificationCity.cityName = city.localizedName
            service.fetchWeather(city.lat, city.lon)
        }
    }
}
