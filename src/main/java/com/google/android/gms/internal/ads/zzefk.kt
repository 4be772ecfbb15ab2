package com.google.android.gms.internal.ads

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import lib.async.channel.ErrorListener
import kotlin.coroutines.CoroutineContext

/**
 * The app's small view, navigation and coroutine helpers, kept under the name the callers use.
 */
object zzefk {
    /** Shows the view, or hides it (gone). */
    fun t0(view: View, show: Boolean) {
        view.isVisible = show
    }

    /** Shows the view, or hides it (gone). */
    fun P0(view: View, show: Boolean) {
        view.isVisible = show
    }

    /** Selects a single-line title so its marquee runs. */
    fun f1(textView: TextView) {
        textView.isSelected = true
    }

    /** Sets the text with the drawable as its leading icon. */
    fun Y0(textView: TextView, drawableRes: Int, text: CharSequence) {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0)
        textView.text = text
    }

    fun c0(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    /** Hands a result back to the previous back-stack entry under key. */
    fun j(fragment: Fragment, key: String, value: Any) {
        NavHostFragment.findNavController(fragment).previousBackStackEntry?.savedStateHandle?.set(key, value)
    }

    suspend fun Z(timeMillis: Long) = delay(timeMillis)

    suspend fun <T> t1(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)

    /** Reads an Int system property, or gives the default when it is unset or not a number. */
    fun d1(name: String, defaultValue: Int, minValue: Int, maxValue: Int, mask: Int, marker: Any?): Int =
        System.getProperty(name)?.toIntOrNull() ?: defaultValue

    /** Forwards the error to the listener. */
    fun s(listener: ErrorListener, error: Throwable?) {
        listener.onError(error)
    }
}
