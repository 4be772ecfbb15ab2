/*
 * Runs a suspending block on the IO dispatcher and posts the outcome to one LiveData: SUCCESS with
 * the result, or ERROR if reportError is set, then LOADING if hideWhenDone is set.
 */
package app.viewstate

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResourceLoader<T>(
    private val liveData: MutableLiveData<Resource<T>>,
    private val reportError: Boolean,
    private val errorMessage: String,
    private val hideWhenDone: Boolean,
    private val block: suspend CoroutineScope.() -> T?
) {
    internal suspend fun load() {
        try {
            // The value is set after withContext returns to the caller's dispatcher, and setValue
            // needs the main thread, so load must be called from a main-thread coroutine.
            liveData.value = Resource(Resource.Status.SUCCESS, withContext(Dispatchers.IO) { block() })
        } catch (e: Throwable) {
            // When reportError is false a failure posts nothing, and a blank errorMessage falls
            // back to e.toString().
            if (reportError)
                liveData.value = Resource(
                    Resource.Status.ERROR,
                    message = if (errorMessage.isNullOrBlank())
                        e.toString()
                    else
                        errorMessage
                )
        } finally {
            // Runs after both success and failure, so LOADING always follows SUCCESS or ERROR when
            // hideWhenDone is set.
            if (hideWhenDone)
                liveData.value = Resource(Resource.Status.LOADING)
        }
    }
}
