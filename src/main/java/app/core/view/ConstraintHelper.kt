/*
 * Copies the layout's current constraints into a ConstraintSet when edit() is called, lets chained
 * setters change that copy, and writes it back to the layout on commit().
 */
package app.core.view

import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/**
 * Edits the constraints of a laid-out ConstraintLayout: edit(), change, commit().
 */
class ConstraintHelper(private val layout: ConstraintLayout) {

    fun edit() = Editor()

    inner class Editor {
        // The clone is taken once, when the Editor is built, so layout changes made after edit()
        // are overwritten by commit().
        private val set = ConstraintSet().apply { clone(layout) }

        fun setMarginTop(@IdRes viewId: Int, px: Int): Editor {
            set.setMargin(viewId, ConstraintSet.TOP, px)
            return this
        }

        fun commit() = set.applyTo(layout)
    }
}
