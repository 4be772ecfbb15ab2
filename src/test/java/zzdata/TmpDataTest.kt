package zzdata

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import app.ads.WeatherUtils
import app.data.db.CityDaoImpl
import app.viewstate.Resource
import com.w.k.m.*
import com.w.k.v.vm.WeatherVM
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.WeatherServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TmpDataTest {
    private fun pump(n: Int = 20) = repeat(n) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }

    @Test
    fun flow() {
        val server = WeatherServer(); server.start(0)
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("server", server.url).commit()
        val vm = WeatherVM()
        vm.observeCityList()
        var seen: List<City>? = null
        vm.cityListLive.observeForever { seen = it }
        vm.insertCity(City("328328", "London", "London", 5L, 51.5, -0.12, "LDN", "UK", "Europe/London"))
        pump()
        println("cities=" + seen?.map { it.key + ":" + it.createDate } + " vm=" + vm.cities.size)
        val dao = WeatherUtils.getDatabase().cityDao() as CityDaoImpl
        Thread { dao.updateStationUrl("@123", "328328"); dao.updateCreateDate(-1L, "328328") }.apply { start(); join() }
        pump()
        println("after update=" + seen?.map { it.key + ":" + it.createDate + ":" + it.stationUrl })
        var found: City? = null
        Thread { found = dao.findCityWithoutCreateDate() }.apply { start(); join() }
        println("found=" + found?.key)
        val results = mutableListOf<String>()
        vm.currentCityLive.observeForever { results.add("${it.status}/${it.loading}/${it.data?.onCall != null}/${it.message}") }
        vm.fetchLocationData(51.5, -0.12, "328328", true, app)
        pump(40)
        println("fetch=" + results)
        val oc = vm.cities[0].onCall
        println("hourly=" + oc?.hourly?.size + " daily=" + oc?.daily?.size + " alerts=" + oc?.alerts?.size + " cur=" + oc?.current?.temp)
        vm.cities[0].onCall = null
        vm.restoreOnCall(app)
        pump()
        println("restored=" + (vm.cities[0].onCall == oc))
        // parcel round trip through City and Bundle
        val p = Parcel.obtain(); vm.cities[0].writeToParcel(p, 0); p.setDataPosition(0)
        val c2 = City.CREATOR.createFromParcel(p)
        println("parcel city ok=" + (c2.onCall == oc))
        val b = Bundle(); b.putParcelable("h", oc!!.hourly!![0]); b.putParcelableArray("a", oc.alerts!!.toTypedArray())
        val p2 = Parcel.obtain(); b.writeToParcel(p2, 0); p2.setDataPosition(0)
        val b2 = Bundle.CREATOR.createFromParcel(p2); b2.classLoader = Hourly::class.java.classLoader
        println("bundle hourly ok=" + (b2.getParcelable<Hourly>("h") == oc.hourly!![0]) + " alerts=" + b2.getParcelableArray("a")?.map { it as Alert }?.size)
        // location through the view model
        val main = mutableListOf<String>()
        vm.mainCityLive.observeForever { main.add("${it.status}/${it.data?.localizedName}") }
        vm.loadCityByLocationNewApi(48.85, 2.35)
        pump(40)
        println("main=" + main + " cities=" + seen?.map { it.localizedName + ":" + it.createDate })
        vm.updateCityTimestamp(vm.cities.toList())
        pump()
        println("after ts=" + seen?.map { it.localizedName + ":" + it.createDate })
        Thread { dao.delete(vm.cities[0]) }.apply { start(); join() }
        pump()
        println("after delete=" + seen?.map { it.localizedName })
        server.stop()
    }
}
