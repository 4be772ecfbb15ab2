/*
 * Shows a dropdown that lists text labels in a vertical RecyclerView and reports the tapped row's
 * index through onItemSelected before closing. The view, window and adapter are all built in the
 * constructor, so popupWindow and setLabels are usable right after construction. Rows are replaced
 * wholesale by setLabels, and each tap goes through a PopupSelectListener that holds this popup.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jaldafen.weather.widget.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class LabelPopup(context: Context,width: Int) {
    /**
     * Declared before the init block, so it is already set when initView reads it for the window
     * width.
     */
    private val width =width
    lateinit var popupWindow: PopupWindow
    private lateinit var labelAdapter: LabelAdapter
    /**
     * Receives the zero-based row position; when null, a tap only dismisses the popup.
     */
    var onItemSelected:((Int)->Unit)?=null

    init {
        initView(context)

    }

    private fun initView(context: Context) {

        val parentView = LayoutInflater.from(context).inflate(R.layout.pop_list, null)
        popupWindow = PopupWindow(parentView, width, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isOutsideTouchable = true
            isTouchable = true
            // Being focusable and outside-touchable lets a tap outside the popup close it.
            isFocusable = true
        }
        val recyclerView= parentView.findViewById<RecyclerView>(R.id.recyclerView)
        labelAdapter = LabelAdapter().apply {


            // The listener reads onItemSelected at tap time, so the callback may be assigned after
            // construction.
            setOnItemClickListener(PopupSelectListener(this@LabelPopup))

        }
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = labelAdapter
    }

    /**
     * Replaces the rows with these labels, in order.
     */
    fun setLabels(labels: List<String>) {
        labelAdapter.setList(labels)
    }

    class LabelAdapter : BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_pop_list) {
        override fun convert(holder: BaseViewHolder, item: String) {
            // Every row's title is marked selected, so rows look alike and the tapped label is not
            // tracked.
            holder.getView<TextView>(R.id.tv_title).isSelected = true
            holder.setText(R.id.tv_title, item)

        }

    }
}
