/*
 * Gives a fragment its host activity's default ViewModel factory, so view models are scoped to the
 * activity.
 */
package com.w.k.v

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class WeatherViewActivityFactoryProvider(private val fragment : Fragment) : () -> ViewModelProvider.Factory
{
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws if the fragment is not attached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
