/*
 * Shows one day's forecast in a fragment. newInstance puts a Daily and a time-zone string in the
 * arguments Bundle, and both are read lazily on first use. initUI turns them into a max/min
 * header, a weather description and icon, a sun-position view and a vertical list of twelve
 * labelled DailyItem rows handed to DailyItemAdapter. Every temperature is treated as Fahrenheit
 * and converted to whole Celsius only when Settings.isMetric() is true.
 */
package com.w.k.v

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.Settings
import app.ads.UnitFormatter
import app.ads.WeatherUtils
import com.jaldafen.weather.widget.R
import com.zaltario.BaseFragment
import com.w.k.databinding.ViewDailyItemBinding
import com.w.k.m.Daily
import com.w.k.m.DailyItem
import com.w.k.v.a.DailyItemAdapter
import java.text.NumberFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

class DailyItemView : BaseFragment<ViewDailyItemBinding>() {

    override fun getLayoutId() = R.layout.view_daily_item


    /**
     * A missing Bundle or a missing key both give an empty string, which is passed unchanged to
     * the sun view and the time formatter.
     */
    private val timeZone by lazy {
        arguments?.getString(ARG_TIME_ZONE, "") ?: ""
    }

    /**
     * Null when the fragment was created with a null Daily or without arguments; initUI then stops
     * right after its first line.
     */
    private val daily by lazy {
        arguments?.getParcelable<Daily>(ARG_DAILY)
    }

    override fun initUI() {

        // A TextView only runs a marquee ellipsis while it is selected, and this is set before the
        // null check, so it holds even when no data follows.
        mViewDataBinding.weatherText.isSelected = true
        val daily = this.daily ?: return
        // A missing temp block falls back to 0.0, which in metric mode converts to -17.8 and shows
        // as -18˚.
        val tempMax = daily.temp?.max ?: 0.0
        val tempMin = daily.temp?.min ?: 0.0

        // Metric converts Fahrenheit to Celsius, so 77 gives (77 - 32) * 5/9.0 = 25. The 9.0 keeps
        // the division in floating point, because 5 / 9 in Int is 0. Otherwise the Fahrenheit
        // value is rounded with roundToInt.
        val max = if (Settings.isMetric()) {
            // Locale.US fixes the digit style whatever the device language is. With no fraction
            // digits NumberFormat rounds half-even, while roundToInt rounds half-up, so the two
            // branches can round an exact .5 differently.
            val format = NumberFormat.getNumberInstance(Locale.US)
            format.maximumFractionDigits = 0 // 小数点后0位

            val c = (tempMax - 32) * (5 / 9.0)
            format.format(c) + "˚"
        } else {
            "${tempMax.roundToInt()}˚"
        }

        val min = if (Settings.isMetric()) {
            val format = NumberFormat.getNumberInstance(Locale.US)
            format.maximumFractionDigits = 0 // 小数点后0位

            val c = (tempMin - 32) * (5 / 9.0)
            format.format(c) + "˚"
        } else {
            "${tempMin.roundToInt()}˚"
        }

        // Highest value first, for example "25˚/14˚".
        val maxMin = "${max}/${min}"

        mViewDataBinding.maxMinText.text = maxMin

        // Only the first weather entry is shown; a null list leaves the description and icon as
        // laid out.
        val weather = daily.weather?.get(0)
        if (weather != null) {

            mViewDataBinding.weatherText.text = weather.description
            WeatherUtils.loadWeatherIcon(mViewDataBinding.weatherAnimation, weather.icon)
        }

        // 日出日落
        mViewDataBinding.sunView.updateTimes(
            System.currentTimeMillis(),
            daily.sunrise * 1000,
            daily.sunset * 1000,
            0,
            0,
            timeZone
        )

        val temp = if (Settings.isMetric()) {
            val d = daily.temp?.day ?: 0.0

            val format = NumberFormat.getNumberInstance(Locale.US)
            format.maximumFractionDigits = 0 // 小数点后0位
            val c = (d - 32) * (5 / 9.0)
            format.format(c) + "˚"
        } else {
            "${daily.temp?.day?.roundToInt() ?: 0}˚"
        }

        val feels = if (Settings.isMetric()) {

            val d = daily.feels_like?.day ?: 0.0

            val format = NumberFormat.getNumberInstance(Locale.US)
            format.maximumFractionDigits = 0 // 小数点后0位
            val c = (d - 32) * (5 / 9.0)
            format.format(c) + "˚"

        } else {
            "${daily.feels_like?.day?.roundToInt() ?: 0}˚"
        }


        val dews = if (Settings.isMetric()) {
            val format = NumberFormat.getNumberInstance(Locale.US)
            format.maximumFractionDigits = 0 // 小数点后0位

            val c = (daily.dew_point - 32) * (5 / 9.0)
            format.format(c) + "˚"
        } else {
            daily.dew_point.toString() + "˚"
        }

        // Rows are shown in this order. Sunrise and sunset are multiplied by 1000 to get the
        // milliseconds that Date takes, then formatted in the fragment's time zone.
        val list = listOf(
            DailyItem(
                R.drawable.predict_sunrise, getString(R.string.sunrise), UnitFormatter.formatTime(
                    Date(daily.sunrise * 1000), timeZone
                )
            ),
            DailyItem(
                R.drawable.predict_sunset, getString(R.string.sunset), UnitFormatter.formatTime(
                    Date(daily.sunset * 1000), timeZone
                )
            ),
            DailyItem(
                R.drawable.predict_temperature, getString(R.string.temperature), temp
            ),
            DailyItem(
                R.drawable.predict_feels, getString(R.string.feels_like), feels
            ),
            DailyItem(
                R.drawable.predict_air, getString(R.string.pressure),
                "${daily.pressure}hPa"
            ),
            DailyItem(
                R.drawable.predict_humidity, getString(R.string.relative_humidity),
                "${daily.humidity}%"
            ),
            DailyItem(
                R.drawable.predict_dew, getString(R.string.dew_point), dews
            ),
            DailyItem(
                R.drawable.predict_customs, getString(R.string.wind_speed),
                UnitFormatter.formatWindSpeed(daily.wind_speed)
            ),
            DailyItem(
                R.drawable.predict_direction, getString(R.string.wind_deg),
                UnitFormatter.formatWindDirection(daily.wind_deg)
            ),

            DailyItem(
                R.drawable.predict_cloud, getString(R.string.cloudiness),
                "${daily.clouds}%"
            ),

            DailyItem(
                R.drawable.predict_precipitation, getString(R.string.rain_pop),
                "${UnitFormatter.formatPercent(daily.pop * 100)}%"
            ),

            DailyItem(
                R.drawable.predict_uv, getString(R.string.uv_index), "${daily.uvi}"
            )
        )


        val adapter = DailyItemAdapter()
        val recyclerView: RecyclerView = mViewDataBinding.recyclerView
        // The twelve rows are set once here and never change afterwards.
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(
            mActivity
        )
        // The rows reach the adapter before it is attached, so the first layout already sees all
        // of them.
        adapter.setList(list)
        recyclerView.adapter = adapter


    }

    companion object {

        /**
         * These keys are private, so newInstance is the only way to fill them, and the Daily must
         * be Parcelable to go into the Bundle.
         */
        private const val ARG_TIME_ZONE = "ARG_PARAM1"
        private const val ARG_DAILY = "ARG_PARAM2"

        fun newInstance(timeZone: String, daily: Daily?) =
            DailyItemView().apply { arguments = bundleOf(ARG_TIME_ZONE to timeZone, ARG_DAILY to daily) }
    }
}
