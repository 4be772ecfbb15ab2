/*
 * Navigation action that opens the search view; localCity, false unless given, travels in the
 * Bundle under "localCity".
 */
package app.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jaldafen.weather.widget.R

data class ActionWeatherViewToSearchView(
        val localCity: Boolean=false
) : NavDirections {
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putBoolean("localCity", localCity)
        return result
    }

    override val actionId: Int get() {
        return R.id.action_weatherView_to_searchView
    }
}
