/*
 * Keeps the home-screen widgets and an ongoing weather notification in step with weather state
 * held in NotificationCity. Work arrives through enqueueRefresh and is handled in onHandleWork.
 * Notify actions either fetch a forecast for the stored coordinates or start a city lookup when no
 * city name is known. Other intents either redraw the widgets and notification or take the
 * notification down. fetchWeather copies the forecast into NotificationCity through
 * updateWeatherData, refreshes the four widget classes on the main thread, then shows the
 * notification if the "notification" preference allows. buildRemoteViews reads NotificationCity
 * when it runs, so it shows whatever was last stored there.
 */
package com.w.k.v

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.JobIntentService
import androidx.core.app.NotificationCompat
import app.ads.Settings
import app.ads.UnitFormatter
import app.ads.WeatherUtils
import app.ui.CityNotificationCoroutine
import com.jaldafen.weather.widget.R
import com.umeng.analytics.MobclickAgent
import com.w.k.m.NotificationCity
import com.w.k.m.OnCall
import com.w.k.v.w.AppWidget1
import com.w.k.v.w.AppWidget2
import com.w.k.v.w.AppWidget3
import com.w.k.v.w.AppWidget4
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.text.NumberFormat
import java.util.Locale

//更新天气service
class WeatherService : JobIntentService() {
    /**
     * Cached per service instance. It is created once, and every buildRemoteViews call rewrites
     * all of its views, so reusing it never leaves stale text behind.
     */
    private var remoteViews: RemoteViews? = null
    /**
     * Both the collapsed and the expanded notification layouts receive this same instance. Returns
     * null only if creating it failed to assign.
     */
    fun buildRemoteViews(): RemoteViews? {
        if (remoteViews == null) {
            //远程view，需要和另一个进程通信。这个可以使别的进程更新 你的界面
            remoteViews = RemoteViews(packageName, R.layout.notification)
        }
        remoteViews?.let { views ->
            // temperatures are stored in Fahrenheit
            val temperature = if (Settings.isMetric()) {
                // In metric mode, Fahrenheit is converted and rounded to a whole number, for
                // example 77°F gives 5/9 × 45 = 25. In imperial mode, toInt truncates, so 72.9 is
                // shown as 72.
                val nf: NumberFormat = NumberFormat.getNumberInstance(Locale.US)
                nf.maximumFractionDigits = 0
                nf.format(5.0 / 9.0 * (NotificationCity.temperature - 32))
            } else {
                NotificationCity.temperature.toInt()
            }
            views.setTextViewText(R.id.tv_temperature, "$temperature°")
            views.setTextViewText(R.id.tv_weather, NotificationCity.weatherText)
            val maxTemperature = if (Settings.isMetric()) {
                val nf: NumberFormat = NumberFormat.getNumberInstance(Locale.US)
                nf.maximumFractionDigits = 0
                nf.format(5.0 / 9.0 * (NotificationCity.temperatureMax - 32))
            } else {
                NotificationCity.temperatureMax.toInt()
            }
            val minTemperature = if (Settings.isMetric()) {
                val nf: NumberFormat = NumberFormat.getNumberInstance(Locale.US)
                nf.maximumFractionDigits = 0
                nf.format(5.0 / 9.0 * (NotificationCity.temperatureMin - 32))
            } else {
                NotificationCity.temperatureMin.toInt()
            }
            // Max and min use the same conversion as the current temperature, giving text such as
            // "25°/18°".
            views.setTextViewText(R.id.tv_max_min, "$maxTemperature°/$minTemperature°")
            views.setTextViewText(R.id.tv_city, NotificationCity.cityName)
            views.setTextViewText(R.id.tv_hum, "HUM:" + NotificationCity.hum + "%")
            val windDirection = NotificationCity.windDirection
            val windSpeed = NotificationCity.windSpeed
            val prefs = App.appContext.getSharedPreferences("config", Context.MODE_PRIVATE)
            // wind speed is stored in mi/h
            val speed = if (prefs.getBoolean("windSpeed", true)) {
                val mi = windSpeed ?: 0.0
                val nf: NumberFormat = NumberFormat.getNumberInstance(Locale.US)
                nf.maximumFractionDigits = 1
                nf.format(mi * 1.609344) + "km/h"
            } else {
                "$windSpeed mi/h"
            }
            views.setTextViewText(R.id.tv_wind, "Wind:$windDirection $speed")
            // Only the first two characters of the icon code choose the drawable, so "10n" and
            // "10d" both map to rain. The code needs at least two characters, otherwise substring
            // throws. updateWeatherData's "01d" fallback covers a missing icon.
            val icon = when (NotificationCity.weatherIcon.substring(0, 2)) {
                "01" -> R.drawable.ic_sunny
                "02", "03" -> R.drawable.ic_clouds
                "04" -> R.drawable.ic_yin
                "09", "10" -> R.drawable.ic_rains
                "11" -> R.drawable.ic_lightning
                "13" -> R.drawable.ic_snows
                "50" -> R.drawable.ic_fog
                else -> R.drawable.ic_sunny
            }
            views.setImageViewResource(R.id.iv_weather, icon)
        }
        return remoteViews
    }

    fun fetchWeather(lat: Double, lon: Double) {
        // Blocks the calling thread until the request, the widget refresh and the notification are
        // done. Units are requested as "imperial", which is the Fahrenheit and mi/h that
        // buildRemoteViews expects.
        runBlocking(Dispatchers.IO) {
            try {
                val onCall = WeatherUtils.getApiService().getOneCall(lat, lon, "minutely", "YOUR_API_KEY", "imperial")
                updateWeatherData(onCall)
                // Widgets are redrawn only after updateWeatherData, so they read the new values.
                withContext(Dispatchers.Main) {//切换成主线程
                    AppWidget1.refreshAll(this@WeatherService)
                    AppWidget2.refreshAll(this@WeatherService)
                    AppWidget3.refreshAll(this@WeatherService)
                    AppWidget4.updateAll(this@WeatherService)
                }
            } catch (th: Throwable) {
                // Any failure in the fetch, the data copy or the widget refresh ends the work
                // here, and no notification is shown.
                return@runBlocking
            }
            try {
                val prefs = App.appContext.getSharedPreferences("config", Context.MODE_PRIVATE)
                // The preference defaults to true. Errors while showing the notification are
                // swallowed, so the widgets still keep their update.
                if (prefs.getBoolean("notification", true)) {
                    showNotification()
                }
            } catch (th: Throwable) {

            }
        }

    }


    /**
     * Copies the fetched forecast into NotificationCity (the city name is set by whoever asks for
     * the fetch): current conditions, today's max and min, the daily list and the coordinates.
     */
    fun updateWeatherData(onCall: OnCall) {
        val current = onCall.current
        NotificationCity.temperature = current?.temp ?: 0.0
        // The first daily entry is treated as today. A missing list gives 0.0 for both max and
        // min.
        NotificationCity.temperatureMax = onCall.daily?.firstOrNull()?.temp?.max ?: 0.0
        NotificationCity.temperatureMin = onCall.daily?.firstOrNull()?.temp?.min ?: 0.0
        NotificationCity.weatherText = current?.weather?.firstOrNull()?.description ?: ""
        NotificationCity.weatherIcon = current?.weather?.firstOrNull()?.icon ?: "01d"
        NotificationCity.hum = current?.humidity ?: 0
        // Left null when absent, unlike the other fields, which fall back to zero or empty values.
        NotificationCity.windSpeed = current?.wind_speed
        NotificationCity.windDirection = UnitFormatter.formatWindDirection(current?.wind_deg ?: 0)
        NotificationCity.dailyList = onCall.daily
        NotificationCity.lat = onCall.lat
        NotificationCity.lon = onCall.lon
    }

    fun showNotification() {
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Channels only exist from Android O onward. The channel is silent, with no sound, lights
        // or vibration. Its id matches channelId below, so the notification is posted to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                packageName + "_service", packageName + "_service_name",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.description = "no sound"
            channel.setSound(null, null)
            channel.enableLights(false)
            channel.enableVibration(false)
            notificationManager.createNotificationChannel(channel)
        }
        val notificationId = 1100011
        val channelId = packageName + "_service"
        val mainIntent = Intent(this, MainView::class.java)
        val contentIntent = PendingIntent.getActivity(
            this, 0, mainIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        // Marked ongoing, so the user cannot swipe it away. Tapping it opens MainView.
        val builder =
            NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(contentIntent)
                .setCustomContentView(buildRemoteViews())//折叠
                .setCustomBigContentView(buildRemoteViews())//扩展的
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setOngoing(true)
        val notification = builder.build()
        notificationManager.notify(notificationId, notification)
        // Promotes the service to the foreground using the same id and notification that were just
        // posted.
        startForeground(notificationId, notification)
    }


    companion object {
        const val defaultIndex = 0;
        fun enqueueRefresh(context: Context, work: Intent) {
            // apply makes this refer to the WeatherService class object. Every enqueue uses the
            // same job id, which JobIntentService requires for one service class.
            WeatherService::class.java.apply {
                enqueueWork(context, this, 1100011, work)
            }
        }
    }

    override fun onHandleWork(intent: Intent) {
        val action = intent.action
        when (action) {
            "com.9698.action.NOTIFY1",
            "com.9698.action.NOTIFY2",
            "com.9698.action.NOTIFY3",
            "com.9698.action.NOTIFY4" -> {
                // The analytics event label includes the exact action received.
                MobclickAgent.onEvent(App.appContext, "Click", "WidgetNotify:$action")
                NotificationCity.appWidgetName = action
                // With no city name yet, the lookup coroutine is launched on GlobalScope and is
                // not awaited, so onHandleWork returns before it finishes. Otherwise the last
                // stored coordinates are refreshed.
                if (NotificationCity.cityName.isBlank()) {
                    GlobalScope.launch(Dispatchers.IO) {
                        CityNotificationCoroutine(
                            this@WeatherService,
                        )()
                    }
                } else {
                    fetchWeather(NotificationCity.lat, NotificationCity.lon)
                }
            }

            else -> {
                // The extra defaults to true. This branch redraws the widgets from the data
                // already stored, without fetching.
                if (intent.getBooleanExtra("ShowNotification", true)) {
                    AppWidget1.refreshAll(this);
                    AppWidget2.refreshAll(this);
                    AppWidget3.refreshAll(this);
                    AppWidget4.updateAll(this);
                    showNotification()
                } else {
                    // Drops foreground status and removes the notification. cancelAll clears every
                    // notification this app has posted, not just the one with id 1100011.
                    stopForeground(true)
                    val notificationManager =
                        getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                    notificationManager.cancelAll()

                }
            }
        }

    }
}
