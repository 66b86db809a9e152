/*
 * Wraps a call's outcome as a status with optional data and throwable: Success carries only data,
 * Error only its throwable, Loading neither, so callers can branch on status or subtype.
 */
package com.samsung.android.sure.merchant.customerhub.util

sealed class ApiResult<out T>(
    val status: ApiStatus,
    val data: T?,
    val throwable: Throwable?
) {
    data class Success<T>(val _data: T?) :
        ApiResult<T>(status = ApiStatus.SUCCESS, data = _data, throwable = null)


    data class Error(val exception: Throwable) :
        ApiResult<Nothing>(status = ApiStatus.ERROR, data = null, throwable = exception)

    data class Loading<T>(val isLoading: Boolean) :
        ApiResult<T>(status = ApiStatus.LOADING, data = null, throwable = null)

}
