/*
 * Renders a home-screen weather widget from the shared NotificationCity values and passes refresh
 * requests on to WeatherService. Enabling the widget, or a broadcast carrying the NOTIFY1 action
 * from its refresh button, enqueues a refresh. The system's onUpdate and the companion's
 * refreshAll both rebuild each widget through updateWidget. The ids seen in the latest onUpdate
 * are kept in a companion field so refreshAll can redraw them later without being handed ids.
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
import com.w.k.m.NotificationCity
import com.w.k.v.MainView
import com.w.k.v.WeatherService
import java.text.NumberFormat
import java.util.Locale

/**
 * 天气预报widget
 */
class AppWidget1 : AppWidgetProvider() {

    /**
     * Runs when the first instance is placed; a null context is ignored, otherwise a refresh
     * tagged with the NOTIFY1 action is enqueued.
     */
    override fun onEnabled(context: Context?) {
        context?.let {
            WeatherService.enqueueRefresh(context, Intent().setAction("com.9698.action.NOTIFY1"))
        }
    }

    override fun onReceive(context: Context?, intent: Intent) {
        super.onReceive(context, intent)
        // super handles the standard widget broadcasts; only the NOTIFY1 action, which the refresh
        // button sends, adds an enqueued refresh here.
        if (context != null && "com.9698.action.NOTIFY1" == intent.action) {
            WeatherService.enqueueRefresh(context, Intent().setAction("com.9698.action.NOTIFY1"))
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // Overwrites rather than merges, so refreshAll later covers only the ids passed in this
        // call.
        lastWidgetIds = appWidgetIds
        appWidgetIds.forEach {
            updateWidget(context, appWidgetManager, it)
        }
    }

    override fun onDisabled(context: Context?) {
    }

    companion object {
        /**
         * Null until onUpdate has run in this process, in which case refreshAll draws nothing.
         */
        var lastWidgetIds: IntArray? = null

        fun refreshAll(context: Context) {
            lastWidgetIds?.forEach {
                updateWidget(context, AppWidgetManager.getInstance(context), it)
            }
        }

        fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
            val views = RemoteViews(context.packageName, R.layout.app_widget1)

            // Request code 0 and an intent with no extras give every widget id the same broadcast,
            // which lands back in onReceive.
            views.setOnClickPendingIntent(
                R.id.iv_refresh,
                PendingIntent.getBroadcast(context, 0, Intent(context, AppWidget1::class.java).setAction("com.9698.action.NOTIFY1"), PendingIntent.FLAG_UPDATE_CURRENT)
            )
            views.setOnClickPendingIntent(
                R.id.parent_view,
                PendingIntent.getActivity(context, 0, Intent(context, MainView::class.java), PendingIntent.FLAG_UPDATE_CURRENT)
            )
            // Temperatures are kept in Fahrenheit; metric shows them converted to Celsius
            views.setTextViewText(
                R.id.tv_temperature,
                StringBuilder()
                    .append(
                        if (Settings.isMetric()) NumberFormat.getNumberInstance(Locale.US).run {
                            // Zero fraction digits means the value is rounded, not truncated: 70°F
                            // gives 21.11 and shows as "21°". The imperial branch truncates with
                            // toInt, so 70.9 shows as "70°".
                            maximumFractionDigits = 0
                            format(5.0 / 9.0 * (NotificationCity.temperature - 32))
                        } else NotificationCity.temperature.toInt()
                    )
                    .append('\u00B0')
                    .toString()
            )
            views.setTextViewText(R.id.tv_weather, NotificationCity.weatherText)
            views.setTextViewText(R.id.tv_city, NotificationCity.cityName)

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
            // The drawable is found by name at runtime, as the prefix ic_ joined with what
            // normalizeIcon returns for the stored icon.
            val icon = context.resources.getIdentifier(
                "ic_" + WeatherUtils.normalizeIcon(NotificationCity.weatherIcon),
                "drawable",
                context.packageName
            )
            views.setImageViewResource(R.id.iv_weather, icon)

            // Nothing reaches the screen until this call; the setters above only record actions
            // into views.
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }
}
