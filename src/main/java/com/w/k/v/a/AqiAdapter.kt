/*
 * Binds air-quality items to fixed-width tiles and tints each tile's background with one of six
 * colors from AqiUtils. The color comes from comparing the item's value against a threshold ladder
 * chosen by the row's adapter position, so the order of items in the list decides which scale
 * applies to each one.
 */
package com.w.k.v.a

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.ImageView
import com.jaldafen.weather.widget.R
import app.ads.AqiUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.w.k.m.aqi.AqiItem
import base.util.display.DensityUtils
import base.util.display.ScreenUtils

class AqiAdapter @JvmOverloads constructor(layoutResId: Int = R.layout.item_aqi) :
    BaseQuickAdapter<AqiItem, BaseViewHolder>(layoutResId, null) {

    /**
     * Four tiles share the screen width left after 168dp; e.g. a 1080px screen at density 3 gives
     * (1080 - 504) / 4 = 144px per tile.
     */
    var itemWidth: Int =
        (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(168f)) / 4

    override fun convert(helper: BaseViewHolder, item: AqiItem) {
        helper.getView<View>(R.id.parent_view).apply {
            layoutParams.width = itemWidth
        }
        helper.getView<ImageView>(R.id.iv_bg).apply {
            val colors = AqiUtils.getAqiColors()
            // Each item position has its own set of thresholds
            val color = when (helper.adapterPosition) {
                0, 1 -> when {
                    item.value <= 50 -> colors[0]
                    item.value <= 100 -> colors[1]
                    item.value <= 150 -> colors[2]
                    item.value <= 200 -> colors[3]
                    item.value <= 300 -> colors[4]
                    else -> colors[5]
                }

                // Every bound is inclusive and is checked from low to high: at position 2, a value
                // of 150 fails the 100 test, meets 200 and gets colors[1]; anything above the last
                // bound gets colors[5], so getAqiColors must return at least six colors.
                2, 3 -> when {
                    item.value <= 100 -> colors[0]
                    item.value <= 200 -> colors[1]
                    item.value <= 700 -> colors[2]
                    item.value <= 1200 -> colors[3]
                    item.value <= 2340 -> colors[4]
                    else -> colors[5]
                }

                4 -> when {
                    item.value <= 150 -> colors[0]
                    item.value <= 500 -> colors[1]
                    item.value <= 650 -> colors[2]
                    item.value <= 800 -> colors[3]
                    item.value <= 1600 -> colors[4]
                    else -> colors[5]
                }

                5 -> when {
                    item.value <= 160 -> colors[0]
                    item.value <= 200 -> colors[1]
                    item.value <= 300 -> colors[2]
                    item.value <= 400 -> colors[3]
                    item.value <= 800 -> colors[4]
                    else -> colors[5]
                }

                // After this ladder, positions 7 and beyond fall to the first color whatever their
                // value.
                6 -> when {
                    item.value <= 5 -> colors[0]
                    item.value <= 10 -> colors[1]
                    item.value <= 35 -> colors[2]
                    item.value <= 40 -> colors[3]
                    item.value <= 90 -> colors[4]
                    else -> colors[5]
                }

                else -> colors[0]
            }
            // SRC_ATOP tints only the image's non-transparent pixels with the chosen color.
            setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP))
        }
        helper.setText(R.id.tv_title, item.name)
            .setText(R.id.tv_title_value, item.value.toString())
    }

}
