/*
 * Converts SDK AADE data into the card-present options the REST API expects, turning each enum
 * case into a lowercase snake_case string.
 */
package com.stripe.jvmcore.terminal.requestfactories.payment

import com.stripe.proto.api.rest.PaymentMethodOptions
import com.stripe.stripeterminal.external.models.AadeData

/**
 * Each when is exhaustive, so a new enum case fails compilation until it is given a string here.
 */
private fun AadeData.toProto() =
    PaymentMethodOptions.CardPresent.AadeData(
        mark = this.mark,
        markData = this.markData,
        providerId = this.providerId,
        mode =
            when (this.mode) {
                AadeData.Mode.Standard -> "standard"
                AadeData.Mode.Autonomous -> "autonomous"
            },
        unboundPos =
            this.unboundPos?.let {
                // Only a present reason is mapped; a null unboundPos passes through let as null.
                when (it) {
                    AadeData.UnboundPosReason.InterconnectionLoss -> "interconnection_loss"
                    AadeData.UnboundPosReason.ReplacementCashSystem -> "replacement_cash_system"
                    AadeData.UnboundPosReason.Lock -> "lock"
                }
            }
    )
