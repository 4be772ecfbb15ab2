/*
 * When a list item is tapped, the details view gets its position and the view pager jumps to the
 * page at that same index.
 */
package app.ui

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.w.k.v.WeatherDetailsView

class DetailsItemClickListener(private val detailsView: WeatherDetailsView) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        detailsView.clickPosition(position)
        detailsView.mViewDataBinding.viewPager.currentItem = position
    }
}
