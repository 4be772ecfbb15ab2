/*
 * Row click handler for LabelPopup that passes the position to onItemSelected, if set, and then
 * dismisses the window, so the callback runs while the popup still shows.
 */
package app.ui

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class PopupSelectListener(private val owner: LabelPopup) :OnItemClickListener{
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        owner.onItemSelected?.invoke(position)
        owner.popupWindow.dismiss()
    }

}
