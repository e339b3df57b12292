/*
 * Maps an exception caught during a network call to an ApiResponse.Error: timeouts, unknown hosts
 * and refused connections give a server-connection message, and anything else gives an
 * unknown-error message.
 */
package com.fenvevo.base.network.helper

import com.fenvevo.base.network.model.ApiResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Objects

fun <T> handleUnexpectedError(ex: Exception): ApiResponse.Error<T> {
    Objects.toString(ex)
    return when {
        ex is SocketTimeoutException ||
            ex is UnknownHostException ||
            ex is ConnectException -> ApiResponse.Error("Error connecting with the server")
        else -> ApiResponse.Error("Unknown error")
    }
}
