/*
 * Switches the weather view to the selected city and logs an analytics event, unless the position
 * is already current or is out of range.
 */
package app.ui

import com.umeng.analytics.MobclickAgent
import com.w.k.v.App
import com.w.k.v.WeatherView

class CitySwitchHandler(private val weatherView: WeatherView) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        val viewModel = weatherView.mViewModel
        // With three cities, position 3 fails the size check and is ignored.
        if (viewModel.cityIndex != position && viewModel.cities.size > position) {
            val city = viewModel.cities[position]
            MobclickAgent.onEvent(App.appContext, "Click", "SwitchCity")
            weatherView.mViewDataBinding.content.refreshLayout.isRefreshing = false
            weatherView.toggleCity(position)
        }
    }
}
