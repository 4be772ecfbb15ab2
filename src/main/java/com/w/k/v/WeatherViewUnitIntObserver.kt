package com.w.k.v

/**
 * Ignores the ad result code, so invoking it has no effect.
 */
class WeatherViewUnitIntObserver() : (Int) -> Unit {
    override fun invoke(resultCode: Int) {
    }
}
