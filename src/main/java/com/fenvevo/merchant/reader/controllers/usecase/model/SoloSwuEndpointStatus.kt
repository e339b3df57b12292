/*
 * Pairs SWU endpoint info with a battery level as one value with structural equality.
 */
package com.fenvevo.merchant.reader.controllers.usecase.model

import com.fenvevo.reader.core.pinplus.model.transferEndpoint.SwuEndpointInfo

data class SoloSwuEndpointStatus(
    val endpointInfo: SwuEndpointInfo,
    val batteryLevel: Int,
)
