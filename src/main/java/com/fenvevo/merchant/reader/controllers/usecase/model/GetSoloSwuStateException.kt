/*
 * Closed set of failures for getting the SWU state; only EndpointError carries data, the
 * endpoint's SwuFailureStatus.
 */
package com.fenvevo.merchant.reader.controllers.usecase.model

import com.fenvevo.reader.core.pinplus.model.transferEndpoint.SwuFailureStatus

sealed class GetSoloSwuStateException : Exception() {
    data object EmptyEndpointResult : GetSoloSwuStateException()
    data class EndpointError(val error: SwuFailureStatus) : GetSoloSwuStateException()
    data object FailedToGetDeviceInfo : GetSoloSwuStateException()
}
