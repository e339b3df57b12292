/*
 * Describes one installment plan by a nullable type, count and interval, each defaulting to null,
 * and can be serialized by both kotlinx and Java.
 */
package com.stripe.stripeterminal.external.models

import kotlinx.serialization.Serializable

@Serializable
data class InstallmentPlanDetails(
    val type: InstallmentPlanType? = null,
    val count: Int? = null,
    val interval: InstallmentPlanInterval? = null
) : java.io.Serializable
