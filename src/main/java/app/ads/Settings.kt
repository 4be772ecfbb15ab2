package app.ads

import android.content.Context
import android.content.SharedPreferences
import com.w.k.v.App

/**
 * Every setting is read from the "config" preferences on each access, so changes show up at once.
 */
object Settings {
    var isMetric: Boolean
        get() {
            val pref = preferences
            // An unset value counts as true, so each option defaults to on.
            return pref.getBoolean("metric", true)
        }
        set(metric) {
            val pref = preferences
            // apply() writes in the background, but reads in this process see the new value at
            // once.
            pref.edit().putBoolean("metric", metric).apply()
        }

    val isWindSpeed: Boolean
        get() {
            val pref = preferences
            return pref.getBoolean("windSpeed", true)
        }

    val is24Hour: Boolean
        get() {
            val pref = preferences
            return pref.getBoolean("time24", true)
        }

    val isDateFormat: Boolean
        get() {
            val pref = preferences
            return pref.getBoolean("dateFormat", true)
        }

    val isNotificationEnabled: Boolean
        get() {
            val pref = preferences
            return pref.getBoolean("notification", true)
        }

    private val preferences: SharedPreferences
        private get() = App.appContext.getSharedPreferences("config", Context.MODE_PRIVATE)
}
