/*
 * Fills the current-conditions screen from the weather view model shared with the activity. The
 * first hourly entry of the current city sets the header temperature, description and icons, and
 * also feeds an eleven-tile detail grid. The city's AQI data fills the air-quality section. All of
 * this runs once in initUI, and if there is no current city nothing is filled in. Temperatures are
 * treated as Fahrenheit and converted to Celsius when metric units are selected.
 */
package com.w.k.v

import android.content.res.ColorStateList
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.ads.AqiUtils
import app.ads.Settings
import app.ads.UnitFormatter
import app.ads.WeatherUtils
import base.util.display.DensityUtils
import com.jaldafen.weather.widget.R
import com.bumptech.glide.Glide
import com.zaltario.BaseFragment
import com.w.k.databinding.ViewCurrentBinding
import com.w.k.m.DailyItem
import com.w.k.v.a.AqiAdapter
import com.w.k.v.a.HourItemAdapter
import com.w.k.v.vm.WeatherVM
import com.w.k.w.GridSpaceItemDecoration
import common.base.util.setStartIconText
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.roundToInt

class CurrentView : BaseFragment<ViewCurrentBinding>() {
    override fun getLayoutId() = R.layout.view_current

    /**
     * Scoped to the host activity, so this fragment reads the same WeatherVM instance as its
     * sibling screens.
     */
    private val mViewModel: WeatherVM by activityViewModels()
    /**
     * Created on first use in initUI; its items are pushed only when AQI data exists.
     */
    private val aqiAdapter by lazy { AqiAdapter() }


    override fun initUI() {
        // TextView marquee scrolling only runs while the view is selected.
        mViewDataBinding.tvWeather.isSelected = true

        mViewDataBinding.rvAqi.apply {
            setHasFixedSize(true)
            // Pollutant tiles are laid out four per row.
            layoutManager = GridLayoutManager(mActivity, 4)
            adapter = aqiAdapter
        }

        //设置当前天气
        val currentCity = mViewModel.getCurrentCity() ?: return

        // Only the first hourly entry stands for current conditions; if onCall or hourly is null,
        // the header and the detail grid stay unfilled.
        currentCity.onCall?.hourly?.get(0)?.let {
            // 头部温度 (metric converts Fahrenheit to Celsius)
            val headTemp = if (Settings.isMetric()) {
                val nf = NumberFormat.getNumberInstance(Locale.US)
                nf.maximumFractionDigits = 0
                // Example: 77°F gives 5/9 × 45 = 25, formatted "25", then parsed and rounded, so
                // the header shows "25˚". In imperial, 77.4 becomes "77.4" and rounds to "77˚".
                nf.format(5.0 / 9.0 * (it.temp - 32))
            } else {
                it.temp.toString()
            }.toDouble().roundToInt().toString() + '˚'
            mViewDataBinding.tvTemperature.text = headTemp

            //设置头部天气
            it.weather?.get(0)?.let { weather ->
                mViewDataBinding.tvWeather.text = weather.description
                if (context != null) {
                    // Glide is bound to this fragment, so it needs an attached context; the
                    // animated icon below is loaded without that check.
                    Glide.with(this).load(mViewModel.getWeatherIcon(weather.icon, false)).into(mViewDataBinding.ivWeather)
                }
                WeatherUtils.loadWeatherIcon(mViewDataBinding.animationWeather, weather.icon)
            }


            // Unlike the header, the metric value is not parsed again; NumberFormat with zero
            // fraction digits does the rounding, so 33.8°F gives 1.0 and shows "1˚".
            val temp = if (Settings.isMetric()) {
                val nf = NumberFormat.getNumberInstance(Locale.US)
                nf.maximumFractionDigits = 0
                nf.format(5.0 / 9.0 * (it.temp - 32))
            } else {
                it.temp.roundToInt().toString()
            } + '˚'
            val feelsLike = if(Settings.isMetric()) {
                val nf = NumberFormat.getNumberInstance(Locale.US)
                nf.maximumFractionDigits = 0
                nf.format(5.0 / 9.0 * (it.feels_like - 32))
            } else {
                it.feels_like.roundToInt().toString()
            } + '˚'
            val dewPoint = if (Settings.isMetric()) {
                val nf = NumberFormat.getNumberInstance(Locale.US)
                nf.maximumFractionDigits = 0
                nf.format(5.0 / 9.0 * (it.dew_point - 32))
            } else {
                // In imperial units the dew point is not rounded, so a reading of 50.5 shows as
                // "50.5˚".
                it.dew_point.toString()
            } + '˚'
            val dailyItemList = listOf(
                DailyItem(
                    R.drawable.predict_temperature,
                    getString(R.string.temperature),
                    temp
                ),

                DailyItem(
                    R.drawable.predict_feels,
                    getString(R.string.feels_like),
                    feelsLike
                ),
                DailyItem(
                    R.drawable.predict_air,
                    getString(R.string.pressure),
                    it.pressure.toString() + "hPa"
                ),
                DailyItem(
                    R.drawable.predict_humidity,
                    getString(R.string.relative_humidity),
                    it.humidity.toString() + "%"

                ),
                DailyItem(
                    R.drawable.predict_dew,
                    getString(R.string.dew_point),
                    dewPoint
                ),
                DailyItem(
                    R.drawable.predict_customs,
                    getString(R.string.wind_speed),
                    UnitFormatter.formatWindSpeed(it.wind_speed)
                ),
                DailyItem(R.drawable.predict_direction,
                    getString(R.string.wind_deg),
                    UnitFormatter.formatWindDirection(it.wind_deg)
                ),
                DailyItem(R.drawable.predict_cloud,
                    getString(R.string.cloudiness),
                    it.clouds.toString() + "%"
                ),
                DailyItem(
                    R.drawable.predict_precipitation,
                    getString(R.string.rain_pop),
                    UnitFormatter.formatPercent(it.pop * 100) + "%"
                ),
                DailyItem(
                    R.drawable.predict_uv,
                    getString(R.string.uv_index),
                    it.uvi.toString()
                ),
                DailyItem(
                    R.drawable.predict_visibility,
                    getString(R.string.visibility),
                    it.visibility.toString()+"metres")

            )
            mViewDataBinding.rvDaily.apply {
                setHasFixedSize(true)
                // The details grid uses three columns with 15 dp gaps, converted to pixels for the
                // decoration.
                layoutManager = GridLayoutManager(mActivity, 3)
                addItemDecoration(GridSpaceItemDecoration(3, DensityUtils.dp2px(15f), DensityUtils.dp2px(15f)))
                // A new adapter is built already holding the list, so the grid draws its tiles as
                // soon as it is attached.
                adapter = HourItemAdapter().apply { setList(dailyItemList) }

            }


        }

        //AQI空气质量
        currentCity.aqiData?.let { data ->
            val aqiBean = AqiUtils.toAqiBean(data.aqi)
            // Per-pollutant readings become the tiles shown by aqiAdapter.
            val aqiItems = AqiUtils.toAqiItems(data.iaqi)
            // An index of -1 means no AQI category. The number and description are then hidden,
            // and tvAqi shows the pollution text instead of an icon.
            mViewDataBinding.tvPollutionNum.isVisible = aqiBean.index != -1
            mViewDataBinding.tvAirQualityContent.isVisible = aqiBean.index != -1
            if (aqiBean.index == -1) {
                mViewDataBinding.tvAqi.text = aqiBean.pollution
                mViewDataBinding.tvAirQualityContent.text = ""
            } else {
                // The same index selects both the icon and the description, so iconResIds and the
                // aqiDescription array need an entry for every index AqiUtils returns.
                mViewDataBinding.tvAqi.setStartIconText(mViewModel.iconResIds[aqiBean.index], data.aqi)
                mViewDataBinding.tvAirQualityContent.text =
                    resources.getStringArray(R.array.aqiDescription)[aqiBean.index]
            }

            // The arc progress and colour are applied even when the index is -1.
            mViewDataBinding.arcProgress.progress = aqiBean.progress
            mViewDataBinding.arcProgress.finishedStrokeColor = aqiBean.airColor
            mViewDataBinding.tvPollutionNum.text = data.aqi
            mViewDataBinding.tvPollutionNum.setTextColor(aqiBean.airColor)

            mViewDataBinding.tvPollution.text = aqiBean.pollution
            mViewDataBinding.tvPollution.backgroundTintList = ColorStateList.valueOf(aqiBean.airColor)

            aqiAdapter.setList(aqiItems)
        }

    }
}
