/*
 * Transforms the data of a successful response and passes errors through with their message, cause
 * and code unchanged; mapCatching also turns an exception from the transform into an Error.
 */
package com.fenvevo.merchant.reader.offline.network.model

@Suppress("TooGenericExceptionCaught")
internal fun <T, R> OfflineApiResponse<T>.map(transform: (T) -> R): OfflineApiResponse<R> {
    return when (this) {
        is OfflineApiResponse.Error -> OfflineApiResponse.Error(message, cause, responseCode)
        is OfflineApiResponse.Success -> OfflineApiResponse.Success(transform(data), responseCode)
    }
}

internal fun <T, R> OfflineApiResponse<T>.mapCatching(transform: (T) -> R): OfflineApiResponse<R> {
    return try {
        map(transform)
    } catch (e: Throwable) {
        // This Error keeps the default code of -1, because the original response code is not
        // passed on.
        OfflineApiResponse.Error(
            "API response mapping function threw an exception: ${e.message}",
            e
        )
    }
}
