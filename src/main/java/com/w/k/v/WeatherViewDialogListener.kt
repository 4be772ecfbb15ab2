/*
 * Turns a dialog button press into a WeatherView action: either adding a city by hand or asking
 * for the location again.
 */
package com.w.k.v

import android.content.DialogInterface

/**
 * action picks what runs: 0 calls toAddGeoCity, 1 calls getLocation.
 */
class WeatherViewDialogListener(val action : Int, val view : WeatherView) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // The button index `which` is ignored, so only the action fixed at construction decides
        // what runs.
        when (action) {
            0 -> {
                view.toAddGeoCity()
            }
            1 -> {
                view.getLocation()
            }
            else -> throw NullPointerException()
        }
    }
}
