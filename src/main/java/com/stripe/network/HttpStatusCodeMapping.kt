/*
 * Converts an integer HTTP status into the proto StatusCode enum that the network layer reports.
 */
package com.stripe.network

import com.stripe.proto.model.rest.StatusCode

fun Int.toStatusCode(): StatusCode {
    return when {
        this == 0 -> StatusCode.HTTP_ERROR_UNKNOWN_STATE
        this == 400 -> StatusCode.BAD_REQUEST
        this == 401 -> StatusCode.UNAUTHORIZED
        // A 402 maps to REQUEST_FAILED, not to a code of its own.
        this == 402 -> StatusCode.REQUEST_FAILED
        this == 403 -> StatusCode.FORBIDDEN
        this == 404 -> StatusCode.NOT_FOUND
        this == 409 -> StatusCode.CONFLICT
        this == 429 -> StatusCode.TOO_MANY_REQUESTS
        this == 500 -> StatusCode.SERVER_ERROR
        this == 200 -> StatusCode.OK
        // This range covers only 502, 503 and 504. So 500 and 503 both give SERVER_ERROR, while
        // 501 falls through to UNKNOWN_STATUS.
        this in 502..504 -> StatusCode.SERVER_ERROR
        else -> StatusCode.UNKNOWN_STATUS
    }
}
