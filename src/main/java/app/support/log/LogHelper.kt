/*
 * Sends an error message with its throwable's stack trace to Logcat under the tag "LogHelper".
 */
package app.support.log

import android.util.Log

object LogHelper {
    fun logError(message: String, error: Throwable) {
        Log.e("LogHelper", message, error)
    }
}
