/*
 * Handles each ticker value by reading the last known device location. If a location exists, it
 * stops collecting and loads the city for those coordinates. If not, and there are no saved cities
 * and the value is 1, it shows a dialog that cannot be cancelled and offers manual entry or a
 * retry. If there are saved cities, it refreshes the first one instead.
 */
package com.w.k.v

import androidx.appcompat.app.AlertDialog

import app.ads.LocationHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

import com.jaldafen.weather.widget.R

class WeatherViewLocationCollector(private val scope : CoroutineScope, private val view : WeatherView) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        val location = LocationHelper.getInstance().lastLocation
        if (location != null) {
            // Cancel the collecting scope once a location is known
            scope.cancel()
            view.mViewModel.loadCityByLocation(location.latitude, location.longitude)
        } else {
            // With the ticker counting 3, 2, 1, the dialog can only appear on the last tick, and
            // earlier ticks with no cities do nothing.
            if (view.mViewModel.cities.size == 0 && value == 1) {
                AlertDialog
                        .Builder(view.mActivity)
                        .setTitle(R.string.loc_fail)
                        .setMessage(R.string.check_loc)
                        .setNegativeButton(R.string.add_manual, WeatherViewDialogListener(0, view))
                        .setNeutralButton(R.string.opened, WeatherViewDialogListener(1, view))
                        .setCancelable(false)
                        .show()
            } else if (view.mViewModel.cities.size > 0) {
                // This runs on every tick that has no location, so the first city can be refreshed
                // up to three times.
                val city = view.mViewModel.cities[0]
                view.refreshWeather(city)
            }
        }
    }
}
