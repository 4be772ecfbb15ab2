package com.w.k.v

/**
 * Ignores its argument, so invoking it has no effect.
 */
class WeatherViewUnitIntObserver() : (Int) -> Unit {
    override fun invoke(i: Int) {
    }
}
