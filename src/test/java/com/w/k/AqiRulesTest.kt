/*
 * Checks how an AQI string becomes a level text, a number and a colour on CurrentView, and how
 * AqiAdapter tints each pollutant tile. The first test puts one city into the host's WeatherVM and
 * attaches a fresh CurrentView each time, so the screen reads that city anew. The second lays out
 * the adapter and compares each tile's colour filter with an entry of AqiUtils.getAqiColors().
 */
package com.w.k

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.ads.AqiUtils
import com.jaldafen.weather.widget.R
import com.w.k.m.City
import com.w.k.m.aqi.AqiData
import com.w.k.m.aqi.AqiItem
import com.w.k.v.CurrentView
import com.w.k.v.a.AqiAdapter
import com.w.k.v.vm.WeatherVM
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** AQI level shown by CurrentView, and the pollutant tile colours of AqiAdapter. */
@RunWith(RobolectricTestRunner::class)
class AqiRulesTest {

    @Test
    fun aqiBandsPickTheLevelTextAndDashShowsNoLevel() {
        val host = Robolectric.buildActivity(RuleHost::class.java).setup().get()
        val vm = ViewModelProvider(host)[WeatherVM::class.java]
        val texts = host.resources.getStringArray(R.array.aqiDescription)
        fun show(aqi: String): CurrentView {
            // Replacing the city list on the activity-scoped WeatherVM before committing the
            // fragment lets the new CurrentView read this value.
            vm.cities = mutableListOf(City(key = "k", aqiData = AqiData(aqi, null, null)))
            return CurrentView().also { host.supportFragmentManager.beginTransaction().replace(android.R.id.content, it).commitNow() }
        }
        // upper and lower edges of the six US-EPA bands
        listOf("50" to 0, "51" to 1, "150" to 2, "151" to 3, "300" to 4, "301" to 5).forEach { (aqi, level) ->
            show(aqi).mViewDataBinding.run {
                assertEquals(aqi, texts[level], tvAirQualityContent.text.toString())
                assertEquals(aqi, tvPollutionNum.text.toString())
                assertTrue(tvPollutionNum.isVisible)
                // The number takes the colour of the arc's finished stroke, so both follow the
                // band.
                assertEquals(arcProgress.finishedStrokeColor, tvPollutionNum.currentTextColor)
            }
        }
        // A dash gives no band: the number is hidden, the level text is empty and the AQI label
        // repeats the pollution label.
        show("-").mViewDataBinding.run {
            assertFalse(tvPollutionNum.isVisible)
            assertEquals("", tvAirQualityContent.text.toString())
            assertEquals(tvPollution.text.toString(), tvAqi.text.toString())
        }
    }

    @Test
    fun pollutantTileColourFollowsItsPositionsThresholds() {
        val c = AqiUtils.getAqiColors()
        // position to (value, expected colour band)
        val cases = listOf(50f to 0, 51f to 1, 700f to 2, 1201f to 4, 650f to 2, 801f to 5, 35f to 2)
        // Position matters: 700 at position 2 and 650 at position 4 both give band 2, and 35 at
        // position 6 also gives band 2, so each position has its own thresholds.
        val rv = laidOut(AqiAdapter().apply { setList(cases.mapIndexed { i, (v, _) -> AqiItem("p$i", v) }) })
        cases.forEachIndexed { i, (_, band) ->
            assertEquals("tile $i", PorterDuffColorFilter(c[band], PorterDuff.Mode.SRC_ATOP), rv.at(i).findViewById<ImageView>(R.id.iv_bg).colorFilter)
        }
    }
}
