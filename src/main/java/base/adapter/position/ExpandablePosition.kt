/*
 * Marks a position source for expandable items, adding no members.
 */
package base.adapter.position

interface ExpandablePosition : PositionSource
