/*
 * Binds the time label of each hourly forecast into a fixed-width header cell, underlining the
 * cell at selectedPosition.
 */
package com.w.k.v.a

import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.UnitFormatter
import base.util.display.ScreenUtils
import com.jaldafen.weather.widget.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.w.k.m.Hourly
import java.util.Date

class HourTopAdapter(layoutResId: Int = R.layout.item_hour_top) :
    BaseQuickAdapter<Hourly, BaseViewHolder>(layoutResId, null) {
    var selectedPosition = 0
    var itemWidth = ScreenUtils.getScreenWidth() / 5
    /**
     * Passed to UnitFormatter.formatTime with each hour's time, so it should be set before rows
     * are bound.
     */
    var timeZoneId = ""
    override fun convert(holder: BaseViewHolder, item: Hourly) {
        val layoutParams = holder.getView<ConstraintLayout>(R.id.parent_view)
            .layoutParams
        layoutParams.width = itemWidth
        // Position 0 always shows the "now" string. Later rows convert dt from seconds to
        // milliseconds, so 1700000000 becomes 1700000000000.
        holder.setText(
            R.id.tv_time,
            if (holder.adapterPosition == 0) context.getString(R.string.now) else UnitFormatter.formatTime(
                Date(item.dt * 1000L),
                timeZoneId
            )
        ).setVisible(R.id.line, holder.adapterPosition == selectedPosition)
    }
}
