/*
 * Item click handler on the details screen that reports the clicked position to the view, then
 * moves its view pager to that page.
 */
package app.ui

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.w.k.v.WeatherDetailsView

class WeatherDetailsPageListener(val detailsView: WeatherDetailsView) :OnItemClickListener{
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        detailsView.clickPosition(position)
        // List positions and pager pages are treated as the same indices.
        detailsView.mViewDataBinding.viewPager.currentItem = position
    }

}
