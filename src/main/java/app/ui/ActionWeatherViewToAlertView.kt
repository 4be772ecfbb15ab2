/*
 * Navigation action from the weather screen to the alert list, passing the time zone and every
 * alert in one Bundle.
 */
package app.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jaldafen.weather.widget.R
import com.w.k.m.Alert

data class ActionWeatherViewToAlertView(
        val timeZone: String,
        val alertList: Array<Alert>
) : NavDirections {
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("timeZone", timeZone)
        // Accepted because Alert is Parcelable, so the receiver reads "alertList" back as a
        // Parcelable array.
        result.putParcelableArray("alertList", alertList)
        return result
    }

    override val actionId: Int get() {
        return R.id.action_weatherView_to_alertView
    }
}
