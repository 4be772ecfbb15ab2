/*
 * Drives a home-screen widget showing the current city, temperature, daily range, clock, date, a
 * weather icon with a matching background and a five-day forecast row. All values come from the
 * static NotificationCity state and are formatted according to Settings.isMetric(). The framework
 * calls onUpdate, which stores the ids and rebuilds each widget through updateWidget; updateAll
 * repeats that rebuild for the stored ids. Tapping the refresh icon broadcasts the custom action
 * back to this provider, and onReceive, like onEnabled, passes it to
 * WeatherService.enqueueRefresh. Every rebuild starts from fresh RemoteViews, so any field a pass
 * does not set shows the layout's default.
 */
package com.w.k.v.w

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import app.ads.Settings
import app.ads.WeatherUtils
import com.jaldafen.weather.widget.R
import com.w.k.m.Daily
import com.w.k.m.NotificationCity
import com.w.k.v.App
import com.w.k.v.MainView
import com.w.k.v.WeatherService
import base.util.time.DateUtils
import java.text.NumberFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class AppWidget4: AppWidgetProvider() {
    override fun onEnabled(context: Context?) {
        context?.let {
            // Placing the first widget makes the same WeatherService.enqueueRefresh call as a tap
            // on the refresh button.
            val intent = Intent().setAction("com.9698.action.NOTIFY4")
            WeatherService.enqueueRefresh(it, intent)
        }

    }

    override fun onReceive(context: Context?, intent: Intent) {
        // The superclass call dispatches the standard widget broadcasts to onUpdate and the other
        // callbacks; only the custom action then goes on to WeatherService.
        super.onReceive(context, intent)
        if (context != null && intent.action == "com.9698.action.NOTIFY4") {
            val myIntent = Intent().setAction("com.9698.action.NOTIFY4")
            WeatherService.enqueueRefresh(context, myIntent)
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // Each call replaces the stored ids rather than adding to them.
        widgetIds = appWidgetIds
        for (i in appWidgetIds) {
            updateWidget(context, appWidgetManager, i)
        }
    }

    override fun onDisabled(context: Context?) {}
    companion object {
        private var widgetIds: IntArray? = null

        /**
         * Does nothing until onUpdate has run in the current process, and reaches only the ids
         * from its latest call.
         */
        fun updateAll(context : Context) {
            widgetIds?.forEach {
                updateWidget(context, AppWidgetManager.getInstance(context), it)
            }
        }


        /**
         * dt is in seconds, so it is multiplied by 1000 for Date. With metric on, a min of 50.0
         * and a max of 77.0 give "10°/25°"; with metric off, 50.9 and 77.4 are truncated to
         * "50°/77°".
         */
        private fun fillDailyView(context: Context, views: RemoteViews, daily: Daily, weekViewId: Int, iconViewId: Int, minMaxViewId: Int, week: Array<String>) {
            views.setTextViewText(
                weekViewId, week[DateUtils.getDayOfWeek(Date(daily.dt * 1000)) - 1]
            )
            // The drawable is found by the name "ic_" plus the normalized icon of the first
            // weather entry, so each icon code needs a drawable of that name.
            val drawableId = context.resources.getIdentifier("ic_" + WeatherUtils.normalizeIcon(daily.weather?.get(0)?.icon), "drawable", context.packageName)
            views.setImageViewResource(iconViewId, drawableId)
            // Stored values are Fahrenheit; converted to Celsius when metric units are selected
            val min: String = if (Settings.isMetric()) {
                val nf = NumberFormat.getNumberInstance(Locale.US).apply { maximumFractionDigits = 0 }
                // A missing minimum counts as 0.0, which in metric becomes 5/9 × (0 − 32) ≈ −17.8
                // and is shown as "-18°"; the formatter rounds to whole degrees rather than
                // truncating.
                nf.format(5.0 / 9.0 * ((daily.temp?.min ?: 0.0) - 32)) + '°'
            } else {
                (daily.temp?.min?.toInt() ?: 0).toString() + '\u00b0'
            }
            val max: String = if (Settings.isMetric()) {
                val nf = NumberFormat.getNumberInstance(Locale.US).apply { maximumFractionDigits = 0 }
                nf.format(5.0 / 9.0 * ((daily.temp?.max ?: 0.0) - 32)) + '°'
            } else {
                (daily.temp?.max?.toInt() ?: 0).toString() + '\u00b0'
            }
            views.setTextViewText(minMaxViewId, "$min/$max")
        }

        /**
         * Builds the whole view for one id; nothing reaches the screen until updateAppWidget runs
         * at the end.
         */
        fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
            val remoteViews = RemoteViews(context.packageName, R.layout.app_widget4)
            // The refresh tap sends an explicit broadcast to this provider, and onReceive
            // recognises it by the action string.
            val updateIntent = Intent(context, AppWidget4::class.java)
            updateIntent.action = "com.9698.action.NOTIFY4"
            remoteViews.setOnClickPendingIntent(
                R.id.iv_refresh, PendingIntent.getBroadcast(context, 0, updateIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            )
            remoteViews.setOnClickPendingIntent(
                R.id.parent_view, PendingIntent.getActivity(context, 0, Intent(context, MainView::class.java), PendingIntent.FLAG_UPDATE_CURRENT)
            )
            remoteViews.setTextViewText(R.id.tv_city, NotificationCity.cityName)
            // The current temperature follows the forecast rules but has no null fallback: 86.9°F
            // shows "31°" in metric and "86°" otherwise.
            remoteViews.setTextViewText(
                R.id.tv_temperature, (if (Settings.isMetric()) {
                    val nf = NumberFormat.getNumberInstance(Locale.US).apply { maximumFractionDigits = 0 }
                    nf.format(5.0 / 9.0 * (NotificationCity.temperature - 32))
                } else {
                    NotificationCity.temperature.toInt()
                }).toString() + '\u00b0'
            )
            val min: String = if (Settings.isMetric()) {
                val nf = NumberFormat.getNumberInstance(Locale.US).apply { maximumFractionDigits = 0 }
                nf.format(5.0 / 9.0 * (NotificationCity.temperatureMin - 32)) + '\u00b0'
            } else {
                NotificationCity.temperatureMin.toInt().toString() + '\u00b0'
            }
            val max: String = if (Settings.isMetric()) {
                val nf = NumberFormat.getNumberInstance(Locale.US).apply { maximumFractionDigits = 0 }
                nf.format(5.0 / 9.0 * (NotificationCity.temperatureMax - 32)) + '\u00b0'
            } else {
                NotificationCity.temperatureMax.toInt().toString() + '\u00b0'
            }
            remoteViews.setTextViewText(R.id.tv_temperature_max, max)
            remoteViews.setTextViewText(R.id.tv_temperature_min, min)
            // The hour is not padded but the minute is, so 9:05 shows as "9 : 05".
            val calendar = Calendar.getInstance()
            remoteViews.setTextViewText(
                R.id.tv_time, calendar[Calendar.HOUR_OF_DAY].toString() + " : " + calendar[Calendar.MINUTE].toString().padStart(2, '0')
            )
            // Here and in fillDailyView, the array is indexed by the DateUtils.getDayOfWeek result
            // minus one, so that numbering must start at 1 and stay within the array.
            val week = context.resources.getStringArray(R.array.week)
            val indexWeek = DateUtils.getDayOfWeek(Date(System.currentTimeMillis()))
            // The "dateFormat" flag in the "config" preferences picks the pattern: true or missing
            // gives "MM/dd", false gives "MM-dd". The weekday name follows after five spaces.
            remoteViews.setTextViewText(
                R.id.tv_date_week,
                DateUtils.formatDate(System.currentTimeMillis(), App.appContext.getSharedPreferences("config", Context.MODE_PRIVATE).let { sp -> if (sp.getBoolean("dateFormat", true)) "MM/dd" else "MM-dd" }) + "     " + week[indexWeek - 1]
            )
            remoteViews.setImageViewResource(
                R.id.iv_weather, context.resources.getIdentifier("ic_" + WeatherUtils.normalizeIcon(NotificationCity.weatherIcon), "drawable", context.packageName)
            )
            // The first two characters of the icon code select the background
            val iconPrefix = NotificationCity.weatherIcon.substring(0, 2)
            // Any prefix not listed falls to the last background.
            val resId = when (iconPrefix) {
                "02", "03" -> R.drawable.widget4_bg_duoyun
                "04" -> R.drawable.widget4_bg_yintina
                "09", "10" -> R.drawable.widget4_bg_xiayu
                "11" -> R.drawable.widget4_bg_leizhenyu
                "13" -> R.drawable.widget4_bg_xiaxue
                "50" -> R.drawable.widget4_bg_wutian
                else -> R.drawable.widget4_bg_qing
            }
            remoteViews.setImageViewResource(
                R.id.iv_bg, resId
            )
            val dailyForecasts = NotificationCity.dailyList
            // Five entries are read, so the columns are filled only when at least five days are present.
            if (dailyForecasts != null && dailyForecasts.size >= 5) {
                // Entries past the fifth are ignored. With fewer than five entries, the columns
                // keep the layout's defaults, since nothing from an earlier pass carries over.
                fillDailyView(context, remoteViews, dailyForecasts[0], R.id.tv_week1, R.id.iv_weather1, R.id.tv_min_max1, week)
                fillDailyView(context, remoteViews, dailyForecasts[1], R.id.tv_week2, R.id.iv_weather2, R.id.tv_min_max2, week)
                fillDailyView(context, remoteViews, dailyForecasts[2], R.id.tv_week3, R.id.iv_weather3, R.id.tv_min_max3, week)
                fillDailyView(context, remoteViews, dailyForecasts[3], R.id.tv_week4, R.id.iv_weather4, R.id.tv_min_max4, week)
                fillDailyView(context, remoteViews, dailyForecasts[4], R.id.tv_week5, R.id.iv_weather5, R.id.tv_min_max5, week)
            }
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        }
    }
}
