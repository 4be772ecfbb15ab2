/*
 * Shows short toasts from a string or a string resource, and long ones for errors, all through the
 * application context.
 */
package core.util.message

import android.widget.Toast
import androidx.annotation.StringRes
import com.w.k.v.App

object ToastUtils {
    fun show(@StringRes resId: Int) {
        show(App.appContext.getString(resId))
    }

    fun show(message: String) {
        Toast.makeText(App.appContext, message, Toast.LENGTH_SHORT).show()
    }

    fun showError(message: String) {
        Toast.makeText(App.appContext, message, Toast.LENGTH_LONG).show()
    }
}
