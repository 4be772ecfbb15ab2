/*
 * Returns the navigation controller of the nav host fragment, which it looks up in the main view's
 * fragment manager.
 */
package app.ui

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.jaldafen.weather.widget.R
import com.w.k.v.MainView

class NavControllerProvider(private val mainView: MainView) : () -> NavController {
    override fun invoke(): NavController {
        // The cast throws if that id has no fragment or holds another type.
        val fragment = mainView.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return fragment.navController
    }
}
