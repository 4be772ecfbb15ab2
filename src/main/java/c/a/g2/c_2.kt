/*
 * Reads two coroutine semaphore system properties on initialization; the Suppress permits calling
 * internal systemProp.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package c.a.g2

import kotlinx.coroutines.internal.systemProp

object c_2 {

    @JvmField
    val a = 0

    init {
        // 传入键名与默认值，调用结果未被使用
        systemProp("kotlinx.coroutines.semaphore.maxSpinCycles", 100)
        systemProp("kotlinx.coroutines.semaphore.segmentSize", 16)
    }
}
