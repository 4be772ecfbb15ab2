/*
 * Renders a larger weather widget that adds the date, the hour and minute of the last redraw and a
 * three-day forecast strip to the current conditions. Refresh works through the NOTIFY2 action:
 * enabling the widget or tapping refresh enqueues work with WeatherService, while onUpdate and
 * refreshAll redraw each id through updateWidget. updateWidget reads the current values from
 * NotificationCity. It hands each forecast column to bindDailyForecast, which fills one weekday
 * label, icon and min/max pair from a Daily entry.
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

/**
 * 天气预报widget
 */
class AppWidget2 : AppWidgetProvider() {

    /**
     * A null context is ignored; otherwise the first placed instance asks WeatherService for data
     * under the NOTIFY2 action.
     */
    override fun onEnabled(context: Context?) {
        context?.let {
            WeatherService.enqueueRefresh(context, Intent().setAction("com.9698.action.NOTIFY2"))
        }
    }

    override fun onReceive(context: Context?, intent: Intent) {
        super.onReceive(context, intent)
        // Only NOTIFY2, sent by this widget's refresh button, adds a refresh on top of the
        // standard handling done by super.
        if (context != null && "com.9698.action.NOTIFY2" == intent.action) {
            WeatherService.enqueueRefresh(context, Intent().setAction("com.9698.action.NOTIFY2"))
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // Replaced on each onUpdate, so refreshAll later redraws just these ids.
        lastWidgetIds = appWidgetIds
        appWidgetIds.forEach {
            updateWidget(context, appWidgetManager, it)
        }
    }

    override fun onDisabled(context: Context?) {
    }

    companion object {
        /**
         * Stays null until onUpdate runs in this process, and refreshAll does nothing until then.
         */
        var lastWidgetIds: IntArray? = null

        fun refreshAll(context: Context) {
            lastWidgetIds?.forEach {
                updateWidget(context, AppWidgetManager.getInstance(context), it)
            }
        }

        /**
         * Fills one forecast column; the caller picks the column through the three view ids, so
         * the same code serves each slot.
         */
        fun bindDailyForecast(
            context: Context,
            views: RemoteViews,
            item: Daily,
            weekViewId: Int,
            iconViewId: Int,
            minMaxViewId: Int
        ) {
            val weeks = context.resources.getStringArray(R.array.week)
            // dt is multiplied by 1000 because Date takes milliseconds. The day-of-week result
            // minus one indexes R.array.week, so a result of 1 selects its first entry.
            views.setTextViewText(weekViewId, weeks[DateUtils.getDayOfWeek(Date(item.dt * 1000)) - 1])
            // If weather is null, null goes to normalizeIcon, and the drawable is then looked up
            // by the name ic_ plus its result.
            val dailyIcon = context.resources.getIdentifier(
                "ic_" + WeatherUtils.normalizeIcon(item.weather?.get(0)?.icon),
                "drawable",
                context.packageName
            )
            views.setImageViewResource(iconViewId, dailyIcon)

            val minText = StringBuilder().append(
                if (Settings.isMetric()) NumberFormat.getNumberInstance(Locale.US).run {
                    maximumFractionDigits = 0
                    // A missing min or max falls back to 0.0. In metric that becomes 5/9 × (0 −
                    // 32) ≈ −17.78 and shows as "-18°"; in imperial it shows as "0°".
                    format(5.0 / 9.0 * ((item.temp?.min ?: 0.0) - 32))
                } else item.temp?.min?.toInt() ?: 0
            ).append('\u00B0').toString()
            val maxText = StringBuilder().append(
                if (Settings.isMetric()) NumberFormat.getNumberInstance(Locale.US).run {
                    maximumFractionDigits = 0
                    format(5.0 / 9.0 * ((item.temp?.max ?: 0.0) - 32))
                } else item.temp?.max?.toInt() ?: 0
            ).append('\u00B0').toString()
            // Joined as min then max, for example "18°/27°".
            val minMax = StringBuilder()
                .append(minText)
                .append("/")
                .append(maxText)
                .toString()
            views.setTextViewText(minMaxViewId, minMax)
        }

        fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
            val views = RemoteViews(context.packageName, R.layout.app_widget2)

            // Request code 0 and an intent with no extras make this the same broadcast for every
            // widget id; it comes back to onReceive as NOTIFY2.
            views.setOnClickPendingIntent(
                R.id.iv_refresh,
                PendingIntent.getBroadcast(context, 0, Intent(context, AppWidget2::class.java).setAction("com.9698.action.NOTIFY2"), PendingIntent.FLAG_UPDATE_CURRENT)
            )
            views.setOnClickPendingIntent(
                R.id.parent_view,
                PendingIntent.getActivity(context, 0, Intent(context, MainView::class.java), PendingIntent.FLAG_UPDATE_CURRENT)
            )
            views.setTextViewText(R.id.tv_city, NotificationCity.cityName)
            // Temperatures are kept in Fahrenheit; metric shows them converted to Celsius
            val tvTemp = StringBuilder()
                .append(
                    if (Settings.isMetric()) {
                        NumberFormat.getNumberInstance(Locale.US).run {
                            maximumFractionDigits = 0
                            // NumberFormat with no fraction digits rounds, so 77°F gives exactly
                            // "25°", whereas the imperial branch truncates, so 77.8 shows as
                            // "77°".
                            format(5.0 / 9.0 * (NotificationCity.temperature - 32))
                        }
                    } else {
                        NotificationCity.temperature.toInt()
                    }
                )
                .append('\u00B0')
                .toString()
            views.setTextViewText(R.id.tv_temperature, tvTemp)

            val minText = StringBuilder().append(
                if (Settings.isMetric()) NumberFormat.getNumberInstance(Locale.US).run {
                    maximumFractionDigits = 0
                    format(5.0 / 9.0 * (NotificationCity.temperatureMin - 32))
                } else NotificationCity.temperatureMin.toInt()
            ).append('\u00B0').toString()

            val maxText = StringBuilder().append(
                if (Settings.isMetric()) NumberFormat.getNumberInstance(Locale.US).run {
                    maximumFractionDigits = 0
                    format(5.0 / 9.0 * (NotificationCity.temperatureMax - 32))
                } else NotificationCity.temperatureMax.toInt()
            ).append('\u00B0').toString()
            views.setTextViewText(R.id.tv_temperature_max, maxText)
            views.setTextViewText(R.id.tv_temperature_min, minText)
            // The date is taken when this redraw runs. The "dateFormat" flag in the "config"
            // preferences, true when unset, puts a slash between month and day; when false it uses
            // a dash.
            views.setTextViewText(
                R.id.tv_date,
                DateUtils.formatDate(
                    System.currentTimeMillis(),
                    if (App.appContext.getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("dateFormat", true)) "MM/dd" else "MM-dd"
                )
            )
            // The clock shows the time of this update only, in 24-hour form with the minute padded
            // to two digits, so 9:05 is shown as "9" and "05".
            val calendar = Calendar.getInstance()
            views.setTextViewText(R.id.tv_hour, calendar[Calendar.HOUR_OF_DAY].toString())
            views.setTextViewText(R.id.tv_minute, calendar[Calendar.MINUTE].toString().padStart(2, '0'))

            // Current-condition icon, looked up by name in the same way as the forecast icons.
            val icon = context.resources.getIdentifier(
                "ic_" + WeatherUtils.normalizeIcon(NotificationCity.weatherIcon),
                "drawable",
                context.packageName
            )
            views.setImageViewResource(R.id.iv_weather, icon)
            // The forecast columns are filled only when a list of at least three days is present;
            // otherwise they keep their layout defaults.
            val daily = NotificationCity.dailyList
            if (daily != null && daily.size >= 3) {
                bindDailyForecast(context, views, daily[0], R.id.tv_week1, R.id.iv_weather1, R.id.tv_min_max1)
                bindDailyForecast(context, views, daily[1], R.id.tv_week2, R.id.iv_weather2, R.id.tv_min_max2)
                bindDailyForecast(context, views, daily[2], R.id.tv_week3, R.id.iv_weather3, R.id.tv_min_max3)
            }

            // Pushes all recorded view changes, including the forecast columns when they were
            // bound, to this one widget id.
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }
}
