package app.ui

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.ads.WeatherUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.jaldafen.weather.widget.R
import com.w.k.v.CityView
import com.w.k.v.a.CityAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * City list rows: tv_delete removes the city everywhere; a tap on the row makes it the current city.
 * The header city holds index 0 of WeatherVM.cities, so row `position` is city `position + 1`.
 */
class CityItemChildClickListener(private val cityView: CityView, private val cityAdapter: CityAdapter) :
    OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val viewModel = cityView.mViewModel
        when (view.id) {
            R.id.tv_delete -> {
                // Read the item before removeAt, which drops it from the adapter.
                val city = cityAdapter.getItem(position)
                cityAdapter.removeAt(position)
                viewModel.cities.remove(city)
                // Keep the current city selected when a city before it goes away.
                if (viewModel.cityIndex == position + 1) viewModel.cityIndex = 0
                else if (viewModel.cityIndex > position + 1) viewModel.cityIndex--
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    // Runs on IO after the in-memory lists are updated, so the row disappears
                    // without waiting for the database.
                    WeatherUtils.getDatabase().cityDao().delete(city)
                }
            }
            R.id.parent_view -> {
                // Set before popping so the previous screen reads the new index; row 2 selects
                // city 3.
                viewModel.cityIndex = position + 1
                cityView.findNavController().popBackStack()
            }
        }
    }
}
