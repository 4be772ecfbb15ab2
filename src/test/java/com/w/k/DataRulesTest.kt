/*
 * Checks City parcelling, WeatherVM's saved onCall file and the Room city table. The in-memory
 * database runs queries on the calling thread, so DAO calls and LiveData updates complete once the
 * main looper is idled. rows() observes the cities LiveData for a single idle pass to take a
 * snapshot.
 */
package com.w.k

import android.os.Parcel
import androidx.lifecycle.Observer
import androidx.room.Room
import app.data.db.WeatherDao
import app.viewstate.Resource
import com.w.k.m.Alert
import com.w.k.m.City
import com.w.k.m.Daily
import com.w.k.m.Hourly
import com.w.k.m.OnCall
import com.w.k.m.Temp
import com.w.k.m.Weather
import com.w.k.m.aqi.AqiData
import com.w.k.m.aqi.IAqi
import com.w.k.r.AppDatabase
import com.w.k.v.vm.WeatherVM
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** City/OnCall round trips (parcel and WeatherVM's file) and the city table's queries and updates. */
@RunWith(RobolectricTestRunner::class)
class DataRulesTest {
    private val db by lazy {
        Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().setQueryExecutor { it.run() }.build()
    }
    private val dao: WeatherDao get() = db.cityDao()

    private fun rows(): List<City> {
        var rows: List<City>? = null
        val live = dao.observeCities()
        val o = Observer<List<City>> { rows = it }
        live.observeForever(o); idle(); live.removeObserver(o)
        return rows!!
    }

    @After
    fun close() = TestEnv.stopServer()

    @Test
    fun cityParcelKeepsFieldsAndNestedOnCallAndAqi() {
        val onCall = OnCall(51.5, -0.12, Hourly(dt = 1, temp = 60.5, weather = listOf(Weather(800, "Clear", "clear sky", "01n"))),
            listOf(Hourly(dt = 2)), listOf(Daily(dt = 3, temp = Temp(1.0, 2.0, 3.0))), listOf(Alert("UKMO", "Wind", 4, 5, "gusts")))
        val aqi = AqiData("42", IAqi(IAqi.Co(1f), IAqi.No2(2f), IAqi.O3(3f), IAqi.Pm10(4f), IAqi.Pm25(5f), IAqi.So2(6f)), null)
        val full = City("k1", "Londres", "London", 7, 51.5, -0.12, "ENG", "UK", "Europe/London", "@5724", 11, 12, onCall, aqi)
        val bare = City("k2", "Paris", "Paris", -1, 48.8, 2.3, "IDF", "FR", "Europe/Paris", "", 0, 0)
        val p = Parcel.obtain()
        // Two cities and a trailing int are written back to back, so reading them in turn also
        // checks that each City reads exactly what it wrote, including the city without onCall or
        // aqi.
        full.writeToParcel(p, 0); bare.writeToParcel(p, 0); p.writeInt(99)
        p.setDataPosition(0)
        assertEquals(full, City.CREATOR.createFromParcel(p))
        assertEquals(bare, City.CREATOR.createFromParcel(p))
        assertEquals(99, p.readInt())
    }

    @Test
    fun onCallFileWrittenByFetchIsRestored() {
        TestEnv.startServer()
        val vm = WeatherVM().apply { cities = mutableListOf(City(key = "328328")) }
        vm.fetchLocationData(TestEnv.LONDON_LAT, TestEnv.LONDON_LON, "328328", true, app)
        // Waits until the resource is in LOADING status with loading false; by then the fetched
        // onCall is in vm.cities[0].
        TestEnv.pumpUntil { vm.currentCityLive.value?.run { status == Resource.Status.LOADING && !loading } == true }
        val fetched = vm.cities[0].onCall
        assertNotNull(fetched)
        val restoring = WeatherVM().apply { cities = mutableListOf(City(key = "328328")) }
        restoring.restoreOnCall(app); idle()
        assertEquals(fetched, restoring.currentCityLive.value?.data?.onCall)
        // A view model with no cities restores nothing, leaving the LiveData unset.
        WeatherVM().run { restoreOnCall(app); idle(); assertNull(currentCityLive.value) }
    }

    @Test
    fun insertKeepsExistingRowWhileSaveReplacesIt() {
        dao.insert(City(key = "k", localizedName = "A"))
        dao.insert(City(key = "k", localizedName = "B"))
        // The second insert with key k leaves A in place, so insert keeps the existing row, while
        // saveCity then replaces it with B.
        assertEquals(listOf("A"), rows().map { it.localizedName })
        dao.saveCity(City(key = "k", localizedName = "B"))
        assertEquals(listOf("B"), rows().map { it.localizedName })
    }

    @Test
    fun citiesComeByCreateDateAndLocatedCityIsFound() {
        assertNull(dao.findCityWithoutCreateDate())
        val located = City("k9", "Here", "Here", -1, 1.5, 2.5, "A", "C", "Asia/Tokyo", "@9")
        dao.insert(City(key = "k5", createDate = 5)); dao.insert(located); dao.insert(City(key = "k3", createDate = 3))
        var live: List<City>? = null
        dao.observeCities().observeForever { live = it }; idle()
        // The located city, which has no create date, comes first, and the others follow by
        // ascending createDate, 3 before 5.
        assertEquals(listOf("k9", "k3", "k5"), live!!.map { it.key })
        assertEquals(located, live!![0])
        dao.updateCreateDate(1, "k5"); idle()
        // Setting k5's createDate to 1 moves it ahead of k3, and the observer sees the new order
        // after an idle.
        assertEquals(listOf("k9", "k5", "k3"), live!!.map { it.key })
        assertEquals(located, dao.findCityWithoutCreateDate())
    }

    @Test
    fun stationUrlUpdateAndDeleteTouchOnlyTheirKey() {
        dao.insert(City(key = "a")); dao.insert(City(key = "b", createDate = 1))
        dao.updateStationUrl("@5724", "a")
        // Only row a gets the URL; b keeps an empty one.
        assertEquals(listOf("@5724", ""), rows().map { it.stationUrl })
        // Delete matches by key alone, so the differing name still removes row a.
        dao.delete(City(key = "a", localizedName = "differs"))
        assertEquals(listOf("b"), rows().map { it.key })
    }
}
