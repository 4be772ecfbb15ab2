/*
 * Starts dragging the long-pressed item's view holder, taken from the view's tag, only when drag
 * is enabled, and consumes every long click.
 */
package base.adapter.drag

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.R

//长按开始拖拽
class DragLongClickListener(val dragManager: DragManager) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        if (dragManager.isDragEnabled) {
            dragManager.itemTouchHelper.startDrag(v.getTag(R.id.BaseQuickAdapter_viewholder_support) as RecyclerView.ViewHolder)
        }
        return true
    }
}
