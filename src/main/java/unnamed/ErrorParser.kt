/*
 * Logs the status under the shared network tag, parses the body through NetworkResponseObserver,
 * then picks the exception kind. The extension function lets callers write
 * response.parseError(name).
 */
package unnamed

import retrofit2.Response

/**
 * Turns a failed Customer Hub response into the app's error terms, as NetworkResponseObserver does
 * for the other APIs: a 401 without an error code of its own is SessionExpiredException (the
 * session must be renewed before the call can succeed), any other error is HttpApiException with
 * the server's {"code","message"} body. The call name is logged with the status.
 */
object ErrorParser {
    @JvmStatic
    fun parseError(response: Response<*>, callName: String): Throwable? {
        Logger.error(NetworkResponseObserver.TAG, callName + ": HTTP " + response.code())
        val error = NetworkResponseObserver.parseError(response)
        // For example, a 401 whose body has no code, or code 401, gives SessionExpiredException. A
        // 401 whose body code is 1005 stays an HttpApiException.
        if (response.code() == 401 && (error.code() == null || error.code() == 401)) {
            return SessionExpiredException()
        }
        return HttpApiException(error)
    }
}

fun Response<*>.parseError(callName: String): Throwable? = ErrorParser.parseError(this, callName)
