/*
 * Draws one day's column of a temperature chart: a high point, an optional low point and their
 * labels, placed between a shared maximum and minimum. The constructors read the XML attributes
 * once, and updatePaints turns them into Paint settings. updatePaints runs only from the
 * constructors, so later changes to the public colour and width fields do not reach the paints.
 * setTemperatures stores the values, converted to Celsius when the unit is "°" and metric is on,
 * and onDraw maps them to y positions. Mode 0 draws a rounded bar from high to low; other modes
 * draw points with half-lines toward the previous and next day.
 */
package com.w.k.w

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.ads.Settings
import com.jaldafen.weather.widget.R
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.roundToInt

class LineChartView : View {

    constructor(context: Context) : super(context) {
        updatePaints()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        readAttributes(context, attrs)
        updatePaints()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        readAttributes(context, attrs)
        updatePaints()
    }

    // target 0 converts Fahrenheit to Celsius, anything else Celsius to Fahrenheit
    fun convertTemp(temp: Float, target: Int): Float {
        val converted = if (target == 0) (temp - 32) / 1.8f else temp * 1.8f + 32
        // The result is rounded to one decimal through a US formatter, whose "." separator
        // toFloatOrNull can parse. For example, 70°F gives 21.111… and comes back as 21.1, and
        // target 1 turns 20 into 68.
        return try {
            val nf = NumberFormat.getNumberInstance(Locale.US).apply {
                maximumFractionDigits = 1
            }
            nf.format(converted).toFloatOrNull() ?: 0f
        } catch (_: NumberFormatException) {
            0f
        }
    }

    /**
     * 0 selects the bar drawing and any other value the point-and-line drawing. Dashes and
     * strokeWidth are applied only when the value is exactly 1.
     */
    var mode = 0
    /**
     * The scaled fields hold temperatures in the display unit; the low and neighbour fields may
     * carry the -1000 sentinel.
     */
    private var scaledMax = 0f
    private var scaledMin = 0f
    private var scaledHigh = 0f
    private var scaledLow = 0f
    private var scaledPreHigh = 0f
    private var scaledPreLow = 0f
    private var scaledNextHigh = 0f
    private var scaledNextLow = 0f
    /**
     * 1 makes the matching line dashed in mode 1; any other value keeps it solid.
     */
    var dashHighLine = 0
    var dashLowLine = 0
    var textColor = Color.WHITE
    var highLineColor = Color.YELLOW
    var lowLineColor = Color.BLUE
    var highCircleColor = Color.YELLOW
    var lowCircleColor = Color.BLUE
    private val density = resources.displayMetrics.density
    /**
     * The default is 12 dp converted to pixels and truncated to an integer.
     */
    var textSize = (12 * density).toInt()
    /**
     * padding and circleRadius are raw pixels and are not scaled by density.
     */
    private val padding = 10
    /**
     * In mode 0, onDraw overwrites this with 20, and the new value stays for later draws.
     */
    var circleRadius = 5f
    private val highCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val highLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val lowCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val lowLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var dashEffect = DashPathEffect(floatArrayOf(5f, 5f), 0f)
    var strokeWidth = 3f
    var unit = ""

    /**
     * Both lines start with a 50-pixel corner effect. In mode 1, a dash flag replaces that effect
     * with dashEffect for its line. Outside mode 1 the line paints keep the default width unless
     * onDraw sets one.
     */
    private fun updatePaints() {
        highCirclePaint.color = highCircleColor
        highLinePaint.color = highLineColor
        val corner = CornerPathEffect(50f)
        highLinePaint.pathEffect = corner
        lowCirclePaint.color = lowCircleColor
        lowLinePaint.color = lowLineColor
        lowLinePaint.pathEffect = corner
        textPaint.color = textColor
        textPaint.textSize = textSize.toFloat()
        if (mode == 1) {
            if (dashHighLine == 1) {
                highLinePaint.pathEffect = dashEffect
            }
            if (dashLowLine == 1) {
                lowLinePaint.pathEffect = dashEffect
            }
            highLinePaint.strokeWidth = strokeWidth
            lowLinePaint.strokeWidth = strokeWidth
        }
    }

    private fun readAttributes(context: Context, attrs: AttributeSet) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.LineChartView)
        // Circle colours default to the matching line colours.
        textColor = array.getColor(R.styleable.LineChartView_valueTextColor, Color.WHITE)
        mode = array.getInt(R.styleable.LineChartView_chartMode, 0)
        highLineColor = array.getColor(R.styleable.LineChartView_highLineColor, Color.YELLOW)
        lowLineColor = array.getColor(R.styleable.LineChartView_lowLineColor, Color.BLUE)
        // The line colours are read before this step so they are available as the circle defaults.
        highCircleColor = array.getColor(R.styleable.LineChartView_highCircleColor, highLineColor)
        lowCircleColor = array.getColor(R.styleable.LineChartView_lowCircleColor, lowLineColor)
        textSize = array.getDimension(R.styleable.LineChartView_valueTextSize, 12 * density).toInt()
        dashHighLine = array.getInt(R.styleable.LineChartView_highLineDash, 0)
        dashLowLine = array.getInt(R.styleable.LineChartView_lowLineDash, 0)
        // The width is read as an integer attribute, so fractional widths cannot be set.
        strokeWidth = array.getInt(R.styleable.LineChartView_lineWidth, 3).toFloat()
        // A missing unit leaves the labels without one, which also disables metric conversion.
        unit = array.getString(R.styleable.LineChartView_valueUnit) ?: ""
        array.recycle()
    }

    // -1000 marks a value that is absent
    fun setTemperatures(maxTemp: Float, minTemp: Float, highTemp: Float, preHighTemp: Float = -1000f, nextHighTemp: Float = -1000f, lowTemp: Float = -1000f, preLowTemp: Float = -1000f, nextLowTemp: Float = -1000f) {
        // maxTemp and minTemp fix the vertical scale, so neighbouring views' half-lines meet only
        // when every view gets the same pair. Nothing here requests a redraw.
        var isMetric = Settings.isMetric()
        // Any unit other than "°" keeps the values as given.
        if (unit != "°") { isMetric = false }
        scaledMax = if (isMetric) convertTemp(maxTemp, 0) else maxTemp
        scaledMin = if (isMetric) convertTemp(minTemp, 0) else minTemp
        scaledHigh = if (isMetric) convertTemp(highTemp, 0) else highTemp
        // The sentinel is skipped before conversion so it survives: converting -1000 would give
        // about -573.3, and the absent checks in onDraw would no longer match. The max, min and
        // high values have no sentinel and are always converted in metric.
        scaledLow = if (lowTemp != -1000f && isMetric) convertTemp(lowTemp, 0) else lowTemp
        scaledPreHigh = if (preHighTemp != -1000f && isMetric) convertTemp(preHighTemp, 0) else preHighTemp
        scaledPreLow = if (preLowTemp != -1000f && isMetric) convertTemp(preLowTemp, 0) else preLowTemp
        scaledNextHigh = if (nextHighTemp != -1000f && isMetric) convertTemp(nextHighTemp, 0) else nextHighTemp
        scaledNextLow = if (nextLowTemp != -1000f && isMetric) convertTemp(nextLowTemp, 0) else nextLowTemp
    }

    override fun onDraw(canvas: Canvas) {
        if (canvas != null) {
            // Example: a height of 300 and textSize 36 leave 300 − 72 − 20 − 10 = 198 pixels. With
            // max 30 and min 10 the scale is 9.9 per degree, so a high of 25 lands at y 49.5 and a
            // low of 15 at 148.5.
            val availableHeight = canvas.height - textSize * 2 - padding * 2 - 10
            val range = scaledMax - scaledMin
            // A zero or negative range falls back to one pixel per degree instead of dividing by
            // zero.
            val scale = if (range > 0) availableHeight / range else 1f
            // Warmer values get smaller y, since canvas y grows downward.
            val highY = availableHeight - (scaledHigh - scaledMin) * scale
            val lowY = availableHeight - (scaledLow - scaledMin) * scale
            val centerX = (canvas.width / 2).toFloat()
            val highText = "${scaledHigh.roundToInt()}$unit"
            val labelWidth = textPaint.measureText(highText)
            // The label goes above the high point when it is above the low one, otherwise further
            // down by a text line.
            canvas.drawText(highText, centerX - labelWidth / 2, if (scaledHigh > scaledLow) highY + textSize else highY + circleRadius + padding + textSize, textPaint)
            // Points are shifted down by top plus circleRadius, which leaves room for a label
            // above the highest point.
            val top = (textSize + padding).toFloat()

            if (mode == 0) {
                // A line as wide as the circle's diameter, capped by two circles, forms the
                // rounded bar between high and low.
                circleRadius = 20f
                highLinePaint.strokeWidth = 2 * circleRadius
                canvas.drawLine(centerX, top + circleRadius + highY, centerX, top + circleRadius + lowY - circleRadius, highLinePaint)
                canvas.drawCircle(centerX, top + circleRadius + highY, circleRadius, highCirclePaint)
                canvas.drawCircle(centerX, top + circleRadius + lowY - circleRadius, circleRadius, highCirclePaint)
            } else {
                // Lines to the neighbours end halfway between the two points
                if (scaledPreHigh != -1000f) {
                    val preY = availableHeight - (scaledPreHigh - scaledMin) * scale
                    // Both branches give the midpoint (preY + highY) / 2; for example, 80 and 40
                    // give 60.
                    val start = if (preY > highY) highY + (preY - highY) / 2 else preY + (highY - preY) / 2
                    canvas.drawLine(0f, top + circleRadius + start, centerX, top + circleRadius + highY, highLinePaint)
                }
                if (scaledNextHigh != -1000f) {
                    val nextY = availableHeight - (scaledNextHigh - scaledMin) * scale
                    val end = if (nextY > highY) highY + (nextY - highY) / 2 else nextY + (highY - nextY) / 2
                    canvas.drawLine(centerX, top + circleRadius + highY, canvas.width.toFloat(), top + circleRadius + end, highLinePaint)
                }
                // Low points sit circleRadius higher than a high point at the same y, and their
                // lines are shifted by the same amount so they meet the low circle.
                if (scaledLow != -1000f) {
                    if (scaledPreLow != -1000f) {
                        val preY = availableHeight - (scaledPreLow - scaledMin) * scale
                        val start = if (preY > lowY) lowY + (preY - lowY) / 2 else preY + (lowY - preY) / 2
                        canvas.drawLine(0f, top + circleRadius + start - circleRadius, centerX, top + circleRadius + lowY - circleRadius, lowLinePaint)
                    }
                    if (scaledNextLow != -1000f) {
                        val nextY = availableHeight - (scaledNextLow - scaledMin) * scale
                        val end = if (nextY > lowY) lowY + (nextY - lowY) / 2 else nextY + (lowY - nextY) / 2
                        canvas.drawLine(centerX, top + circleRadius + lowY - circleRadius, canvas.width.toFloat(), top + circleRadius + end - circleRadius, lowLinePaint)
                    }
                    // The circles are drawn after the lines so they cover the line ends.
                    canvas.drawCircle(centerX, top + circleRadius + lowY - circleRadius, circleRadius, lowCirclePaint)
                }
                canvas.drawCircle(centerX, top + circleRadius + highY, circleRadius, highCirclePaint)
            }

            if (scaledLow != -1000f) {
                val lowText = "${scaledLow.roundToInt()}$unit"
                val textX = centerX - textPaint.measureText(lowText) / 2
                // The low label goes below its circle when low is under high; otherwise it is
                // placed just above lowY.
                val textY = if (scaledLow < scaledHigh) top + circleRadius + lowY + textSize else textSize + lowY - padding
                canvas.drawText(lowText, textX, textY, textPaint)
            }
        }
        super.onDraw(canvas)
    }
}
