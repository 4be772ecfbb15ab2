/*
 * Exposes one read-only integer position to any implementing type.
 */
package base.adapter.position

interface PositionSource {
    val position: Int
}
