/*
 * Holds the radar screen's coordinates and reads them from the navigation argument bundle, failing
 * with IllegalArgumentException when either key is absent.
 */
package com.w.k.v

import android.os.Bundle
import androidx.navigation.NavArgs

data class RadarViewArgs(val lat: Float, val lon: Float) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RadarViewArgs {
            // Set before any read so the bundle unparcels with this class's loader.
            bundle.classLoader = RadarViewArgs::class.java.classLoader
            // Both coordinates are required; ActionWeatherViewToRadarView always puts them.
            if (!bundle.containsKey("lat")) {
                throw IllegalArgumentException("Required argument \"lat\" is missing and does not have an android:defaultValue")
            }
            // getFloat alone would return 0 for a missing key, which the containsKey check above
            // rules out.
            val __lat = bundle.getFloat("lat")
            if (!bundle.containsKey("lon")) {
                throw IllegalArgumentException("Required argument \"lon\" is missing and does not have an android:defaultValue")
            }
            val __lon = bundle.getFloat("lon")
            return RadarViewArgs(__lat, __lon)
        }
    }
}
