/*
 * Shows one hour's forecast in a fragment. newInstance stores an Hourly in the arguments Bundle,
 * and it is read lazily. initUI fills a temperature header, a weather description and icon, and a
 * three-column grid of eleven labelled DailyItem rows handed to HourItemAdapter. Temperatures are
 * treated as Fahrenheit and converted to whole Celsius only when Settings.isMetric() is true, and
 * a null Hourly leaves every view as laid out.
 */
package com.w.k.v

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.Settings
import app.ads.UnitFormatter
import app.ads.WeatherUtils
import base.util.display.DensityUtils
import com.jaldafen.weather.widget.R
import com.zaltario.BaseFragment
import com.w.k.databinding.ViewHourItemBinding
import com.w.k.m.DailyItem
import com.w.k.m.Hourly
import com.w.k.v.a.HourItemAdapter
import com.w.k.w.GridSpaceItemDecoration
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.roundToInt

class HourItemView : BaseFragment<ViewHourItemBinding>() {

    override fun getLayoutId() = R.layout.view_hour_item


    /**
     * Null when the fragment was created with a null Hourly; all of initUI is skipped in that
     * case.
     */
    private val hour by lazy {
        arguments?.getParcelable<Hourly>(ARG_HOURLY)
    }

    override fun initUI() {

        // Inside apply the Hourly is the receiver, so this.temp, this.feels_like and the other
        // this. names are read from it.
        hour?.apply {
            // Header text: metric turns 50 into (50 - 32) * 5/9.0 = 10˚, while imperial rounds
            // with roundToInt, so 71.5 becomes 72˚.
            val tempText = if (Settings.isMetric()) {
                val format = NumberFormat.getNumberInstance(Locale.US)
                format.maximumFractionDigits = 0 // 小数点后0位

                val c = (this.temp - 32) * (5 / 9.0)
                format.format(c) + "˚"

            } else {
                "${this.temp.roundToInt()}˚"
            }

            mViewDataBinding.temText.text = tempText
            // Only the first weather entry is used; a null list skips the description and the
            // icon.
            this.weather?.get(0)?.let {
                mViewDataBinding.weatherText.text = it.description
                WeatherUtils.loadWeatherIcon(mViewDataBinding.weatherAnimation, it.icon)

            }

            // Same conversion as the header, repeated for the temperature row in the grid.
            val temp = if (Settings.isMetric()) {

                val format = NumberFormat.getNumberInstance(Locale.US)
                format.maximumFractionDigits = 0 // 小数点后0位

                val c = (this.temp - 32) * (5 / 9.0)
                format.format(c) + "˚"

            } else {
                "${this.temp.roundToInt()}˚"
            }

            // Feels-like follows the same Fahrenheit-to-Celsius rule, so 95 becomes 35˚.
            val feels = if (Settings.isMetric()) {


                val format = NumberFormat.getNumberInstance(Locale.US)
                format.maximumFractionDigits = 0 // 小数点后0位

                val c = (this.feels_like- 32) * (5 / 9.0)
                format.format(c) + "˚"


            } else {
                "${this.feels_like.roundToInt()}˚"
            }


            val dews = if (Settings.isMetric()) {
                val format = NumberFormat.getNumberInstance(Locale.US)
                format.maximumFractionDigits = 0 // 小数点后0位

                val c = (this.dew_point- 32) * (5 / 9.0)
                format.format(c) + "˚"
            } else {
                "${this.dew_point}˚"
            }

            // Rows appear in this order and fill the three-column grid one row at a time.
            val  list = listOf(
                DailyItem(
                    R.drawable.predict_temperature,
                    getString(R.string.temperature),
                    temp

                ),

                DailyItem(
                    R.drawable.predict_feels,
                    getString(R.string.feels_like),
                    feels
                ),

                DailyItem(
                    R.drawable.predict_air,
                    getString(R.string.pressure),
                    "$pressure" + "hPa"
                ),

                DailyItem(
                    R.drawable.predict_humidity,
                    getString(R.string.relative_humidity),
                    "${humidity}%"
                ),

                DailyItem(
                    R.drawable.predict_dew,
                    getString(R.string.dew_point),
                    dews
                ),

                DailyItem(
                    R.drawable.predict_customs,
                    getString(R.string.wind_speed),
                    UnitFormatter.formatWindSpeed(this.wind_speed)
                ),
                DailyItem(
                    R.drawable.predict_direction,
                    getString(R.string.wind_deg),
                    UnitFormatter.formatWindDirection(this.wind_deg)
                ),

                DailyItem(
                    R.drawable.predict_cloud,
                    getString(R.string.cloudiness),
                    "${clouds}%"
                ),

                DailyItem(
                    R.drawable.predict_precipitation,
                    getString(R.string.rain_pop),
                    "${UnitFormatter.formatPercent(pop * 100)}%"
                ),

                DailyItem(
                    R.drawable.predict_uv,

                    getString(R.string.uv_index),
                    "${this.uvi}"
                ),
                DailyItem(
                    R.drawable.predict_visibility,
                    getString(R.string.visibility),
                    "${this.visibility}metres"

                )
            )

            val adapter = HourItemAdapter()
            val recyclerView: RecyclerView = mViewDataBinding.recyclerView
            recyclerView.setHasFixedSize(true)
            // Three columns, so eleven items make three full rows plus a last row of two.
            recyclerView.layoutManager = GridLayoutManager(mActivity, 3)
            // The column count given to the decoration matches the span count above, and both gaps
            // come from DensityUtils.dp2px(15f).
            recyclerView.addItemDecoration(GridSpaceItemDecoration(3, DensityUtils.dp2px(15f), DensityUtils.dp2px(15f)))
            // The rows reach the adapter before it is attached, so the first layout already sees
            // all of them.
            adapter.setList(list)
            recyclerView.adapter = adapter
        }


    }

    companion object {

        /**
         * This is the same key string that DailyItemView uses for its time zone, but each fragment
         * reads only its own Bundle.
         */
        private const val ARG_HOURLY = "ARG_PARAM1"

        fun newInstance(hourly: Hourly?) = HourItemView().apply { arguments = bundleOf(ARG_HOURLY to hourly) }
    }
}
