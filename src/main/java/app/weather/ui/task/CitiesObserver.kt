/*
 * Copies each new city list into the view model as a mutable list and posts it to cityListLive.
 */
package app.weather.ui.task

import androidx.lifecycle.Observer
import com.w.k.m.City
import com.w.k.v.vm.WeatherVM

class CitiesObserver(private val viewModel: WeatherVM) : Observer<List<City>> {
    override fun onChanged(cities: List<City>) {
        viewModel.cities = cities.toMutableList()
        viewModel.cityListLive.postValue(cities)
    }
}
