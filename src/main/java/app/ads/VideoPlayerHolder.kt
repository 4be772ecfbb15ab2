package app.ads

import android.content.Context
import android.view.SurfaceView
import com.google.android.exoplayer2.ExoPlayer

/**
 * Builds an ExoPlayer on construction, attaches the optional SurfaceView for video output and
 * prepares the player; no media item is set here.
 */
@Suppress("unused")
class VideoPlayerHolder(private val context: Context, private val surfaceView: SurfaceView?) {

    var player: ExoPlayer = ExoPlayer.Builder(context).build()

    init {
        if (surfaceView != null) {
            player.setVideoSurfaceView(surfaceView)
        }

        player.prepare()
    }

}
