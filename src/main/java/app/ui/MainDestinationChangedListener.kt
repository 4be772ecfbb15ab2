/*
 * Reacts to each navigation change on the main screen, showing the toolbar and the background
 * video according to the destination reached.
 */
package app.ui

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.jaldafen.weather.widget.R
import com.w.k.v.MainView

class MainDestinationChangedListener(private val mainView: MainView) :NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController,
        destination: NavDestination,
        arguments: Bundle?) {
        // Any destination whose label ends in "dialog" counts as a dialog; one with no label does
        // not.
        val isDialog = destination.label?.endsWith("dialog") ?: false
        val destId = destination.id
        // Hidden on the weather and search views and on every dialog, shown everywhere else.
        mainView.mViewDataBinding.toolbar.isVisible = destId != R.id.weatherView && destId != R.id.searchView && !isDialog

        // Video plays on the weather view only once a non-blank title exists, and always on the
        // score dialog; elsewhere the cover hides it and playback pauses.
        if ((destId == R.id.weatherView && mainView.title.isNotBlank()) || destId == R.id.scoreDialog) {
            if (!mainView.videoPlayer.player.playWhenReady) {
                mainView.videoPlayer.player.playWhenReady = true
            }
            mainView.mViewDataBinding.mainCover.isVisible = false
        } else {
            mainView.mViewDataBinding.mainCover.isVisible = true
            if (mainView.videoPlayer.player.playWhenReady) {
                mainView.videoPlayer.player.playWhenReady = false
            }
        }
    }

}
