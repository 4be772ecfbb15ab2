/*
 * Binds title/value rows, each with a title icon, taken straight from DailyItem fields with no
 * formatting; drawableId must be a valid drawable resource id.
 */
package com.w.k.v.a

import com.jaldafen.weather.widget.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.w.k.m.DailyItem

class DailyItemAdapter @JvmOverloads constructor(layoutResId: Int = R.layout.item_daily_item) :
    BaseQuickAdapter<DailyItem, BaseViewHolder>(layoutResId, null) {

    override fun convert(helper: BaseViewHolder, item: DailyItem) {
        helper
            .setText(R.id.tv_title, item.title)
            .setText(R.id.tv_content, item.value)
            .setImageResource(R.id.iv_title, item.drawableId)

    }

}
