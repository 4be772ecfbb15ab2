/*
 * Navigation action that opens the score dialog; fromMenu, false unless given, travels in the
 * Bundle under "fromMenu".
 */
package app.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jaldafen.weather.widget.R

data class ActionWeatherViewToScoreDialog(
        val fromMenu: Boolean=false
) : NavDirections {
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putBoolean("fromMenu", fromMenu)
        return result
    }

    override val actionId: Int get() {
        return R.id.action_weatherView_to_scoreDialog
    }
}
