package com.w.k.v

/**
 * Ignores the position argument, so invoking it has no effect.
 */
class WeatherViewUnitIntAction() : (Int) -> Unit {
    override fun invoke(position: Int) {
    }
}
