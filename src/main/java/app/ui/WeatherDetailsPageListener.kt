package app.ui

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.w.k.v.WeatherDetailsView

/**
 * Keeps the tab selection and the pager in step.
 */
class WeatherDetailsPageListener(val view: WeatherDetailsView) :OnItemClickListener{
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        view.clickPosition(position)
        // Setting the pager after clickPosition keeps both on the same index.
        view.mViewDataBinding.viewPager.currentItem = position
    }

}
