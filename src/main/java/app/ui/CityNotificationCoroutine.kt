package app.ui

import app.ads.WeatherUtils
import app.data.db.CityDaoImpl
import com.w.k.m.NotificationCity
import com.w.k.v.WeatherService

class CityNotificationCoroutine(private val service: WeatherService) {

    /**
     * Does nothing unless a stored city without a create date exists.
     */
    suspend operator fun invoke() {
        val city = (WeatherUtils.getDatabase().cityDao() as CityDaoImpl)
            .findCityWithoutCreateDate()
        
        if (city != null) {
            val notificationCity = NotificationCity // Object access
            // The name is set before the fetch starts.
            notificationCity.cityName = city.localizedName
            service.fetchWeather(city.lat, city.lon)
        }
    }
}
