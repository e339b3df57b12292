package com.stripe.stripeterminal.external.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial names match typeName, so JSON and the typeName string stay in step; change both
 * together.
 */
@Serializable
enum class SurchargeStatus(val typeName: String) : java.io.Serializable {
    /**
     * Surcharge is available for the reader.
     */
    @SerialName("available")
    AVAILABLE("available"),

    /**
     * Surcharge is unavailable for the reader.
     */
    @SerialName("unavailable")
    UNAVAILABLE("unavailable"),
}
