/*
 * Exercises WeatherVM directly, without an activity: it observes one of its LiveData streams,
 * starts a load and collects every Resource it emits. errorOf waits until the last value is a
 * LOADING resource whose loading flag is false, which these tests take as the end of a request. It
 * then expects exactly one ERROR among the values and returns its message. reported dates a
 * request start exactly ms in the past, so the latency group logged under the analytics tag can be
 * compared.
 */
package com.w.k

import android.content.Context
import androidx.lifecycle.LiveData
import app.viewstate.Resource
import com.w.k.m.City
import com.w.k.v.vm.WeatherVM
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.net.ServerSocket

/** WeatherVM's error messages and the latency groups it reports to analytics. */
@RunWith(RobolectricTestRunner::class)
class ViewModelRulesTest {

    /**
     * stopServer stops any running server and closes and clears the database singleton after each
     * test.
     */
    @After
    fun close() = TestEnv.stopServer()

    /**
     * live defaults to aqiLive; the location load passes currentCityLive instead.
     */
    private fun errorOf(vm: WeatherVM, live: WeatherVM.() -> LiveData<Resource<City>> = { aqiLive }, load: WeatherVM.() -> Unit): String {
        val seen = mutableListOf<Resource<City>>()
        vm.live().observeForever { seen.add(it) }
        vm.load()
        // The wait's result is ignored; single below fails if no ERROR or more than one was seen.
        TestEnv.pumpUntil { seen.lastOrNull()?.run { status == Resource.Status.LOADING && !loading } == true }
        return seen.single { it.status == Resource.Status.ERROR }.message
    }

    @Test
    fun unknownCityIsReportedAsNotExisting() {
        // startServer resets process state and points the "server" preference at a running server,
        // which has no city for Atlantis.
        TestEnv.startServer()
        assertEquals("Weather Error:The city does not exist", errorOf(WeatherVM()) { loadAqiData("Atlantis", "", "k") })
    }

    @Test
    fun failedRequestIsReportedAsNetworkFailure() {
        // Binding port 0 and closing at once gives a local port with nothing listening, so every
        // request fails to connect.
        val closedPort = ServerSocket(0).use { it.localPort }
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("server", "http://127.0.0.1:$closedPort/").commit()
        assertEquals("Network request failed", errorOf(WeatherVM()) { loadAqiData("London", "", "k") })
        // The location load must report a failed connection with the same message as the
        // air-quality load.
        val vm = WeatherVM().apply { cities = mutableListOf(City(key = "k")) }
        assertEquals("Network request failed", errorOf(vm, { currentCityLive }) { fetchLocationData(1.0, 2.0, "k", true, app) })
    }

    /** The event logged for a request that took exactly [ms]; retried if the clock ticks during the call. */
    private fun reported(ms: Long): String? {
        val vm = WeatherVM()
        // Up to 50 tries; a try counts only if currentTimeMillis did not change across the call,
        // so the reported age is exactly ms.
        repeat(50) {
            ShadowLog.clear()
            val now = System.currentTimeMillis()
            vm.reportNetworkLatency("Weather", "Success", now - ms)
            // singleOrNull gives null when no event, or more than one, was logged.
            if (System.currentTimeMillis() == now) return ShadowLog.getLogsForTag("MobclickAgent").singleOrNull()?.msg
        }
        error("clock kept ticking")
    }

    @Test
    fun latencyGroupsAreUpperBoundsInSeconds() {
        // Groups are upper bounds in seconds: 1000 ms is 1, 1001 ms rounds up to 2, 15000 ms stays
        // 15, and 15001 ms jumps to 20, so the groups are not evenly spaced.
        assertEquals("Network: {Weather=Success:1}", reported(1000))
        assertEquals("Network: {Weather=Success:2}", reported(1001))
        assertEquals("Network: {Weather=Success:15}", reported(15000))
        assertEquals("Network: {Weather=Success:20}", reported(15001))
        ShadowLog.clear()
        // A Fail result logs nothing under the tag, even with a start time of 0.
        WeatherVM().reportNetworkLatency("Weather", "Fail", 0)
        assertNull(ShadowLog.getLogsForTag("MobclickAgent").firstOrNull())
    }
}
