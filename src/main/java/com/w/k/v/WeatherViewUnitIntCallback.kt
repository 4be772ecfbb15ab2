package com.w.k.v

/**
 * Ignores the index argument, so invoking it has no effect.
 */
class WeatherViewUnitIntCallback() : (Int) -> Unit {
    override fun invoke(index: Int) {}
}
