package app.weather.ui.task

import app.ads.WeatherUtils
import app.viewstate.Resource
import com.w.k.m.City
import com.w.k.v.vm.WeatherVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CityLocationCoroutine(
    private val viewModel: WeatherVM,
    private val latitude: Double,
    private val longitude: Double
) {
    suspend operator fun invoke() {
        try {
            val city = withContext(Dispatchers.IO) {
                val location = WeatherUtils.getApiService().searchGeoposition(
                    "$latitude,$longitude",
                    WeatherUtils.getSysLang(),
                    "YOUR_API_KEY"
                )
                
                // Retrofit throws on a null body here, which ends in ERROR, so location is never null.
                if (location != null) {
                    val cityDao = WeatherUtils.getDatabase().cityDao()
                    val existingCity = cityDao.findCityWithoutCreateDate()
                    
                    // A new city is created when nothing is stored (null key) or the key differs;
                    // a matching key reuses the stored city.
                    if (existingCity?.key != location.key) {
                        val city = City(
                            location.key,
                            location.localizedName,
                            location.englishName,
                            -1L,
                            latitude,
                            longitude,
                            location.administrativeArea?.localizedName.orEmpty(),
                            location.country?.localizedName.orEmpty(),
                            location.timeZone?.name.orEmpty()
                        )
                        
                        // The previously stored city becomes an ordinary saved city before the new
                        // one is inserted as the located city.
                        existingCity?.createDate = System.currentTimeMillis()
                        viewModel.saveCity(existingCity)
                        viewModel.insertCity(city)
                        city
                    } else {
                        existingCity
                    }
                } else null
            }
            
            // setValue has to run on the main thread, so this assignment stays outside the block
            // above.
            viewModel.mainCityLive.value = Resource(Resource.Status.SUCCESS, city, "", false)
        } catch (e: Throwable) {
            viewModel.mainCityLive.value = Resource(Resource.Status.ERROR, null, "Network request failed", false)
        } finally {
            // Runs after both success and failure, so observers always receive LOADING with null
            // data last.
            viewModel.mainCityLive.value = Resource(Resource.Status.LOADING, null, "", false)
        }
    }
}
