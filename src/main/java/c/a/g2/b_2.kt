/*
 * A fun interface, so a no-argument lambda can implement it.
 */
package c.a.g2

fun interface b_2 {

    fun a()
}
