/*
 * Navigation action that opens the radar view at a point, storing latitude and longitude as floats
 * under "lat" and "lon".
 */
package app.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jaldafen.weather.widget.R

data class ActionWeatherViewToRadarView(
        val lat: Float,
        val lon: Float
) : NavDirections {
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putFloat("lat", lat)
        result.putFloat("lon", lon)
        return result
    }

    override val actionId: Int get() {
        return R.id.action_weatherView_to_radarView
    }
}
