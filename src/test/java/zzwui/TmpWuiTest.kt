package zzwui

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.jaldafen.weather.widget.R
import com.w.k.v.MainView
import com.w.k.v.WeatherView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.WeatherServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TmpWuiTest {
    private fun pump(activity: MainView, seconds: Int) {
        repeat(seconds * 5) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(60)
        }
    }

    @Test
    fun noLocation() {
        val server = WeatherServer(); server.start(0)
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("server", server.url).commit()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        val activity = Robolectric.buildActivity(MainView::class.java).setup().get()
        pump(activity, 2)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.childFragmentManager.fragments.filterIsInstance<com.w.k.v.SettingsDialog>().first().clickOk(android.view.View(activity))
        pump(activity, 5)
        val d = org.robolectric.shadows.ShadowAlertDialog.getLatestDialog() ?: androidx.appcompat.app.AlertDialog::class.java.let { null }
        println("latest dialog=" + d)
        val wv = host.childFragmentManager.fragments.filterIsInstance<WeatherView>().first()
        println("loading=" + activity.mViewDataBinding.loadingImage.visibility)
        wv.toAddGeoCity(); pump(activity, 2)
        println("search dest=" + host.navController.currentDestination?.id + " search=" + R.id.searchView)
        val city = com.w.k.m.City("349727", "New York", "New York", -1L, 40.71, -74.0, "NY", "US", "America/New_York")
        host.navController.previousBackStackEntry!!.savedStateHandle["LocalCity"] = city
        host.navController.popBackStack(); pump(activity, 10)
        val c = wv.mViewDataBinding.content
        println("title=" + activity.title + " city=" + c.tvRegionView.text + " temp=" + c.tvTemperatureView.text + " hourly=" + c.hourlyRecyclerView.adapter?.itemCount + " alerts=" + c.tvWarningSize.text + " vis=" + c.alertView.visibility + " notice=" + c.tvNotice.text)
        println("aqi num=" + c.tvPollutionNum.text + " aqiErr=" + c.tvAqiView.visibility + " loading=" + activity.mViewDataBinding.loadingImage.visibility)
        c.alertView.performClick(); pump(activity, 2)
        println("alert dest=" + host.navController.currentDestination?.id + " alertView=" + R.id.alertView)
        activity.onBackPressedDispatcher.onBackPressed(); pump(activity, 2)
        // add a second city and switch
        wv.mViewModel.insertCity(com.w.k.m.City("328328", "London", "London", 5L, 51.5, -0.12, "", "UK", "Europe/London")); pump(activity, 3)
        println("cities=" + wv.mViewModel.cities.map { it.localizedName })
        c.tvRegionView.performClick(); pump(activity, 1)
        app.ui.CitySwitchHandler(wv).invoke(1); pump(activity, 8)
        println("switched city=" + c.tvRegionView.text + " temp=" + c.tvTemperatureView.text + " aqi=" + c.tvPollutionNum.text + " idx=" + wv.mViewModel.cityIndex)
        c.refreshLayout.isRefreshing = true
        pump(activity, 5)
        println("refreshing=" + c.refreshLayout.isRefreshing)
        server.stop()
    }
}
