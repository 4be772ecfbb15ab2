/*
 * Runs a suspending block on the IO dispatcher, maps its untyped result through transform, and
 * posts SUCCESS to one LiveData, or ERROR when reportError is set, then LOADING when hideWhenDone
 * is set.
 */
package app.viewstate

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TransformingResourceLoader<T>(
    private val transform: (Any?) -> T?,
    private val liveData: MutableLiveData<Resource<T>>,
    private val reportError: Boolean,
    private val errorMessage: String,
    private val hideWhenDone: Boolean,
    private val block: suspend CoroutineScope.() -> Any?
) {
    internal suspend fun load() {
        try {
            // transform runs on the caller's dispatcher rather than IO, and any exception it
            // throws takes the same ERROR path as a failing block.
            liveData.value =
                Resource(Resource.Status.SUCCESS, transform(withContext(Dispatchers.IO) { block() }))
        } catch (e: Throwable) {
            // When reportError is false, a failure leaves the LiveData untouched apart from the
            // optional LOADING.
            if (reportError)
                liveData.value = Resource(
                    Resource.Status.ERROR,
                    message = if (errorMessage.isNullOrBlank())
                        e.toString()
                    else
                        errorMessage
                )
        } finally {
            // LOADING is posted last whether loading, transforming or reporting succeeded.
            if (hideWhenDone)
                liveData.value = Resource(Resource.Status.LOADING)
        }
    }
}
