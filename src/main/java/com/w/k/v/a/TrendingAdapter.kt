/*
 * Binds each Trending item's icon resource, title and content text into one row, with no
 * per-position logic or shared state.
 */
package com.w.k.v.a

import com.jaldafen.weather.widget.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.w.k.m.Trending

class TrendingAdapter(layoutResId: Int = R.layout.item_trending) :
    BaseQuickAdapter<Trending, BaseViewHolder>(layoutResId, null) {
    override fun convert(holder: BaseViewHolder, item: Trending) {
        holder.setImageResource(R.id.iv_title, item.drawableId)
            .setText(R.id.tv_title, item.title)
            .setText(R.id.tv_content, item.content)
    }
}
