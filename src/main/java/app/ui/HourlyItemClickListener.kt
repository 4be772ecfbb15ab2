/*
 * Item click handler for the hourly list that opens details at the tapped position, passing false
 * where the daily handler passes true.
 */
package app.ui

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.w.k.v.WeatherView
import com.w.k.v.a.HourlyAdapter

class HourlyItemClickListener(private val hourlyAdapter: HourlyAdapter, val weatherView: WeatherView) :OnItemClickListener{
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Taps are ignored while the adapter holds no data.
        if (hourlyAdapter.data.size > 0) {
            weatherView.toDetails(position, false)
        }
    }

}
