/*
 * Maps tap use cases to activation settings: Pay to expanded location and tap_to_pay, Verify to no
 * expanded location and tap_to_verify. Neither when has an else, so new cases must be handled
 * here.
 */
package com.stripe.activate

import com.stripe.proto.api.rest.ConnectionType
import com.stripe.stripeterminal.external.models.TapUseCase

internal fun TapUseCase.shouldActivateWithExpandedLocation(): Boolean {
    return when (this) {
        is TapUseCase.Pay -> true
        is TapUseCase.Verify -> false
    }
}

internal fun TapUseCase.toConnectionType(): ConnectionType {
    return when (this) {
        is TapUseCase.Pay -> ConnectionType.tap_to_pay
        is TapUseCase.Verify -> ConnectionType.tap_to_verify
    }
}
