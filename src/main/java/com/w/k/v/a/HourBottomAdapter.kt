/*
 * Binds hourly wind speed and direction into fixed-width cells. Each cell's LineChartView gets the
 * shared maxTemp and minTemp, the hour's own temperature and its neighbours' temperatures.
 * Neighbours are looked up in data by adapter position, and the three branches decide which end
 * gets the -1000f marker.
 */
package com.w.k.v.a

import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.UnitFormatter
import base.util.display.ScreenUtils
import com.jaldafen.weather.widget.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.w.k.m.Hourly
import com.w.k.w.LineChartView

class HourBottomAdapter(layoutResId: Int = R.layout.item_hour_bottom) :
    BaseQuickAdapter<Hourly, BaseViewHolder>(layoutResId, null) {
    var selectedPosition = 0
    /**
     * Both bounds default to 0.0 and go unchanged to every chart, so they should be set for the
     * whole list before rows are bound.
     */
    var maxTemp = 0.0
    var minTemp = 0.0
    var itemWidth = ScreenUtils.getScreenWidth() / 5
    override fun convert(holder: BaseViewHolder, item: Hourly) {
            holder.getView<ConstraintLayout>(R.id.parent_view)
                .layoutParams.apply {
                width=itemWidth
            }
        holder.setText(R.id.tv_speed, UnitFormatter.formatWindSpeed(item.wind_speed))
            .setText(R.id.tv_deg, UnitFormatter.formatWindDirection(item.wind_deg))
            .setVisible(R.id.click_bg, holder.adapterPosition == selectedPosition)
        val temperatureBar = holder.getView<LineChartView>(R.id.temperature_bar)

        // -1000f marks a missing neighbouring point at either end of the chart
        if (holder.adapterPosition == 0) {
            // The first item reads data[1]; a single-item list has no next neighbour.
            temperatureBar.setTemperatures(
                maxTemp.toFloat(),
                minTemp.toFloat(),
                item.temp.toFloat(),
                -1000f,
                data.getOrNull(1)?.temp?.toFloat() ?: -1000f
            )
        } else if (holder.adapterPosition < data.size - 1) {
            // For middle rows with three items, position 1 satisfies 1 < 2 and gets both
            // neighbours, while position 2 falls through to the last branch.
            temperatureBar.setTemperatures(
                maxTemp.toFloat(),
                minTemp.toFloat(),
                item.temp.toFloat(),
                (data[holder.adapterPosition - 1]).temp.toFloat(),
                (data[holder.adapterPosition + 1]).temp.toFloat()
            )
        } else {
            // The last row keeps its previous neighbour and marks the missing next one.
            temperatureBar.setTemperatures(
                maxTemp.toFloat(),
                minTemp.toFloat(),
                item.temp.toFloat(),
                (data[holder.adapterPosition - 1]).temp.toFloat(),
                -1000f
            )
        }
    }
}
