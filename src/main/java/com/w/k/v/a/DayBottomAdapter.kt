/*
 * Binds daily forecasts to fixed-width columns that show max/min temperatures, wind, a selection
 * highlight and a LineChartView segment. Each segment gets the list-wide range from maxTemp and
 * minTemp plus its own and its neighbours' temperatures, so adjacent segments can join. maxTemp,
 * minTemp and selectedPosition need to be set before binding.
 */
package com.w.k.v.a

import androidx.constraintlayout.widget.ConstraintLayout
import com.jaldafen.weather.widget.R
import app.ads.Settings
import app.ads.UnitFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.w.k.m.Daily
import com.w.k.w.LineChartView
import base.util.display.ScreenUtils
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.roundToInt

class DayBottomAdapter @JvmOverloads constructor(layoutResId: Int = R.layout.item_day_bottom) :
    BaseQuickAdapter<Daily, BaseViewHolder>(layoutResId, null) {

    /**
     * Only the row at this position shows click_bg, and a change takes effect only for rows that
     * are bound again.
     */
    var selectedPosition = 0
    /**
     * Gives a shared chart scale that is passed unchanged to every row; both values stay 0.0 until
     * set.
     */
    var maxTemp: Double = 0.0
    var minTemp: Double = 0.0

    var itemWidth: Int = ScreenUtils.getScreenWidth() / 5

    override fun convert(helper: BaseViewHolder, item: Daily) {

        helper.getView<ConstraintLayout>(R.id.parent_view).apply {
            layoutParams.width = itemWidth
        }

        val (max, min) = getTempRange(item)
        val maxText = if (Settings.isMetric()) {
            val numberFormat = NumberFormat.getNumberInstance(Locale.US)
            numberFormat.maximumFractionDigits = 0
            // Stored values are treated as Fahrenheit, so 50.0 becomes "10˚" in metric, while
            // imperial rounds to whole numbers, e.g. 50.4 shows "50˚".
            numberFormat.format(5.0 / 9.0 * (max - 32)) + "˚"
        } else {
            "${max.roundToInt()}˚"
        }
        val minText = if (Settings.isMetric()) {
            val numberFormat = NumberFormat.getNumberInstance(Locale.US)
            numberFormat.maximumFractionDigits = 0
            numberFormat.format(5.0 / 9.0 * (min - 32)) + "˚"
        } else {
            "${min.roundToInt()}˚"
        }

        helper.setText(R.id.tv_max, maxText)
            .setText(R.id.tv_min, minText)
            .setText(R.id.tv_speed, UnitFormatter.formatWindSpeed(item.wind_speed))
            .setText(R.id.tv_deg, UnitFormatter.formatWindDirection(item.wind_deg))
            .setVisible(R.id.click_bg, helper.adapterPosition == selectedPosition)

        val temperatureBar = helper.getView<LineChartView>(R.id.temperature_bar)
        // -1000f stands for a missing neighbouring day at either end of the list
        if (helper.adapterPosition == 0) {
            // Position 0 reads item 1; a single-item list has no next day, so -1000 stands in.
            val (nextMax, nextMin) = getItemOrNull(1)?.let { getTempRange(it) } ?: Pair(-1000.0, -1000.0)
            // Arguments go in this order: overall max, overall min, this max, previous max, next
            // max, this min, previous min, next min.
            temperatureBar.setTemperatures(
                this.maxTemp.roundToInt().toFloat(),
                this.minTemp.roundToInt().toFloat(),
                max.roundToInt().toFloat(),
                -1000f,
                nextMax.roundToInt().toFloat(),
                min.roundToInt().toFloat(),
                -1000f,
                nextMin.roundToInt().toFloat()
            )
        } else if (helper.adapterPosition < data.size - 1) {
            // Middle rows read both neighbours; with five items, positions 1 to 3 take this branch
            // and position 4 takes the last one.
            val (prevMax, prevMin) = getTempRange(getItem(helper.adapterPosition - 1))
            val (nextMax, nextMin) = getTempRange(getItem(helper.adapterPosition + 1))
            temperatureBar.setTemperatures(
                this.maxTemp.roundToInt().toFloat(),
                this.minTemp.roundToInt().toFloat(),
                max.roundToInt().toFloat(),
                prevMax.roundToInt().toFloat(),
                nextMax.roundToInt().toFloat(),
                min.roundToInt().toFloat(),
                prevMin.roundToInt().toFloat(),
                nextMin.roundToInt().toFloat()
            )
        } else {
            // Only the last row of a list with two or more items reaches here, because a
            // single-item list is handled at position 0.
            val (prevMax, prevMin) = getTempRange(getItem(helper.adapterPosition - 1))
            temperatureBar.setTemperatures(
                this.maxTemp.roundToInt().toFloat(),
                this.minTemp.roundToInt().toFloat(),
                max.roundToInt().toFloat(),
                prevMax.roundToInt().toFloat(),
                -1000f,
                min.roundToInt().toFloat(),
                prevMin.roundToInt().toFloat(),
                -1000f
            )
        }
    }

    /**
     * Returns (max, min) and substitutes 0.0 when temp or either value is missing, so a missing
     * day is charted as 0 and not as the -1000 marker.
     */
    fun getTempRange(item: Daily): Pair<Double, Double> {
        return Pair(item.temp?.max ?: 0.0, item.temp?.min ?: 0.0)
    }

}
