/*
 * Handles a tapped list item by passing its position to the details view and moving the view pager
 * to the page with that index.
 */
package app.ui

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.w.k.v.WeatherDetailsView

class DetailsItemClickHandler(private val detailsView: WeatherDetailsView) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        detailsView.clickPosition(position)
        detailsView.mViewDataBinding.viewPager.currentItem = position
    }
}
