/*
 * Binds daily forecasts to fixed-width tiles that show a weekday label, a weather animation, a
 * precipitation-chance label, max and min temperatures and a date. Position 0 is always labeled as
 * today, and other rows read their weekday from dt through weekArray.
 */
package com.w.k.v.a

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jaldafen.weather.widget.R
import com.airbnb.lottie.LottieAnimationView
import app.ads.Settings
import app.ads.UnitFormatter
import app.ads.WeatherUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.w.k.m.Daily
import base.util.display.DensityUtils
import base.util.display.ScreenUtils
import base.util.time.DateUtils
import common.base.util.setStartIconText
import java.util.Date

class DailyAdapter @JvmOverloads constructor(layoutResId: Int = R.layout.item_daily) :
    BaseQuickAdapter<Daily, BaseViewHolder>(layoutResId, null) {

    /**
     * Five tiles share the width left after 40dp.
     */
    var itemWidth: Int = (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(40f)) / 5

    override fun convert(helper: BaseViewHolder, item: Daily) {

        helper.getView<ConstraintLayout>(R.id.parent_view).apply {
            layoutParams.width = itemWidth
        }
        item.weather?.let {
            it[0]?.let { weather ->
                WeatherUtils.loadWeatherIcon(helper.getView<LottieAnimationView>(R.id.animation_weather), weather.icon)
            }
        }

        val tvWeek = helper.getView<TextView>(R.id.tv_week)
        if (helper.adapterPosition == 0) {
            tvWeek.setText(R.string.today)
        } else {
            // dt is in seconds. getDayOfWeek is taken as 1-based, so weekArray must hold seven names
            // and be set before binding.
            val weekDay = DateUtils.getDayOfWeek(Date((item.dt * 1000)))
            tvWeek.setText(weekArray[weekDay - 1])
        }
        val tvProbability = helper.getView<TextView>(R.id.tv_probability)
        // The snow icon appears only when rain is zero and snow is positive; in every other case
        // the rain icon is used.
        val anchorSrc = if (item.rain > 0) {
            R.drawable.home_daily_rain
        } else if (item.snow > 0) {
            R.drawable.home_daily_snow
        } else {
            R.drawable.home_daily_rain
        }
        // pop is scaled to a percentage before formatting, so 0.35 is passed as 35 and then "%" is
        // appended.
        tvProbability.setStartIconText(anchorSrc, UnitFormatter.formatPercent(item.pop * 100) + "%")

        val max = item.temp?.max ?: 0.0
        val min = item.temp?.min ?: 0.0

        // Metric values go through UnitFormatter.formatTemp; otherwise the raw double is shown,
        // e.g. "68.0°", and a missing temp shows 0.0.
        val maxTemp = if (Settings.isMetric()) UnitFormatter.formatTemp(max) + "°" else "$max°"
        val minTemp = if (Settings.isMetric()) UnitFormatter.formatTemp(min) + "°" else "$min°"

        // The precipitation label is hidden when pop is below 0.1, that is, under 10%.
        helper.setText(R.id.tv_max_tem, maxTemp)
            .setText(R.id.tv_min_tem, minTemp)
            .setText(R.id.tv_date, DateUtils.formatDate(item.dt * 1000, UnitFormatter.getLocale()))
            .setVisible(R.id.tv_probability, item.pop >= 0.1)
    }

    /**
     * Reading it before it is assigned throws UninitializedPropertyAccessException on the first
     * row past position 0.
     */
    lateinit var weekArray: Array<String>

}
