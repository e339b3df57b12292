/*
 * Converts a NetworkResponse into an ApiResponse: status 200 deserializes the body as T into a
 * Success carrying the status code, and any other status becomes an Error whose source depends on
 * whether an error-message class name was supplied.
 */
package com.fenvevo.base.network.helper

import com.fenvevo.base.network.model.ApiResponse
import http.NetworkResponse

internal suspend inline fun <reified T> NetworkResponse.getResponseFromBody(
    errorMessageClass: String?
): ApiResponse<T> {
    // A null class name becomes an empty string through orEmpty, which selects the generic Unknown
    // error below.
    val messageClass = errorMessageClass?.let {
        if (!classExists(it)) {
            it.appendCurrentPackage()
        } else it
    }.orEmpty()
    // Only exactly 200 counts as success, so 201 or 204 take the error branch.
    return if (status == io.ktor.http.HttpStatusCode.OK) {
        val response = body<T>()
        ApiResponse.Success(
            data = response,
            statusCode = status.value
        )
    } else {
        if (messageClass.isEmpty()) {
            ApiResponse.Error(message = "Unknown error")
        } else {
            getErrorFromResponse<T>()
        }
    }
}

suspend inline fun <reified T> NetworkResponse.getErrorFromResponse(): ApiResponse.Error<T> {
    throw Exception("Crash in getErrorFromResponse")
}

internal fun String.appendCurrentPackage(): String {
    // Prefixes the name with the package of the receiver's class
    return "${javaClass.getPackage()?.name}.$this"
}

internal fun classExists(className: String): Boolean {
    return try {
        Class.forName(className)
        true
    } catch (e: ClassNotFoundException) {
        false
    }
}
