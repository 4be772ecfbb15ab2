package app.viewstate

/**
 * Status values used by the loaders: SUCCESS with data, ERROR with a message, LOADING with loading
 * true when a load starts and false when it is done.
 */
class Resource<T> constructor(
    val status: Int,
    val data: T? = null,
    val message: String = "",
    val loading: Boolean = false
) {
    companion object {
        fun <T> success(data: T?) = Resource(Status.SUCCESS, data)
        fun <T> error(msg: String, data: T?) = Resource(Status.ERROR, data, msg)
        fun <T> inactive() = Resource<T>(Status.LOADING)
    }

    object Status {
        const val SUCCESS = 0
        const val ERROR = 1
        const val LOADING = 2
    }
}
