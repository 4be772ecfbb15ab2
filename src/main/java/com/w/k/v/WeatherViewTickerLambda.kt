/*
 * Emits a countdown of 3, 2, 1, waiting one second before each value, so it takes about three
 * seconds in all.
 */
package com.w.k.v

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class WeatherViewTickerLambda() {
    suspend operator fun invoke(collector : FlowCollector<Int>){
        for (i in 3 downTo 1) {
            delay(1000)
            collector.emit(i)
        }
    }
}
