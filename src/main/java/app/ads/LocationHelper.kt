/*
 * Creates one shared instance that picks an enabled location provider, preferring network over
 * GPS. It seeds lastLocation from that provider's last known fix and then keeps it current through
 * hourly updates. Setup runs once, from init, and getInstance's lock ensures only one instance
 * registers. If no provider is enabled or coarse permission is not granted, nothing is registered
 * and lastLocation stays null.
 */
package app.ads

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.text.format.DateUtils
import androidx.core.content.ContextCompat
import com.w.k.v.App

class LocationHelper private constructor() {
    private lateinit var locationManager: LocationManager
    var lastLocation: Location? = null
        private set

    private fun setUp() {
        locationManager =
            App.appContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val providers: List<String> = locationManager.getProviders(true)
        val locationProvider: String = when {
            providers.contains(LocationManager.NETWORK_PROVIDER) -> {
                LocationManager.NETWORK_PROVIDER
            }
            providers.contains(LocationManager.GPS_PROVIDER) -> {
                LocationManager.GPS_PROVIDER
            }
            else -> {
                // no location provider is enabled
                return
            }
        }
        // Whatever the API level, the inner check below still requires ACCESS_COARSE_LOCATION
        // before any location call is made.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
            ContextCompat.checkSelfPermission(
                App.appContext,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            if (ContextCompat.checkSelfPermission(
                    App.appContext, Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                val location = locationManager.getLastKnownLocation(locationProvider)

                // A null last-known fix leaves lastLocation as it was.
                if (location != null) {
                    lastLocation = location
                }
                // A minimum time of one hour with a distance of 0 means updates are limited by
                // time only.
                locationManager.requestLocationUpdates(
                    locationProvider,
                    DateUtils.HOUR_IN_MILLIS,
                    0f,
                    listener
                )
            }
        }
    }

    private val listener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            lastLocation = location
        }

        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {}
        override fun onProviderEnabled(provider: String) {}
        override fun onProviderDisabled(provider: String) {}
    }

    companion object {
        @Volatile
        private var instance: LocationHelper? = null

        fun getInstance() =
            instance ?: synchronized(this) {
                instance ?: LocationHelper().also { instance = it }
            }
    }

    /**
     * Declared after the listener property, so listener is already initialized when setUp passes
     * it to requestLocationUpdates.
     */
    init {
        setUp()
    }
}
