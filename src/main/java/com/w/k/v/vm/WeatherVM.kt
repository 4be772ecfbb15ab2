/*
 * A ViewModel that holds weather state for a list of cities and publishes it through LiveData as
 * Resource values. Cities are picked from the `cities` list by index (getCurrentCity) or by
 * matching `key` (the forecast and AQI loads). Network results are written into that City object
 * before it is posted. Forecast responses are also saved to a private file named after the city
 * key, and restoreOnCall reads that file back. Database writes run on the IO dispatcher inside
 * viewModelScope, so they are cancelled when the ViewModel is cleared.
 */
package com.w.k.v.vm

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.viewstate.Resource
import app.weather.ui.task.CitiesObserver
import app.weather.ui.task.CityLocationCoroutine
import app.weather.ui.task.UpdateCityTimestampsCoroutine
import app.ads.WeatherUtils
import com.jaldafen.weather.widget.R
import com.zaltario.BaseViewModel
import com.umeng.analytics.MobclickAgent
import com.w.k.m.City
import com.w.k.m.OnCall
import com.w.k.v.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

class WeatherVM : BaseViewModel() {

    /**
     * Index into `cities` used by getCurrentCity and restoreOnCall.
     */
    var cityIndex = 0
    var detailsIndex = 0


    /**
     * Set to wall-clock milliseconds at the start of each loadAqiData call.
     */
    var lastAqiRequestTime = 0L

    val mainCityLive = MutableLiveData<Resource<City>>()

    //当前城市数据
    val currentCityLive = MutableLiveData<Resource<City>>()

    //次城市数据
    val secondaryCityLive = MutableLiveData<Resource<City>>()

    //城市表数据
    val cityListLive = MediatorLiveData<List<City>>()

    //当前城市的空气质量
    val aqiLive = MutableLiveData<Resource<City>>()

    //刷新城市
    val loadingLive = MutableLiveData<Boolean>()

    //界面数据来源
    var cities: MutableList<City> = ArrayList()

    //详情页显示每日预报（true）或逐小时预报（false）
    var showDaily = true

    /**
     * Returns null when the index is past the end. For example, index 3 with 3 cities gives null,
     * but a negative index would throw.
     */
    fun getCurrentCity() = if (cityIndex < cities.size) cities[cityIndex] else null


    /**
     * 订阅城市数据
     */
    fun observeCityList() {
        // Database changes reach cityListLive through a CitiesObserver bound to this ViewModel.
        val liveData = WeatherUtils.getDatabase().cityDao().observeCities()
        //观察数据库变化
        cityListLive.addSource(liveData, CitiesObserver(this@WeatherVM))
    }

    /**
     * 插入城市
     */
    fun insertCity(city: City) {
        // The IO dispatcher keeps the insert off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            WeatherUtils.getDatabase().cityDao().insert(city)
        }
    }

    /**
     * Finds the city at the given position (CityLocationCoroutine) and posts it to mainCityLive.
     */
    fun loadCityByLocation(lat: Double, lon: Double) {
        viewModelScope.launch {
            // Launched without a dispatcher, so it runs on viewModelScope's default (Main)
            // dispatcher.
            CityLocationCoroutine(this@WeatherVM, lat, lon)()
        }
    }

    /**
     * Stores the list order as the cities' create dates (UpdateCityTimestampsCoroutine).
     */
    fun updateCityTimestamp(cities: List<City>) {
        viewModelScope.launch(Dispatchers.IO) {
            UpdateCityTimestampsCoroutine(cities).invoke()
        }
    }

    /**
     * 数据库中存储城市
     */
    fun saveCity(city: City?) {
        // A null city is ignored and nothing is launched.
        if (city != null) {
            viewModelScope.launch(Dispatchers.IO) {
                WeatherUtils.getDatabase().cityDao().saveCity(city)
            }
        }
    }

    /**
     * Set to wall-clock milliseconds each time fetchLocationData is called.
     */
    var lastRefreshTime = 0L

    /**
     * @param cityName 城市名字
     * @param stationUrl 站点
     * @param key 城市key
     */
    fun loadAqiData(cityName: String, stationUrl: String, key: String) {
        lastAqiRequestTime = System.currentTimeMillis()
        // setValue is synchronous, so this method must be called on the main thread.
        aqiLive.value = Resource(Resource.Status.LOADING, null, "", true)

        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    // Shadows the parameter so that a looked-up URL can replace a blank one.
                    var stationUrl = stationUrl
                    //如果站点为空
                    if (stationUrl.isBlank()) {
                        //获取站点
                        val response = WeatherUtils.getApiService().searchCity(
                            cityName, "YOUR_API_TOKEN"
                        )
                        // A null response or a status other than "ok" raises an error whose
                        // message starts with "Weather", so the catch block shows it unchanged.
                        if (response == null || "ok" != response.status) {
                            throw Exception("Weather Error:Network request failed")
                        }
                        // Only the first search result is used. An empty or missing result list
                        // gives "", which fails the check below.
                        stationUrl = response.data?.firstOrNull()?.station?.url ?: ""
                        if (stationUrl.isBlank()) {
                            throw Exception("Weather Error:The city does not exist")
                        }
                        //更新站点
                        WeatherUtils.getDatabase().cityDao().updateStationUrl(stationUrl, key)
                    }
                    //查询该站点的实时天气
                    val aqiResponse = WeatherUtils.getApiService().getCityFeed(stationUrl, "YOUR_API_TOKEN")
                    // A failed feed request is reported through the same "Weather" message path as
                    // a failed search.
                    if (aqiResponse == null || "ok" != aqiResponse.status) {
                        throw Exception("Weather Error:Network request failed")
                    }
                    var city: City? = null
                    // Takes the first city whose key matches. If none matches, city stays null,
                    // and a success carrying no data is posted.
                    for (i in cities) {
                        if (i.key == key) {
                            city = i
                            break
                        }
                    }
                    city?.aqiData = aqiResponse.data
                    // postValue is used because this runs inside the IO context.
                    aqiLive.postValue(Resource.success(city))
                }
            } catch (e: Throwable) {
                // Messages starting with "Weather" are shown as they are. Anything else, including
                // a null message (which becomes "null"), is replaced with a generic text.
                val error = if (e.message.toString().startsWith("Weather")) e.message.toString() else "Network request failed"
                aqiLive.setValue(Resource.error(error, null))
            } finally {
                // Runs after both the success and the error path, marking the AQI request as no
                // longer active.
                aqiLive.setValue(Resource.inactive())
            }
        }
    }

    /**
     * 获取文件数据
     */
    fun restoreOnCall(context: Context) {
        try {
            // Reads the snapshot that fetchLocationData writes under the same key. A missing file
            // or a failed cast is caught below, and the city is left unchanged.
            val onCall = context.openFileInput(getCurrentCity()?.key.toString()).use {
                ObjectInputStream(it).readObject() as OnCall
            }
            //获取当前城市
            getCurrentCity()?.onCall = onCall
            // postValue lets this run from a background thread.
            currentCityLive.postValue(Resource.success(getCurrentCity()))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The parameter of reportNetworkLatency shadows this field, so the method does not read it.
     */
    var startTime = 0L

    /**
     * 汇报网络单次请求延迟
     */
    fun reportNetworkLatency(request: String, outcome: String, startTime: Long) {
        // A start time of zero or less skips reporting entirely.
        if (startTime > 0) {
            val latency = System.currentTimeMillis() - startTime
            // Buckets are upper bounds in seconds. For example, 2500 ms gives 3 and 9000 ms gives
            // 11. A negative latency matches no range and falls to 20.
            val group = when (latency) {
                in 0..1000 -> 1//1秒之内
                in 1001..2000 -> 2//1-2秒
                in 2001..3000 -> 3//2-3秒
                in 3001..4000 -> 4//3-4秒
                in 4001..5000 -> 5//4-5秒
                in 5001..8000 -> 8//5-8秒
                in 8001..11000 -> 11//8-11秒
                in 11001..15000 -> 15//11-15秒
                else -> 20//15秒以上
            }
            // Sent as a single attribute named after the request with a value such as "Success:3".
            MobclickAgent.onEvent(App.appContext, "Network", mapOf(request to "$outcome:$group"))
        }
    }


    /**
     * 获取网络数据
     * @param latitude 纬度
     * @param longitude 经度
     */
    @Synchronized
    fun fetchLocationData(latitude: Double, longitude: Double, key: String, isMainCity: Boolean, context: Context) {
        // @Synchronized covers only this call. The transform passed below may run later.
        lastRefreshTime = System.currentTimeMillis()
        // Passes the request, the LiveData picked by isMainCity, a transform that maps the
        // response to a City, and an error message.
        launchWithTransform({
            WeatherUtils.getApiService().getOneCall(
                latitude, longitude, "minutely", "YOUR_API_KEY", "imperial"
            )
        }, if (isMainCity) currentCityLive else secondaryCityLive, { it ->
            var city: City? = null
            // Looks up the city by key the same way loadAqiData does.
            for (i in cities) {
                if (i.key == key) {
                    city = i
                    break
                }
            }
            // The response is stored on the matched city, if there is one, before it is returned.
            city?.onCall = it as OnCall?
            // MODE_PRIVATE overwrites any earlier snapshot for this key.
            // The response is cached even when no matching city is in the list.
            val openFileOutput = context.openFileOutput(key, Context.MODE_PRIVATE)
            try {
                // use() closes the stream. A serialization failure is printed and does not stop
                // the city from being returned.
                ObjectOutputStream(openFileOutput).use { out -> out.writeObject(it) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The returned city is null when no list entry has the key.
            city
        }, errorMessage = "Network request failed")
    }

    /**
     * 获取天气对应图标
     * @param icon 天气图标
     * @param isMainCity 是否是主城市
     */
    fun getWeatherIcon(icon: String, isMainCity: Boolean): Int {
        // The icon must have at least 2 characters, or substring throws. Only the first two are
        // compared; for example, "10d" maps to "10" and gives the rain icon. Unknown codes fall
        // back to sunny.
        return when (icon.substring(0, 2)) {
            "01" -> {//晴天
                // Each case picks between two sets: weather_* drawables for the main city and
                // current_weather_* drawables otherwise.
                if (isMainCity) {
                    R.drawable.weather_sunny
                } else {
                    R.drawable.current_weather_sunny
                }
            }
            "02", "03" -> {//多云
                if (isMainCity) {
                    R.drawable.weather_cloudy
                } else {
                    R.drawable.current_weather_cloudy
                }
            }
            "04" -> {//阴天
                if (isMainCity) {
                    R.drawable.weather_yin
                } else {
                    R.drawable.current_weather_yin
                }
            }

            "09", "10" -> {//雨天
                if (isMainCity) {
                    R.drawable.weather_rains
                } else {
                    R.drawable.current_weather_rains
                }
            }

            "11" -> {//闪电
                if (isMainCity) {
                    R.drawable.weather_lightning
                } else {
                    R.drawable.current_weather_lightning
                }
            }

            "13" -> {//雪天
                if (isMainCity) {
                    R.drawable.weather_snows
                } else {
                    R.drawable.current_weather_snows
                }
            }

            "50" -> {//雾
                if (isMainCity) {
                    R.drawable.weather_fog
                } else {
                    R.drawable.current_weather_fog
                }
            }

            else -> {
                if (isMainCity) {
                    R.drawable.weather_sunny
                } else {
                    R.drawable.current_weather_sunny
                }
            }
        }
    }


    /**
     * Six entries, so valid indices are 0 through 5.
     */
    val iconResIds = intArrayOf(
            R.drawable.home_air1,
            R.drawable.home_air2,
            R.drawable.home_air3,
            R.drawable.home_air4,
            R.drawable.home_air5,
            R.drawable.home_air6,
    )
}
