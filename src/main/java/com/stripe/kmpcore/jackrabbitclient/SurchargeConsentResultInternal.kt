/*
 * Models the outcomes of a surcharge consent request as a closed set: three plain results and two
 * error cases that carry detail.
 */
package com.stripe.kmpcore.jackrabbitclient

sealed interface SurchargeConsentResultInternal {
    data object Accepted : SurchargeConsentResultInternal
    data object Declined : SurchargeConsentResultInternal
    data object Timeout : SurchargeConsentResultInternal
    /**
     * Holds only text, while Error wraps the proto SDK error.
     */
    data class UnexpectedError(val message: String) : SurchargeConsentResultInternal
    data class Error(val error: com.stripe.proto.model.sdk.Error) : SurchargeConsentResultInternal
}
