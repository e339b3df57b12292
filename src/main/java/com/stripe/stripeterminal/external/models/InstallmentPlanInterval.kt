/*
 * Lists installment plan intervals, and kotlinx.serialization writes MONTH as "month".
 */
package com.stripe.stripeterminal.external.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class InstallmentPlanInterval {
    @SerialName("month")
    MONTH
}
