/*
 * Binds each daily forecast into a fixed-width header cell showing its date and weekday,
 * underlining the selected cell. The date pattern comes from the "config" preferences on each
 * bind. Weekday names come from weekArray, which must be set before any row past the first is
 * bound.
 */
package com.w.k.v.a

import android.content.Context
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import base.util.display.ScreenUtils
import base.util.time.DateUtils
import com.jaldafen.weather.widget.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.w.k.m.Daily
import com.w.k.v.App
import java.util.Date

class DayTopAdapter(layoutResId: Int = R.layout.item_day_top) :
    BaseQuickAdapter<Daily, BaseViewHolder>(layoutResId, null) {
    /**
     * Only read while binding, so a new value shows once the rows are bound again.
     */
    var selectedPosition = 0

    lateinit var weekArray:Array<String>
    /**
     * A fifth of the screen width, so five cells span the screen; 1080 px gives 216 px.
     */
    var itemWidth = ScreenUtils.getScreenWidth() / 5
    override fun convert(holder: BaseViewHolder, item: Daily) {
        val layoutParams = holder.getView<ConstraintLayout>(R.id.parent_view)
            .layoutParams
        layoutParams.width = itemWidth
        val dateMillis = item.dt * 1000L
        val sp = App.appContext.getSharedPreferences("config", Context.MODE_PRIVATE)
        val dateFormat = if (sp.getBoolean("dateFormat", true)) "MM/dd" else "MM-dd"
        val dateText = DateUtils.formatDate(dateMillis, dateFormat)
        holder.setText(R.id.tv_date, dateText).setVisible(R.id.line, holder.adapterPosition == selectedPosition)
        val weekTextView = holder.getView<TextView>(R.id.tv_week)
        if (holder.adapterPosition == 0) {
            weekTextView.setText(R.string.today)
        } else {
            // day of week is 1-based
            val index = DateUtils.getDayOfWeek(Date(dateMillis))
            weekTextView.text = weekArray[index - 1]
        }
    }
}
