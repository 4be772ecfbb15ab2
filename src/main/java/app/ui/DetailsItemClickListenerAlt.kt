/*
 * On an item tap, the position goes to the details view's clickPosition and then becomes the view
 * pager's current item.
 */
package app.ui

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.w.k.v.WeatherDetailsView

class DetailsItemClickListenerAlt(private val detailsView: WeatherDetailsView) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        detailsView.clickPosition(position)
        detailsView.mViewDataBinding.viewPager.currentItem = position
    }
}
