package app.viewstate

/**
 * Status values used by the loaders: 0 data, 1 error, 2 done.
 */
class Resource<T> constructor(
    val status: Int,
    val data: T? = null,
    val message: String = "",
    val handled: Boolean = false
)
