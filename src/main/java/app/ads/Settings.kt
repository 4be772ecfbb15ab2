package app.ads

import android.content.Context
import android.content.SharedPreferences
import com.w.k.v.App

/**
 * Reads and writes display and notification flags in the private "config" preferences, which the
 * getter fetches again on each call. Every flag defaults to true when unset.
 */
object Settings {
    fun isMetric(): Boolean {
        val pref = preferences
        return pref.getBoolean("metric", true)
    }

    fun setMetric(metric: Boolean) {
        val pref = preferences
        // apply() writes to disk asynchronously, but isMetric sees the new value at once.
        pref.edit().putBoolean("metric", metric).apply()
    }

    fun isWindSpeed(): Boolean {
        val pref = preferences
        return pref.getBoolean("windSpeed", true)
    }

    fun is24Hour(): Boolean {
        val pref = preferences
        return pref.getBoolean("time24", true)
    }

    fun isDateFormat(): Boolean {
        val pref = preferences
        return pref.getBoolean("dateFormat", true)
    }

    fun isNotificationEnabled(): Boolean {
        val pref = preferences
        return pref.getBoolean("notification", true)
    }

    private val preferences: SharedPreferences
        private get() = App.appContext.getSharedPreferences("config", Context.MODE_PRIVATE)
}
