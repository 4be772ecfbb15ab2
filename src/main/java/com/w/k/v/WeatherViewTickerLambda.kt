package com.w.k.v

import com.google.android.gms.internal.ads.zzefk
import kotlinx.coroutines.flow.FlowCollector

class WeatherViewTickerLambda() {
    suspend operator fun invoke(collector : FlowCollector<Int>){
        // Emits 3, 2, 1 in that order, so the final value the collector receives is 1.
        for (i in 3 downTo 1) {
            zzefk.Z(1000)
            collector.emit(i)
        }
    }
}
