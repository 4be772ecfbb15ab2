package app.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jaldafen.weather.widget.R

/**
 * Directions to the search screen; localCity defaults to false.
 */
data class ActionWeatherViewToSearchView(
        val localCity: Boolean=false
) : NavDirections {
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("localCity", localCity)
        return result
    }

    override fun getActionId(): Int {
        return R.id.action_weatherView_to_searchView
    }
}
