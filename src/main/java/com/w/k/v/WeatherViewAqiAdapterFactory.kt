/*
 * Builds a new AqiAdapter each time it is invoked.
 */
package com.w.k.v

import com.w.k.v.a.AqiAdapter

class WeatherViewAqiAdapterFactory : () -> AqiAdapter
{
    override fun invoke() = AqiAdapter()
}
