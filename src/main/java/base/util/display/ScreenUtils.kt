package base.util.display

import android.content.res.Resources

/**
 * Reads system display metrics, so it needs no Context.
 */
object ScreenUtils {
    /** Screen width in px. */
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
}
