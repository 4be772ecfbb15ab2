/*
 * Renders a weather widget showing the current conditions plus a four-day forecast strip, reading
 * everything from NotificationCity. Refresh requests use the NOTIFY3 action: enabling the widget
 * or tapping its refresh button enqueues work with WeatherService. onUpdate and refreshAll redraw
 * each id through updateWidget. updateWidget sets the current values and, when enough days are
 * present, hands each column to bindDailyForecast.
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
import com.w.k.v.MainView
import com.w.k.v.WeatherService
import base.util.time.DateUtils
import java.text.NumberFormat
import java.util.Date
import java.util.Locale

/**
 * 天气预报widget
 */
class AppWidget3 : AppWidgetProvider() {

    /**
     * Ignored for a null context; otherwise the first placed instance enqueues a NOTIFY3 refresh.
     */
    override fun onEnabled(context: Context?) {
        context?.let {
            WeatherService.enqueueRefresh(context, Intent().setAction("com.9698.action.NOTIFY3"))
        }
    }

    override fun onReceive(context: Context?, intent: Intent) {
        super.onReceive(context, intent)
        // super dispatches the standard widget broadcasts; only NOTIFY3 from the refresh button
        // adds an enqueued refresh.
        if (context != null && "com.9698.action.NOTIFY3" == intent.action) {
            WeatherService.enqueueRefresh(context, Intent().setAction("com.9698.action.NOTIFY3"))
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // Overwritten each time, so refreshAll covers only the ids of the most recent onUpdate.
        lastWidgetIds = appWidgetIds
        appWidgetIds.forEach {
            updateWidget(context, appWidgetManager, it)
        }
    }

    override fun onDisabled(context: Context?) {
    }

    companion object {
        /**
         * Null until onUpdate has run in this process, leaving refreshAll with nothing to draw.
         */
        var lastWidgetIds: IntArray? = null

        fun refreshAll(context: Context) {
            lastWidgetIds?.forEach {
                updateWidget(context, AppWidgetManager.getInstance(context), it)
            }
        }

        /**
         * Fills one of the four forecast columns, chosen by the three view ids passed in.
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
            // dt times 1000 converts seconds to the milliseconds Date expects; the weekday value
            // minus one indexes R.array.week.
            views.setTextViewText(weekViewId, weeks[DateUtils.getDayOfWeek(Date(item.dt * 1000)) - 1])
            val dailyIcon = context.resources.getIdentifier(
                "ic_" + WeatherUtils.normalizeIcon(item.weather?.get(0)?.icon),
                "drawable",
                context.packageName
            )
            views.setImageViewResource(iconViewId, dailyIcon)

            val minText = StringBuilder().append(
                if (Settings.isMetric()) NumberFormat.getNumberInstance(Locale.US).run {
                    maximumFractionDigits = 0
                    // A null temperature is treated as 0.0: metric shows "-18°" (5/9 × −32 ≈
                    // −17.78, rounded) and imperial shows "0°".
                    format(5.0 / 9.0 * ((item.temp?.min ?: 0.0) - 32))
                } else item.temp?.min?.toInt() ?: 0
            ).append('\u00B0').toString()
            val maxText = StringBuilder().append(
                if (Settings.isMetric()) NumberFormat.getNumberInstance(Locale.US).run {
                    maximumFractionDigits = 0
                    format(5.0 / 9.0 * ((item.temp?.max ?: 0.0) - 32))
                } else item.temp?.max?.toInt() ?: 0
            ).append('\u00B0').toString()
            // The result reads min then max, for example "-3°/4°".
            val minMax = StringBuilder()
                .append(minText)
                .append("/")
                .append(maxText)
                .toString()
            views.setTextViewText(minMaxViewId, minMax)
        }

        fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
            val views = RemoteViews(context.packageName, R.layout.app_widget3)

            // Request code 0 with an intent that has no extras makes this one broadcast shared
            // across widget ids, returning to onReceive as NOTIFY3.
            views.setOnClickPendingIntent(
                R.id.iv_refresh,
                PendingIntent.getBroadcast(context, 0, Intent(context, AppWidget3::class.java).setAction("com.9698.action.NOTIFY3"), PendingIntent.FLAG_UPDATE_CURRENT)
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
                            // No fraction digits means rounding, so 50°F shows as "10°" and 33°F
                            // (0.56) as "1°"; the imperial branch truncates instead.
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

            // Looks up, at runtime and by name, the drawable called ic_ plus the normalized icon
            // code.
            val icon = context.resources.getIdentifier(
                "ic_" + WeatherUtils.normalizeIcon(NotificationCity.weatherIcon),
                "drawable",
                context.packageName
            )
            views.setImageViewResource(R.id.iv_weather, icon)
            val daily = NotificationCity.dailyList
            // Filling all four columns needs four days; with a null list or three or fewer days
            // the columns keep whatever the layout defines.
            if (daily != null && daily.size >= 4) {
                bindDailyForecast(context, views, daily[0], R.id.tv_week1, R.id.iv_weather1, R.id.tv_min_max1)
                bindDailyForecast(context, views, daily[1], R.id.tv_week2, R.id.iv_weather2, R.id.tv_min_max2)
                bindDailyForecast(context, views, daily[2], R.id.tv_week3, R.id.iv_weather3, R.id.tv_min_max3)
                bindDailyForecast(context, views, daily[3], R.id.tv_week4, R.id.iv_weather4, R.id.tv_min_max4)
            }

            // Sends the built views to this widget id; nothing above changes the screen before
            // this.
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }
}
