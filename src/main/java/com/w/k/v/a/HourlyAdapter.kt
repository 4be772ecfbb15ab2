/*
 * Binds each hourly forecast into a fixed-width cell with a Lottie weather icon, a time label and
 * a formatted temperature. The time reads "now" at position 0 and is otherwise dt formatted in
 * timeZoneId.
 */
package com.w.k.v.a

import android.widget.FrameLayout
import app.ads.UnitFormatter
import app.ads.WeatherUtils
import base.util.display.DensityUtils
import base.util.display.ScreenUtils
import com.jaldafen.weather.widget.R
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.w.k.m.Hourly
import java.util.Date

class HourlyAdapter(layoutResId: Int = R.layout.item_hourly) :
    BaseQuickAdapter<Hourly, BaseViewHolder>(layoutResId, null) {
    var timeZoneId = ""
    /**
     * Five cells share the screen width minus 40 dp; at 1080 px and density 3 this is (1080 - 120)
     * / 5 = 192 px.
     */
    private val itemWidth = (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(40f)) / 5
    override fun convert(holder: BaseViewHolder, item: Hourly) {
                holder.getView<FrameLayout>(R.id.parent_view)
            .layoutParams.apply {
                width=itemWidth
            }
        val weather = item.weather
        // Only the first weather entry picks the icon; a null list or a null first entry skips
        // loading.
        if (weather != null) {
            weather[0]?.let {
                WeatherUtils.loadWeatherIcon(holder.getView<LottieAnimationView>(R.id.animation_weather), it.icon)
            }
        }

        holder
            .setText(
                R.id.tv_time,
                if (holder.adapterPosition == 0) context.getString(R.string.now) else UnitFormatter.formatTime(
                    Date(item.dt * 1000L),
                    timeZoneId
                )
            )
            .setText(R.id.tv_tem, UnitFormatter.formatTemp(item.temp))
    }
}
