/*
 * Binds each Alert to one list row: the event text, the sender area, and start and end times. Both
 * times arrive as seconds, are turned into milliseconds, and are shown as a locale date followed
 * by a time formatted for timeZoneId, so timeZoneId must hold its value before rows bind.
 */
package com.w.k.v.a

import com.jaldafen.weather.widget.R
import app.ads.UnitFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.w.k.m.Alert
import base.util.time.DateUtils
import java.util.Date

class AlertAdapter @JvmOverloads constructor(layoutResId: Int = R.layout.item_alert) :
    BaseQuickAdapter<Alert, BaseViewHolder>(layoutResId, null) {


    /**
     * Time-zone id handed to UnitFormatter.formatTime for both times; set it before binding.
     */
    var timeZoneId = ""

    /**
     * Only the time part uses timeZoneId; the date part is formatted with just the locale from
     * UnitFormatter.
     */
    override fun convert(helper: BaseViewHolder, item: Alert) {
        helper
            .setText(R.id.tv_description, item.event)
            .setText(R.id.tv_area_name, context.getString(R.string.area) + ": " + item.sender_name)
            .setText(
                R.id.tv_start_time,
                context.getString(R.string.start_time) + ": " + DateUtils.formatDate(
                    (item.start * 1000L),
                    UnitFormatter.getLocale()
                ) + " " + UnitFormatter.formatTime(Date(item.start * 1000L), timeZoneId)
            )
            .setText(
                R.id.tv_end_time,
                context.getString(R.string.end_time) + ": " + DateUtils.formatDate(
                    (item.end * 1000L),
                    UnitFormatter.getLocale()
                ) + " " + UnitFormatter.formatTime(Date(item.end * 1000L), timeZoneId)
            )
    }


}
