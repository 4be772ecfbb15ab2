package com.w.k.v

import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import app.ads.AdManager
import app.ads.VideoPlayerHolder
import app.ui.CreatePlayerFunction
import app.ui.MainDestinationChangedListener
import app.ui.NavControllerProvider
import com.jaldafen.weather.widget.R
import com.w.k.databinding.ViewMainBinding
import com.zaltario.BaseActivity

/**
 * Launcher activity: toolbar, navigation host, background video and the loading/retry overlay.
 */
class MainView : BaseActivity<ViewMainBinding>() {

    val videoPlayer: VideoPlayerHolder by lazy(CreatePlayerFunction(this))

    private val navController by lazy(NavControllerProvider(this))

    private val destinationListener by lazy { MainDestinationChangedListener(this) }

    override fun getLayoutId(): Int = R.layout.view_main

    override fun initUI() {
        // Lets layout click bindings such as retryLocation reach this activity.
        mViewDataBinding.setMainView(this)
        // Needed for setActionBarTitle; the toolbar itself is shown or hidden per destination.
        setSupportActionBar(mViewDataBinding.toolbar)
        navController.addOnDestinationChangedListener(destinationListener)
        // An empty id makes AdManager use its default interstitial unit.
        AdManager.loadAd(this, "")
    }

    /**
     * Picks the background clip for an OWM icon code (clip order of CreatePlayerFunction) and lets
     * the destination listener start it now that the title names the city.
     */
    fun playWeather(icon: String) {
        // An icon code is two digits plus d or n. For example, "04n" gives clip 4 and then index 5
        // below. An empty or unknown code gives 0.
        val clip = when (icon.take(2)) {
            "02", "03" -> 2
            "04" -> 4
            "09", "10" -> 6
            "11" -> 7
            "13" -> 8
            "50" -> 9
            else -> 0
        }
        // Sunny, cloudy and overcast have a night clip right after the day one.
        val index = if (clip < 6 && icon.endsWith("n")) clip + 1 else clip
        // Seeking only on a change keeps a playing clip from restarting.
        if (videoPlayer.player.currentMediaItemIndex != index) {
            videoPlayer.player.seekTo(index, 0)
        }
        // Nothing happens while the graph has no current destination.
        navController.currentDestination?.let { destinationListener.onDestinationChanged(navController, it, null) }
    }

    /**
     * Retry button: shows the loading image again and restarts locating on the weather screen.
     */
    fun retryLocation(view: View) {
        mViewDataBinding.retryButton.isVisible = false
        mViewDataBinding.loadingImage.isVisible = true
        // The cast throws if the container holds no NavHostFragment. On any screen other than
        // WeatherView, only the overlay changes.
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        (host.childFragmentManager.primaryNavigationFragment as? WeatherView)?.getLocation()
    }
}
