/*
 * Binds each DailyItem's title, value text and icon resource into one row, with no per-position
 * logic or shared state.
 */
package com.w.k.v.a

import com.jaldafen.weather.widget.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.w.k.m.DailyItem

class HourItemAdapter(layoutResId: Int = R.layout.item_hour_item) :
    BaseQuickAdapter<DailyItem, BaseViewHolder>(layoutResId, null) {
    override fun convert(holder: BaseViewHolder, item: DailyItem) {
        holder.setText(R.id.tv_title, item.title)
            .setText(R.id.tv_content, item.value)
            .setImageResource(R.id.iv_title, item.drawableId)
    }
}
