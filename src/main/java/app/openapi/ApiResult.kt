package app.openapi

/** Outcome of an open API call: the data, or the exception that ended it. */
sealed class ApiResult<out T> {
    open class Success<out T>(val data: T) : ApiResult<T>()

    /** The name the services build a Success under. */
    class ApiSuccess<out T>(data: T) : Success<T>(data)

    class Failure(val exception: Exception) : ApiResult<Nothing>()
}
