package common.base.util

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** Sets the text with the drawable as its leading icon. */
fun TextView.setStartIconText(drawableRes: Int, text: CharSequence) {
    // The relative start side puts the icon on the right in RTL layouts. Zeros clear the other
    // three sides.
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0)
    this.text = text
}

/** Hands a result back to the previous back-stack entry under key. */
fun Fragment.setNavigationResult(key: String, value: Any) {
    // Nothing is set when there is no previous entry, e.g. at the root of the back stack.
    findNavController().previousBackStackEntry?.savedStateHandle?.set(key, value)
}
