/*
 * Click handler that opens hourly details at index 0, and does nothing while the hourly adapter is
 * empty.
 */
package app.ui

import android.view.View
import com.w.k.v.WeatherView
import com.w.k.v.a.HourlyAdapter

class HourlyTodayClickListener(private val hourlyAdapter: HourlyAdapter, val weatherView: WeatherView) :View.OnClickListener{
    override fun onClick(v: View?) {
        if (hourlyAdapter.data.size>0){
            weatherView.toDetails(0, false)
        }
    }

}
