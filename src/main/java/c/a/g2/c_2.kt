package c.a.g2

import com.google.android.gms.internal.ads.zzefk

object c_2 {

    @JvmField
    val a = 0

    init {
        // 传入键名与默认值，调用结果未被使用
        zzefk.d1("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 0, 0, 12, null)
        zzefk.d1("kotlinx.coroutines.semaphore.segmentSize", 16, 0, 0, 12, null)
    }
}
