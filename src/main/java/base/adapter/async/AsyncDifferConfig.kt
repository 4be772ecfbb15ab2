/*
 * Holds the executors and the item diff callback for an asynchronous list differ, plus a Builder
 * that carries the callback, an optional main-thread executor, a shared lock and a diff executor.
 */
package base.adapter.async

import androidx.annotation.RestrictTo
import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executor

class AsyncDifferConfig<T>(
    executor: Executor?,
    val backgroundThreadExecutor: Executor,
    val diffCallback: DiffUtil.ItemCallback<T>) {

    @field:RestrictTo(RestrictTo.Scope.LIBRARY)
    val mainThreadExecutor: Executor? = executor

    class Builder<T>(val diffCallback: DiffUtil.ItemCallback<T>) {
        var mainThreadExecutor: Executor? = null

        companion object {
            val LOCK = Any()
            var sDiffExecutor: Executor? = null
        }
    }

}
