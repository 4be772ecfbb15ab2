/*
 * Binds saved cities to draggable list rows, with drag support coming from the library's
 * DraggableModule. Each row gets a name line built from the localized name, area and country, a
 * max/min pair from the first daily forecast, and a background image plus animation from the first
 * hourly weather entry. Temperatures are treated as Fahrenheit and are converted to whole Celsius
 * degrees when Settings.isMetric() is true.
 */
package com.w.k.v.a

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import com.jaldafen.weather.widget.R
import com.airbnb.lottie.LottieAnimationView
import app.ads.Settings
import app.ads.WeatherUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.w.k.m.City
import java.text.NumberFormat
import java.util.Locale

class CityAdapter @JvmOverloads constructor(layoutResId: Int = R.layout.item_city) :
    BaseQuickAdapter<City, BaseViewHolder>(layoutResId, null), DraggableModule {


    override fun convert(helper: BaseViewHolder, item: City) {
        helper.getView<TextView>(R.id.tv_city).isSelected = true
        helper.setText(R.id.tv_city, item.localizedName + ", " + item.area + " (" + item.country + ")")
        item.onCall?.daily?.let {
            // Indexing [0] on an empty daily list throws. A null element skips the label, while a
            // null temp falls back to 0.0, which shows as -18˚ in metric because 5/9 * -32 is
            // about -17.8.
            it[0]?.let { daily ->
                val max = daily.temp?.max ?: 0.0
                val min = daily.temp?.min ?: 0.0

                val maxTemp = if (Settings.isMetric()) {
                    val numberFormat = NumberFormat.getNumberInstance(Locale.US)
                    numberFormat.maximumFractionDigits = 0
                    // Example: 77.0 gives 5/9 * 45 = 25 and shows "25˚"; the imperial branch
                    // prints the raw double, e.g. "77.0˚".
                    numberFormat.format(5.0 / 9.0 * (max - 32)) + "˚"
                } else {
                    "$max˚"
                }

                val minTemp = if (Settings.isMetric()) {
                    val numberFormat = NumberFormat.getNumberInstance(Locale.US)
                    numberFormat.maximumFractionDigits = 0
                    numberFormat.format(5.0 / 9.0 * (min - 32)) + "˚"
                } else {
                    "$min˚"
                }

                helper.setText(R.id.tv_max_min, "$maxTemp/$minTemp")
            }
        }
        item.onCall?.hourly?.get(0)?.weather?.get(0)?.let {
            val weatherIconRes = getWeatherIconRes(it.icon)
            val iconView = helper.getView<ImageView>(R.id.iv_bg)
            Glide.with(context).`as`(Drawable::class.java).load(weatherIconRes).into(iconView)
            WeatherUtils.loadWeatherIcon(helper.getView<LottieAnimationView>(R.id.animation_weather), it.icon)
        }
    }

    /**
     * Picks the static background drawable from the first two characters of the icon code. Codes
     * not listed fall back to the sunny image, and a code shorter than two characters makes
     * substring throw.
     */
    fun getWeatherIconRes(icon: String): Int {
        return when (icon.substring(0, 2)) {
            "09", "10" -> R.drawable.add_weather_rains
            "11" -> R.drawable.add_weather_lightning
            "13" -> R.drawable.add_weather_snows
            "50" -> R.drawable.add_weather_fog
            "02", "03" -> R.drawable.add_weather_cloudy
            "04" -> R.drawable.add_weather_yin
            else -> R.drawable.add_weather_sunny
        }
    }


}
