/*
 * Wraps an offline API call result as either Success with data or Error with a message and
 * optional cause. Codes default to 200 and -1, and dataOrNull gives the data or null.
 */
package com.fenvevo.merchant.reader.offline.network.model

internal sealed class OfflineApiResponse<out T>(val responseCode: Int) {

    internal class Success<T>(val data: T, responseCode: Int = 200) : OfflineApiResponse<T>(responseCode)

    internal class Error<T>(
        val message: String,
        val cause: Throwable? = null,
        responseCode: Int = -1
    ) : OfflineApiResponse<T>(responseCode)

    fun dataOrNull(): T? {
        return when (this) {
            is Success -> data
            is Error -> null
        }
    }
}
