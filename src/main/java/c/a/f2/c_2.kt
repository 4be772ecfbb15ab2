/*
 * Declares one volatile Long field, starting at 1.
 */
package c.a.f2

import java.util.concurrent.atomic.AtomicLongFieldUpdater

class c_2 {

    @Volatile
    @JvmField
    var number: Long = 1

    companion object {
        init {
            // 为number字段创建原子更新器，结果未保存
            AtomicLongFieldUpdater.newUpdater(c_2::class.java, "number")
        }
    }
}
