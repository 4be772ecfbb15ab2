/*
 * Gives a fragment its host activity's ViewModelStore, so fragments share activity-scoped view
 * models.
 */
package com.w.k.v

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class WeatherViewActivityStoreProvider(private val fragment : Fragment) : () -> ViewModelStore
{
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
