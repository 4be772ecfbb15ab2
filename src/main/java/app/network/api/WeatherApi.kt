package app.network.api

import com.w.k.m.Location
import com.w.k.m.OnCall
import com.w.k.m.aqi.Aqi
import com.w.k.m.aqi.AqiSearch
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit service for several weather backends; endpoints with a full URL bypass the configured
 * base URL, the rest are resolved against it.
 */
interface WeatherApi {
    /**
     * The trailing slash is kept so the path matches the service exactly.
     */
    @GET("https://api.waqi.info/search/")
    suspend fun searchCity(
        @Query("keyword") cityName:String,
        @Query("token") token:String
    ): AqiSearch

    /**
     * The city name is inserted as a path segment, so Retrofit URL-encodes it.
     */
    @GET("https://api.waqi.info/feed/{cityName}/")
    suspend fun getCityFeed(
        @Path("cityName") cityName:String,
        @Query("token") token:String
    ): Aqi

    /**
     * Search for a location
     * @param q Search query, for example city name, or postal code
     * @param language Return result in different language if available
     */
    @GET("locations/v1/cities/search")
    suspend fun searchLocations(
        @Query("q") q: String,
        @Query("language") language: String,
        @Query("apikey") apikey: String
    ): List<Location>?

    /**
     * Get location by lat lon
     * Get the Location object by latitude and longitude
     * @param q Latitude and longitude separated by comma
     * @param language Return result in different language if available
     */
    @GET("locations/v1/cities/geoposition/search")
    suspend fun searchGeoposition(
        @Query("q") q: String,
        @Query("language") language: String,
        @Query("apikey") apikey: String
    ): Location

    /**
     * Coordinates are sent as decimal query values; exclude and units are passed through
     * unchanged.
     */
    @GET("https://api.openweathermap.org/data/2.5/onecall")
    suspend fun getOneCall(
        @Query("lat") lat: Double,
        @Query("lon") lon: Double,
        @Query("exclude") exclude: String,
        @Query("appid") appid: String,
        @Query("units") units: String
    ): OnCall

    /**
     * The number of cities is fixed in the path; details toggles extra fields in the response.
     */
    @GET("currentconditions/v1/topcities/50")
    suspend fun getTopCities(
        @Query("language") language: String,
        @Query("apikey") apikey: String,
        @Query("details") details: Boolean
    ): List<Location>?

}
