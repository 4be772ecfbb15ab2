/*
 * Item click handler for the daily list that opens details at the tapped position, passing true
 * where the hourly handlers pass false.
 */
package app.ui

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.w.k.v.WeatherView
import com.w.k.v.a.DailyAdapter

class DailyItemClickListener(private val dailyAdapter: DailyAdapter, val weatherView: WeatherView) :OnItemClickListener{
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Taps are ignored while the adapter holds no data.
        if (dailyAdapter.data.size > 0) {
            weatherView.toDetails(position, true)
        }
    }

}
