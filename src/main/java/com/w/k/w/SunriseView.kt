package com.w.k.w

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.ads.UnitFormatter
import com.jaldafen.weather.widget.R
import java.util.Date
import kotlin.math.cos
import kotlin.math.sin

/**
 * Half-ellipse from sunrise (left) to sunset (right) with the sun drawn where it stands now; the
 * two times below it are shown in the city's time zone.
 */
class SunriseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
        color = Color.GRAY
        pathEffect = DashPathEffect(floatArrayOf(4 * density, 4 * density), 0f)
    }
    private val sunPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFFFB300.toInt() }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        textSize = 12 * density
    }

    // 0 at sunrise, 1 at sunset; before sunrise and after sunset the sun rests on the horizon
    private var progress = 0f
    private var sunriseText = ""
    private var sunsetText = ""

    fun updateTimes(nowMs: Long, sunriseMs: Long, sunsetMs: Long, moonriseMs: Long, moonsetMs: Long, timeZone: String) {
        // Fraction of daylight gone, e.g. sunrise 06:00, sunset 18:00, now 15:00 gives 0.75. A
        // sunset not after sunrise gives 0, which also avoids dividing by zero or a negative span.
        progress = if (sunsetMs > sunriseMs) ((nowMs - sunriseMs).toFloat() / (sunsetMs - sunriseMs)).coerceIn(0f, 1f) else 0f
        sunriseText = context.getString(R.string.sunrise) + " " + UnitFormatter.formatTime(Date(sunriseMs), timeZone)
        sunsetText = context.getString(R.string.sunset) + " " + UnitFormatter.formatTime(Date(sunsetMs), timeZone)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = 8 * density
        // Two text lines' height stays free below the horizon for the sunrise and sunset times.
        val horizon = height - textPaint.textSize * 2
        // Below this size the sun's circle could not fit above the horizon, so only the background
        // is drawn.
        if (horizon <= radius * 2 || width <= radius * 4) return
        // The oval is centred on the horizon, so its upper half is the day's path
        val oval = RectF(radius, radius, width - radius, 2 * horizon - radius)
        canvas.drawArc(oval, 180f, 180f, false, arcPaint)
        canvas.drawLine(0f, horizon, width.toFloat(), horizon, arcPaint)
        // Progress 0 gives π (left end, cos = -1), 0.5 gives 1.5π (top, sin = -1 since y grows
        // downward), and 1 gives 2π (right end).
        val angle = Math.PI * (1 + progress)
        canvas.drawCircle(
            (oval.centerX() + oval.width() / 2 * cos(angle)).toFloat(),
            (oval.centerY() + oval.height() / 2 * sin(angle)).toFloat(),
            radius,
            sunPaint
        )
        // Lifting the baseline by the descent keeps descenders inside the view.
        val baseline = height - textPaint.descent()
        textPaint.textAlign = Paint.Align.LEFT
        canvas.drawText(sunriseText, 0f, baseline, textPaint)
        // The alignment is shared paint state and is set before each text, so the next frame's
        // sunrise text does not inherit RIGHT.
        textPaint.textAlign = Paint.Align.RIGHT
        canvas.drawText(sunsetText, width.toFloat(), baseline, textPaint)
    }
}
