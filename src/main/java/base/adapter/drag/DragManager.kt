package base.adapter.drag

import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.dragswipe.DragAndSwipeCallback
import com.chad.library.adapter.base.module.BaseDraggableModule

open class DragManager(val adapter: BaseQuickAdapter<*, *>) {
    lateinit var itemTouchHelper: ItemTouchHelper

    var isDragEnabled: Boolean = false
    var isSwipeEnabled: Boolean

    var touchListener: View.OnTouchListener? = null
    var longClickListener: View.OnLongClickListener? = null
    var dragListener: OnItemDragListener? = null

    var dragFlags: Int = 0

    /**
     * Declared before init so callback exists when itemTouchHelper is built there; callback
     * drives a BRVAH drag module over the same adapter.
     */
    var callback = DragAndSwipeCallback(BaseDraggableModule(adapter))

    fun isPositionValid(position: Int): Boolean = position >= 0 && position < adapter.data.size

    init {
        itemTouchHelper = ItemTouchHelper(callback)
        isSwipeEnabled = true
    }


    fun getViewHolderPosition(viewHolder: RecyclerView.ViewHolder): Int {
        val headerLayoutCount: Int = if (adapter.hasHeaderLayout()) {
            1
        } else {
            0
        }
        // When adapter.hasHeaderLayout() is true the result is one less; NO_POSITION yields a negative value.
        return viewHolder.adapterPosition - headerLayoutCount
    }
}
