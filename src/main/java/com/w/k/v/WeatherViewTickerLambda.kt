package com.w.k.v

import c.a.d2.d_2

import com.google.android.gms.internal.ads.zzefk

class WeatherViewTickerLambda() {
    suspend operator fun invoke(collector : d_2<Int>){
        // Emits 3, 2, 1 in that order, so the final value the collector receives is 1.
        for (i in 3 downTo 1) {
            zzefk.Z(1000)
            collector.emit(i)
        }
    }
}
