package app.ui

import android.view.View
import b.b.a.a.a.n.a
import com.chad.library.adapter.base.BaseQuickAdapter
import com.w.k.v.WeatherDetailsView

/**
 * Keeps the list selection and the pager in step by sending both to the same clicked index.
 */
class DetailsItemClickListener(private val detailsView: WeatherDetailsView) : a {
    override fun a(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        detailsView.clickPosition(position)
        detailsView.mViewDataBinding.viewPager.currentItem = position
    }
}
