package app.ads

import android.content.Context
import android.view.SurfaceHolder
import android.view.SurfaceView
import b.f.b.a.f1
import b.f.b.a.m2.c0
import b.f.b.a.n2.s
import b.f.b.a.r0
import b.f.b.a.t1
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView

@Suppress("unused")
class VideoPlayerHolder(private val context: Context, private val surfaceView: SurfaceView?) {

    /**
     * The player is built on construction, before any surface is attached.
     */
    var player: t1 = t1.b_2(context).build()

    init {
        // A null view skips surface setup and the player is only prepared.
        if (surfaceView != null) {
            player.y()
            when (surfaceView) {
                is s -> {
                    player.s()
                    player.w(surfaceView)
                    player.u(surfaceView.holder)
                }
                is SphericalGLSurfaceView -> {
                    player.s()
                    player.x_2 = surfaceView
                    player.e.o(player.g).let {
                        it.f(10000)
                        it.e(player.x_2)
                        it.d()
                    }

                    player.x_2.addVideoSurfaceListener(player.f)
                    player.w(player.x_2.videoSurface)
                    player.u(surfaceView.holder)
                }
                else -> {
                    // For a plain view, a missing holder or an invalid surface clears the output
                    // and reports size 0 by 0.
                    val holder: SurfaceHolder? = surfaceView.holder
                    player.y()
                    if (holder == null) {
                        player.y()
                        player.s()
                        player.w(null)
                        player.r(0, 0)
                    } else {
                        player.s()
                        player.y = true
                        player.w = holder
                        // The holder callback tracks later surface changes; the current surface is
                        // used now only if it is already valid.
                        holder.addCallback(player.f)
                        val surface = holder.surface
                        if (surface != null && surface.isValid) {
                            player.w(surface)
                            val surfaceFrame = holder.surfaceFrame
                            player.r(surfaceFrame.width(), surfaceFrame.height())
                        } else {
                            player.w(null)
                            player.r(0, 0)
                        }
                    }
                }
            }
        }

        player.let {
            it.y()
            val playbackState = it.d()
            val playWhenReady = it.o_2.e(playbackState, 2)
            // Playback state and play-when-ready are recomputed before preparation.
            it.x(playbackState, playWhenReady, t1.q(playbackState, playWhenReady))

            // prepare the player when it is idle
            val internalPlayer: r0 = it.e
            val playbackInfo: f1 = internalPlayer.A
            // Preparation happens only in state 1; an empty timeline moves to state 4, otherwise
            // to 2.
            if (playbackInfo.f == 1) {
                val clearedInfo: f1 = playbackInfo.e(null)
                val preparingInfo: f1 = clearedInfo.f(if (clearedInfo.b_4.q()) 4 else 2)
                // The counter goes up before the internal prepare call.
                internalPlayer.t++
                ((internalPlayer.h.g as c0).a(0) as c0.b_2).b()
                internalPlayer.z(preparingInfo, 1, 1, false, false, 5, -9223372036854775807L, -1)
            }
        }

    }

}
