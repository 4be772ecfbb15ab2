package zznet

import android.content.Context
import app.ads.WeatherUtils
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.WeatherServer

@RunWith(RobolectricTestRunner::class)
class TmpNetTest {
    @Test
    fun all() = runBlocking {
        val server = WeatherServer(); server.start(0)
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE)
        val api = WeatherUtils.getApiService()
        try { api.searchLocations("London", "en", "k"); println("UNSET: reached?!") } catch (e: Throwable) { println("UNSET: " + e) }
        prefs.edit().putString("server", server.url).commit()
        println("lang=" + WeatherUtils.getSysLang() + " icons=" + listOf("01d", "03n", "10d", null).map { WeatherUtils.normalizeIcon(it) })
        val l = api.searchLocations("london", WeatherUtils.getSysLang(), "YOUR_API_KEY")
        println("search=" + l)
        println("none=" + api.searchLocations("Atlantis", "en", "k"))
        println("geo=" + api.searchGeoposition("31.2,121.5", "zh-CN", "k"))
        try { api.searchGeoposition("x", "en", "k") } catch (e: Throwable) { println("badgeo=" + e) }
        println("top=" + api.getTopCities("en", "k", true)?.map { it.key + "/" + it.localizedName })
        val oc = api.getOneCall(40.7, -74.0, "minutely", "k", "imperial")
        println("onecall lat=${oc.lat} tz=${oc.timezone} cur=${oc.current} hourly=${oc.hourly?.size} daily=${oc.daily?.size} d0=${oc.daily?.get(0)} alerts=${oc.alerts}")
        val s = api.searchCity("beijing", "YOUR_API_TOKEN")
        println("waqi search=" + s)
        println("feed=" + api.getCityFeed(s.data!![0].station!!.url, "YOUR_API_TOKEN"))
        println("nofeed=" + api.getCityFeed("nowhere", "t").status + " nosearch=" + api.searchCity("zzz", "t"))
        prefs.edit().remove("server").commit()
        try { api.searchLocations("London", "en", "k"); println("UNSET2: reached?!") } catch (e: Throwable) { println("UNSET2: " + e) }
        server.stop()
    }
}
