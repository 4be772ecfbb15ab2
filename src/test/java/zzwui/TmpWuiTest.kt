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
    fun located() {
        val server = WeatherServer(); server.start(0)
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("server", server.url).commit()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        val loc = Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 51.5; longitude = -0.12; time = System.currentTimeMillis() }
        shadowOf(lm).simulateLocation(loc)
        val activity = Robolectric.buildActivity(MainView::class.java).setup().get()
        pump(activity, 8)
        var host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        println("dest=" + host.navController.currentDestination?.label + " " + host.navController.currentDestination?.id)
        // settings dialog on first start
        val dlg = host.childFragmentManager.fragments
        println("fragments=" + dlg)
        val sd = dlg.filterIsInstance<com.w.k.v.SettingsDialog>().firstOrNull()
        if (sd != null) { sd.clickOk(android.view.View(activity)); }
        pump(activity, 15)
        val wv = host.childFragmentManager.fragments.filterIsInstance<WeatherView>().first()
        val c = wv.mViewDataBinding.content
        println("title=" + activity.title + " city=" + c.tvRegionView.text + " temp=" + c.tvTemperatureView.text + " weather=" + c.tvWeatherView.text)
        println("now=" + c.tvNowView.text + " hum=" + c.tvHumidityView.text + " wind=" + c.tvWindSpeedView.text + " uv=" + c.tvUvView.text + " max=" + c.tvMaxTem.text + " min=" + c.tvMinTem.text)
        println("hourly=" + c.hourlyRecyclerView.adapter?.itemCount + " daily=" + c.dailyRecyclerView.adapter?.itemCount + " aqi=" + c.airQualityRecyclerView.adapter?.itemCount + " trending=" + c.trendingConditionsRecyclerView.adapter?.itemCount)
        println("aqi num=" + c.tvPollutionNum.text + " summary=" + c.summaryView.text + " aqiErr=" + c.tvAqiView.visibility + " alerts=" + c.tvWarningSize.text + " " + c.alertView.visibility)
        println("loading=" + activity.mViewDataBinding.loadingImage.visibility + " retry=" + activity.mViewDataBinding.retryButton.visibility + " cover=" + activity.mViewDataBinding.mainCover.visibility)
        println("cities=" + wv.mViewModel.cities.map { it.localizedName + ":" + it.createDate })
        c.tvRegionView.performClick(); pump(activity, 1)
        c.radarView.performClick(); pump(activity, 2)
        println("after radar dest=" + host.navController.currentDestination?.id + " radar=" + R.id.radarView)
        val rv = host.childFragmentManager.fragments.filterIsInstance<com.w.k.v.RadarView>().firstOrNull()
        println("radar url=" + rv?.let { shadowOf(it.mViewDataBinding.webView).lastLoadedUrl })
        activity.onBackPressedDispatcher.onBackPressed(); pump(activity, 2)
        println("back dest=" + host.navController.currentDestination?.id)
        c.curLinkView.performClick(); pump(activity, 2)
        println("cur dest=" + host.navController.currentDestination?.id + " currentView=" + R.id.currentView)
        activity.onBackPressedDispatcher.onBackPressed(); pump(activity, 2)
        c.hourlyRecyclerView.measure(0,0)
        wv.toDaily(2, true); pump(activity, 2)
        println("details dest=" + host.navController.currentDestination?.id + " wd=" + R.id.weatherDetailsView)
        activity.onBackPressedDispatcher.onBackPressed(); pump(activity, 2)
        wv.mViewDataBinding.menu.tvCity.performClick(); pump(activity, 2)
        println("menu city dest=" + host.navController.currentDestination?.id + " cityView=" + R.id.cityView)
        activity.onBackPressedDispatcher.onBackPressed(); pump(activity, 2)
        wv.mViewDataBinding.menu.tvSco.performClick(); pump(activity, 2)
        println("menu score dest=" + host.navController.currentDestination?.id + " score=" + R.id.scoreDialog)
        host.navController.popBackStack(); pump(activity, 2)
        activity.onBackPressedDispatcher.onBackPressed(); pump(activity, 2)
        println("back on weather dest=" + host.navController.currentDestination?.id)
        server.stop()
    }
}
