/*
 * Hides the keyboard via the focused view's window token, falling back to the decor view's.
 */
package common.base.util

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

fun Activity.hideSoftInput() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow((currentFocus ?: window.decorView).windowToken, 0)
}
