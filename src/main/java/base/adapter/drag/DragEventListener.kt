/*
 * Declares an empty drag-event interface with no members.
 */
package base.adapter.drag

interface DragEventListener
