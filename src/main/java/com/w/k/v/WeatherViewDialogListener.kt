package com.w.k.v

import android.content.DialogInterface

/**
 * which picks the action: 0 calls toAddGeoCity, 1 calls getLocation; view must be a WeatherView or
 * the cast throws.
 */
class WeatherViewDialogListener(val which : Int, val view : Any) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        when (which) {
            0 -> {
                (view as WeatherView).toAddGeoCity()
            }
            1 -> {
                (view as WeatherView).getLocation()
            }
            else -> throw NullPointerException()
        }
    }
}
