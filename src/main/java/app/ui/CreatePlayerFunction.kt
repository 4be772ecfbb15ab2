/*
 * Builds the main screen's background video player: a holder drawing into the binding's surface
 * view, set to loop one item, with ten raw clips queued as a playlist.
 */
package app.ui

import app.ads.VideoPlayerHolder
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.jaldafen.weather.widget.R
import com.w.k.v.MainView

class CreatePlayerFunction(private val mainView: MainView) :() -> VideoPlayerHolder {
    override fun invoke(): VideoPlayerHolder {
        val videoPlayerHolder =
            VideoPlayerHolder(mainView, (mainView.mViewDataBinding).surfaceView).apply {
                player.apply {
                    // Repeats the current clip instead of advancing to the next item.
                    setRepeatMode(Player.REPEAT_MODE_ONE)
                }
            }
        // This order fixes each clip's playlist index, 0 for sunny_d up to 9 for fog, so any seek
        // by index must follow it.
        listOf(R.raw.sunny_d, R.raw.sunny_n,R.raw.cloudy_d,R.raw.cloudy_n, R.raw.yin_d,R.raw.yin_n, R.raw.rains, R.raw.lightning, R.raw.snows, R.raw.fog).forEach {
            val uri = RawResourceDataSource.buildRawResourceUri(it)
            videoPlayerHolder.player.addMediaItem(MediaItem.fromUri(uri))
        }
        return videoPlayerHolder
    }
}
