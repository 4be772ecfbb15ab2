/*
 * Binds each Location into a single title line: the name and country, or, when compactLabel is
 * false, the name, administrative area and country.
 */
package com.w.k.v.a

import android.widget.TextView
import com.jaldafen.weather.widget.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.w.k.m.Location

class SearchAdapter(layoutResId: Int = R.layout.item_search) :
    BaseQuickAdapter<Location, BaseViewHolder>(layoutResId, null) {
    var compactLabel = true
    override fun convert(holder: BaseViewHolder, item: Location) {
        val titleView = holder.getView<TextView>(R.id.tv_title)
        titleView.isSelected = true
        // For example, compact mode gives "Paris (France)" and full mode gives "Paris,
        // Île-de-France (France)".
        titleView.text = if (compactLabel) {
            "${item.localizedName} (${item.country?.localizedName})"
        } else {
            "${item.localizedName}, ${item.administrativeArea?.localizedName} (${item.country?.localizedName})"
        }
    }
}
