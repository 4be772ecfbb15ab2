/*
 * Builds a new TrendingAdapter each time it is invoked.
 */
package com.w.k.v

import com.w.k.v.a.TrendingAdapter

class WeatherViewTrendingAdapterFactory : () -> TrendingAdapter
{
    override fun invoke() = TrendingAdapter()
}
