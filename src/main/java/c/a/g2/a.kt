/*
 * Declares a one-method callback taking any value, possibly null.
 */
package c.a.g2

interface a {
    fun a(value: Any?)
}
