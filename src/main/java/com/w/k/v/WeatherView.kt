/*
 * Drives the main weather screen from WeatherVM. initData observes the city list, the located
 * city, the current city's forecast and its air quality, and each observer decides whether to draw
 * the city or switch the activity's loading image and retry button. The first city list decides
 * the start: an empty list opens the settings dialog, whose "SettingOk" result later starts
 * locating, while a non-empty one restores cached forecasts and locates at once. shownKey is the
 * state all observers share: failures replace the screen with the retry button only while no city
 * has been shown yet. Several click handlers show an interstitial before navigating.
 */
package com.w.k.v

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.AdManager
import app.ads.AqiUtils
import app.ads.BannerListener
import app.ads.UnitFormatter
import app.ui.ActionWeatherViewToAlertView
import app.ui.ActionWeatherViewToRadarView
import app.ui.ActionWeatherViewToScoreDialog
import app.ui.ActionWeatherViewToSearchView
import app.ui.CitySwitchHandler
import app.ui.DailyItemClickListener
import app.ui.HourlyItemClickListener
import app.ui.HourlyTodayClickListener
import app.ui.LabelPopup
import app.viewstate.Resource
import base.util.display.DensityUtils
import com.google.android.gms.ads.AdRequest
import com.jaldafen.weather.widget.R
import com.w.k.databinding.ViewWeatherBinding
import com.w.k.m.City
import com.w.k.m.Trending
import com.w.k.m.aqi.AqiData
import com.w.k.v.a.DailyAdapter
import com.w.k.v.a.HourlyAdapter
import com.w.k.v.vm.WeatherVM
import com.zaltario.BaseFragment
import core.util.message.ToastUtils
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Weather screen (start destination): the current city's conditions, forecasts, air quality and
 * sun times, with the drawer menu; it also locates the user and picks the local city.
 */
class WeatherView : BaseFragment<ViewWeatherBinding>() {

    val mViewModel: WeatherVM by createViewModelLazy(
        WeatherVM::class,
        WeatherViewActivityStoreProvider(this),
        factoryProducer = WeatherViewActivityFactoryProvider(this)
    )

    private val hourlyAdapter by lazy { HourlyAdapter() }
    private val dailyAdapter by lazy { DailyAdapter() }
    private val aqiAdapter by lazy(WeatherViewAqiAdapterFactory())
    private val trendingAdapter by lazy(WeatherViewTrendingAdapterFactory())
    /**
     * Created on the first clickCity; a picked label goes to CitySwitchHandler along with this
     * fragment.
     */
    private val labelPopup by lazy {
        LabelPopup(mActivity, DensityUtils.dp2px(200f)).apply { onItemSelected = CitySwitchHandler(this@WeatherView) }
    }

    // Locating starts once the location permission has been answered, whatever the answer.
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { startTicker() }

    // The city list has arrived once and the start (settings prompt or locating) was decided
    private var started = false

    // Key of the city whose weather is on screen, null until the first one is shown
    private var shownKey: String? = null

    override fun getLayoutId(): Int = R.layout.view_weather

    override fun initUI() {
        mViewDataBinding.setWeather(this)
        val content = mViewDataBinding.content
        // Pull-to-refresh reloads both the forecast and the air quality of the current city. With
        // no current city it stops the spinner itself, since no load would arrive to turn it off.
        content.refreshLayout.setOnRefreshListener {
            val city = mViewModel.getCurrentCity()
            if (city != null) {
                refreshWeather(city)
                mViewModel.loadAqiData(city.englishName, city.stationUrl, city.key)
            } else {
                content.refreshLayout.isRefreshing = false
            }
        }
        content.hourlyRecyclerView.apply {
            layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = hourlyAdapter
        }
        hourlyAdapter.setOnItemClickListener(HourlyItemClickListener(hourlyAdapter, this))
        content.tvHourly.setOnClickListener(HourlyTodayClickListener(hourlyAdapter, this))
        // Weekday names from resources, given to the adapter before showCity sets any list.
        dailyAdapter.weekArray = resources.getStringArray(R.array.week)
        content.dailyRecyclerView.apply {
            layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = dailyAdapter
        }
        dailyAdapter.setOnItemClickListener(DailyItemClickListener(dailyAdapter, this))
        content.airQualityRecyclerView.apply {
            // Four air-quality items per row; the trending grid below uses two.
            layoutManager = GridLayoutManager(mActivity, 4)
            adapter = aqiAdapter
        }
        content.trendingConditionsRecyclerView.apply {
            layoutManager = GridLayoutManager(mActivity, 2)
            adapter = trendingAdapter
        }
        // Both alert views stay hidden until showCity finds at least one alert.
        content.alertView.isVisible = false
        content.tvWarningSize.isVisible = false

        // The lambda makes the banner visible; BannerListener decides when to call it.
        content.adView.setAdListener(BannerListener({ it.isVisible = true }, content.adView))
        content.adView.loadAd(AdRequest.Builder().build())

        // Back on the weather screen asks for a rating while "timeShowRate" is on, else leaves.
        mActivity.onBackPressedDispatcher.addCallback(this) {
            // An open drawer takes the back press and nothing else happens.
            if (mViewDataBinding.drawer.isDrawerOpen(GravityCompat.START)) {
                mViewDataBinding.drawer.closeDrawer(GravityCompat.START)
            } else if (mActivity.getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("timeShowRate", true)) {
                findNavController().navigate(ActionWeatherViewToScoreDialog(false))
            } else {
                mActivity.finish()
            }
        }
    }

    override fun initData() {
        // Results from SearchView and SettingsDialog are read from the weatherView back stack
        // entry, which stays alive while the screens above it return.
        val handle = findNavController().getBackStackEntry(R.id.weatherView).savedStateHandle
        observeResults(handle)

        mViewModel.cityListLive.observe(this) { cities ->
            if (!started) {
                // Set before branching so that later emissions of the list never repeat the start.
                started = true
                // First start: the units prompt comes before locating.
                if (cities.isEmpty()) {
                    findNavController().navigate(R.id.action_weatherView_to_settingsDialog)
                } else {
                    mViewModel.restoreOnCall(mActivity)
                    getLocation()
                }
            } else if (mViewModel.getCurrentCity()?.onCall == null) {
                // A database change brings fresh City objects without their forecast.
                mViewModel.restoreOnCall(mActivity)
            }
        }

        // Result of locating. LOADING is not handled here; the current-city observer drives the
        // loading views.
        mViewModel.mainCityLive.observe(this) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    val city = it.data
                    if (city != null) {
                        // The located city is the local one, first in the list.
                        if (mViewModel.cities.none { c -> c.key == city.key }) {
                            // Added only when the key is new, so locating the same place twice
                            // leaves a single entry.
                            mViewModel.cities.add(0, city)
                        }
                        mViewModel.cityIndex = 0
                        refreshWeather(city)
                    } else if (shownKey == null) {
                        // No city found and nothing on screen yet: the retry button replaces the
                        // loading image. With a city already shown, that city stays.
                        showFailure()
                    }
                }
                Resource.Status.ERROR -> {
                    ToastUtils.showError(it.message)
                    if (shownKey == null) {
                        showFailure()
                    }
                }
            }
        }

        mViewModel.currentCityLive.observe(this) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    mViewModel.reportNetworkLatency("Weather", "Success", mViewModel.lastRefreshTime)
                    val city = it.data
                    // Drops a forecast that arrives after the user switched to another city,
                    // compared by key.
                    if (city != null && city.key == mViewModel.getCurrentCity()?.key) {
                        showCity(city)
                    }
                }
                Resource.Status.ERROR -> {
                    mViewModel.reportNetworkLatency("Weather", "Fail", mViewModel.lastRefreshTime)
                    ToastUtils.showError(it.message)
                    if (shownKey == null) {
                        showFailure()
                    }
                }
                Resource.Status.LOADING -> {
                    // LOADING carries a flag for both start and end. The full-screen loading image
                    // follows it only until the first city is shown; after that only the refresh
                    // spinner does.
                    mViewDataBinding.content.refreshLayout.isRefreshing = it.loading
                    if (shownKey == null) {
                        (mActivity as MainView).mViewDataBinding.loadingImage.isVisible = it.loading
                    }
                }
            }
        }

        mViewModel.aqiLive.observe(this) {
            val content = mViewDataBinding.content
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    mViewModel.reportNetworkLatency("Aqi", "Success", mViewModel.lastAqiRequestTime)
                    val city = it.data
                    val aqiData = city?.aqiData
                    // Same check as for the forecast: an AQI result is drawn only if its city is
                    // still the current one.
                    if (aqiData != null && city.key == mViewModel.getCurrentCity()?.key) {
                        showAqi(aqiData)
                    }
                }
                Resource.Status.ERROR -> {
                    mViewModel.reportNetworkLatency("Aqi", "Fail", mViewModel.lastAqiRequestTime)
                    // An AQI failure changes only the air section; the rest of the screen stays as
                    // it was.
                    content.groupAir.isVisible = false
                    content.tvAqiError.isVisible = true
                }
                Resource.Status.LOADING -> {
                    // Only the start of a load hides the error; the end leaves visibility to
                    // SUCCESS or ERROR.
                    if (it.loading) {
                        content.tvAqiError.isVisible = false
                    }
                }
            }
        }

        mViewModel.observeCityList()
    }

    override fun onResume() {
        super.onResume()
        // Back from the city list, which may have picked another city.
        val city = mViewModel.getCurrentCity()
        // Compared with shownKey, so a city picked elsewhere is redrawn on return, and nothing
        // happens before the first city is shown.
        if (shownKey != null && city != null && city.key != shownKey) {
            toggleCity(mViewModel.cityIndex)
        }
    }

    /**
     * "LocalCity" from SearchView (the picked city becomes the local city) and "SettingOk" from
     * SettingsDialog (locating starts). Each value is cleared once handled.
     */
    private fun observeResults(handle: SavedStateHandle) {
        handle.getLiveData<City?>("LocalCity").observe(this) { city ->
            if (city != null) {
                // Cleared before handling so that LiveData re-delivering the value to a new
                // observer does not insert the same city again.
                handle.set<City?>("LocalCity", null)
                mViewModel.insertCity(city)
                if (mViewModel.cities.none { it.key == city.key }) {
                    mViewModel.cities.add(0, city)
                }
                mViewModel.cityIndex = 0
                // Draws the picked city at once from what it already carries, then fetches a fresh
                // forecast.
                showCity(city)
                refreshWeather(city)
            }
        }
        handle.getLiveData<Boolean>("SettingOk").observe(this) { ok ->
            if (ok == true) {
                // Reset to false rather than removed; the observer acts only on true.
                handle["SettingOk"] = false
                getLocation()
            }
        }
    }

    private fun showFailure() {
        (mActivity as MainView).mViewDataBinding.run {
            loadingImage.isVisible = false
            retryButton.isVisible = true
        }
    }

    private fun startTicker() {
        lifecycleScope.launch {
            // WeatherViewTickerLambda emits into the flow and WeatherViewLocationCollector
            // receives each value along with this fragment. Collection runs in lifecycleScope, so
            // it is cancelled when the fragment is destroyed.
            flow<Int> { WeatherViewTickerLambda()(this) }.collect(WeatherViewLocationCollector(this, this@WeatherView))
        }
    }

    /**
     * Shows the city's name, its forecast (if loaded) and its air quality (loaded when missing).
     */
    private fun showCity(city: City) {
        // Set first, so every observer treats a city as shown from here on.
        shownKey = city.key
        val content = mViewDataBinding.content
        (mActivity as MainView).mViewDataBinding.run {
            loadingImage.isVisible = false
            retryButton.isVisible = false
        }
        mActivity.title = city.localizedName
        content.tvRegionView.text = city.localizedName
        // The location marker appears only for a city whose createDate is -1.
        content.ivLocation.isVisible = city.createDate == -1L
        val onCall = city.onCall
        onCall?.current?.let { cur ->
            content.tvTemperatureView.text = UnitFormatter.formatTemp(cur.temp) + "˚"
            content.tvNowView.text = getString(R.string.feels_like) + " " + UnitFormatter.formatTemp(cur.feels_like) + "˚"
            content.tvHumidityView.text = getString(R.string.relative_humidity) + " " + cur.humidity + "%"
            content.tvWindSpeedView.text = getString(R.string.wind_speed) + " " + UnitFormatter.formatWindSpeed(cur.wind_speed)
            content.tvUvView.text = getString(R.string.uv_index) + " " + cur.uvi
            // Only the first weather entry sets the description and the background clip. Without
            // one, the previous text and clip stay.
            cur.weather?.firstOrNull()?.let { weather ->
                content.tvWeatherView.text = weather.description
                (mActivity as MainView).playWeather(weather.icon)
            }
            trendingAdapter.setList(
                listOf(
                    Trending(R.drawable.predict_humidity, getString(R.string.relative_humidity), "${cur.humidity}%"),
                    Trending(R.drawable.predict_uv, getString(R.string.uv_index), cur.uvi.toString()),
                    Trending(R.drawable.predict_customs, getString(R.string.wind_speed), UnitFormatter.formatWindSpeed(cur.wind_speed)),
                    Trending(R.drawable.predict_air, getString(R.string.pressure), "${cur.pressure}hPa")
                )
            )
        }
        onCall?.daily?.firstOrNull()?.let { today ->
            content.tvMaxTem.text = UnitFormatter.formatTemp(today.temp?.max ?: 0.0) + "˚"
            content.tvMinTem.text = UnitFormatter.formatTemp(today.temp?.min ?: 0.0) + "˚"
            // sunrise and sunset are multiplied by 1000 because the sun view takes milliseconds,
            // for example 3600 s becomes 3600000 ms. A missing max or min shows as 0.
            content.sunView.updateTimes(
                System.currentTimeMillis(),
                today.sunrise * 1000,
                today.sunset * 1000,
                0,
                0,
                city.timeZone
            )
        }
        // The time zone is set before the list; a null list is passed when no forecast is loaded
        // yet.
        hourlyAdapter.timeZoneId = city.timeZone
        hourlyAdapter.setList(onCall?.hourly)
        dailyAdapter.setList(onCall?.daily)
        // Alerts may be null, and orEmpty turns that into a count of 0, which hides both alert
        // views and leaves the notice empty.
        val alerts = onCall?.alerts.orEmpty()
        content.alertView.isVisible = alerts.isNotEmpty()
        content.tvWarningSize.isVisible = alerts.isNotEmpty()
        content.tvWarningSize.text = alerts.size.toString()
        content.tvNotice.text = alerts.firstOrNull()?.event ?: ""

        val aqiData = city.aqiData
        // A cached AQI is drawn at once. Otherwise the air group stays hidden until aqiLive
        // delivers a result, which is drawn only if the city is still current.
        if (aqiData != null) {
            showAqi(aqiData)
        } else {
            content.groupAir.isVisible = false
            mViewModel.loadAqiData(city.englishName, city.stationUrl, city.key)
        }
    }

    private fun showAqi(data: AqiData) {
        val content = mViewDataBinding.content
        // The bean's index picks both the description string and the icon from iconResIds;
        // progress and colour come from the same bean.
        val aqiBean = AqiUtils.toAqiBean(data.aqi)
        content.tvAqiError.isVisible = false
        content.groupAir.isVisible = true
        content.aqiProgress.progress = aqiBean.progress
        content.aqiProgress.finishedStrokeColor = aqiBean.airColor
        content.tvPollutionNum.text = data.aqi
        content.tvPollutionNum.setTextColor(aqiBean.airColor)
        content.tvAirPollution.text = aqiBean.pollution
        content.tvAirPollution.backgroundTintList = ColorStateList.valueOf(aqiBean.airColor)
        // Index -1 means the AQI is not a number: no level description and no level icon.
        if (aqiBean.index == -1) {
            content.tvAirQualityIndex.text = ""
            content.curAqiView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            content.tvAirQualityIndex.text = resources.getStringArray(R.array.aqiDescription)[aqiBean.index]
            content.curAqiView.setCompoundDrawablesRelativeWithIntrinsicBounds(mViewModel.iconResIds[aqiBean.index], 0, 0, 0)
        }
        content.curAqiView.text = "AQI " + data.aqi + " " + aqiBean.pollution
        // The per-pollutant items come from iaqi, separately from the headline AQI.
        aqiAdapter.setList(AqiUtils.toAqiItems(data.iaqi))
    }

    /**
     * Switches to the city at position: its cached forecast at once, then a fresh one.
     */
    fun toggleCity(position: Int) {
        mViewModel.cityIndex = position
        val city = mViewModel.cities[position]
        showCity(city)
        // With no cached forecast the city is first drawn with empty sections. refreshWeather then
        // fetches one, and the current-city observer draws it once it matches.
        if (city.onCall == null) {
            mViewModel.restoreOnCall(mActivity)
        }
        refreshWeather(city)
    }

    /**
     * Opens the details at position: daily (true) or hourly (false), as WeatherDetailsView reads
     * detailsIndex and showDaily.
     */
    fun toDetails(position: Int, daily: Boolean) {
        mViewModel.detailsIndex = position
        mViewModel.showDaily = daily
        AdManager.showInterstitial(mActivity, false, WeatherViewUnitIntCallback())
        findNavController().navigate(R.id.action_weatherView_to_weatherDetailsView)
    }

    /**
     * Hides the loading image before leaving for search; the picked city comes back through the
     * LocalCity result.
     */
    fun toAddGeoCity() {
        (mActivity as MainView).mViewDataBinding.loadingImage.isVisible = false
        AdManager.showInterstitial(mActivity, false, WeatherViewUnitIntReceiver())
        findNavController().navigate(ActionWeatherViewToSearchView(true))
    }

    /**
     * Locates the user: asks for the location permission first when it is missing, then ticks
     * 3-2-1 into WeatherViewLocationCollector.
     */
    fun getLocation() {
        // The full-screen loading image appears only while no city is on screen; later locating
        // runs behind the shown city.
        if (shownKey == null) {
            (mActivity as MainView).mViewDataBinding.loadingImage.isVisible = true
        }
        // Asks only for coarse location; if it is already granted, the ticker starts directly.
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startTicker()
        } else {
            permissionLauncher.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
        }
    }

    fun refreshWeather(city: City) {
        // The key travels with the coordinates so that the current-city observer can match the
        // result to the city on screen.
        mViewModel.fetchLocationData(city.lat, city.lon, city.key, true, mActivity)
    }

    fun clickCity(view: View) {
        // Labels are rebuilt from the city list on each click, so the position given to
        // CitySwitchHandler follows the order of mViewModel.cities.
        labelPopup.setLabels(mViewModel.cities.map { it.localizedName })
        labelPopup.popupWindow.showAsDropDown(view)
    }

    fun clickCur(view: View) {
        AdManager.showInterstitial(mActivity, false, WeatherViewUnitIntAction())
        findNavController().navigate(R.id.action_weatherView_to_currentView)
    }

    fun clickRadar(view: View) {
        mViewModel.getCurrentCity()?.let {
            AdManager.showInterstitial(mActivity, false, WeatherViewUnitIntHandler())
            // Coordinates are narrowed from Double to Float to fit RadarViewArgs; without a
            // current city nothing happens.
            findNavController().navigate(ActionWeatherViewToRadarView(it.lat.toFloat(), it.lon.toFloat()))
        }
    }

    fun toggleMenu(view: View) {
        if (mViewDataBinding.drawer.isDrawerOpen(GravityCompat.START)) {
            mViewDataBinding.drawer.closeDrawer(GravityCompat.START)
        } else {
            mViewDataBinding.drawer.openDrawer(GravityCompat.START)
        }
    }

    fun clickAlert(view: View) {
        val city = mViewModel.getCurrentCity() ?: return
        // Navigates whenever the forecast holds an alert list, even an empty one, passing the
        // alerts as an array with the city's time zone.
        city.onCall?.alerts?.let {
            AdManager.showInterstitial(mActivity, false, WeatherViewUnitIntConsumer())
            findNavController().navigate(ActionWeatherViewToAlertView(city.timeZone, it.toTypedArray()))
        }
    }

    /**
     * Locates again; a found position becomes the local city and is shown.
     */
    fun clickLocal(view: View) {
        getLocation()
    }

    fun clickRetryAqi(view: View) {
        mViewModel.getCurrentCity()?.let {
            // Retries with the same name, station and key that showCity uses.
            mViewModel.loadAqiData(it.englishName, it.stationUrl, it.key)
        }
    }

    // drawer menu (weather_menu)

    fun toCity(view: View) {
        // The drawer is closed before navigating, so it is shut when the user comes back.
        mViewDataBinding.drawer.closeDrawer(GravityCompat.START)
        AdManager.showInterstitial(mActivity, false, WeatherViewUnitIntListener())
        findNavController().navigate(R.id.action_weatherView_to_cityView)
    }

    fun toSettings(view: View) {
        mViewDataBinding.drawer.closeDrawer(GravityCompat.START)
        AdManager.showInterstitial(mActivity, false, WeatherViewUnitIntObserver())
        findNavController().navigate(R.id.action_weatherView_to_settingsView)
    }

    fun toScore(view: View) {
        mViewDataBinding.drawer.closeDrawer(GravityCompat.START)
        // Passes true to the rating dialog, where the back press passes false, and shows no
        // interstitial.
        findNavController().navigate(ActionWeatherViewToScoreDialog(true))
    }
}
