/*
 * Single-method callback receiving a throwable, which may be null.
 */
package lib.async.channel

fun interface ErrorListener {
    fun onError(error: Throwable?)
}
