/*
 * Groups a nullable enabled flag, a plan list that defaults to empty and one nullable plan, and
 * can be serialized by both kotlinx and Java.
 */
package com.stripe.stripeterminal.external.models

import kotlinx.serialization.Serializable

@Serializable
data class InstallmentDetails(
    val enabled: Boolean? = null,
    val availablePlans: List<InstallmentPlanDetails> = emptyList(),
    val plan: InstallmentPlanDetails? = null
) : java.io.Serializable
