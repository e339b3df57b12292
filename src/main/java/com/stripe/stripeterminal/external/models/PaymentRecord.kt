/*
 * Models a payment record as an immutable value that can be encoded with kotlinx.serialization and
 * also sent through Java serialization, since it and each nested type implement
 * java.io.Serializable. Nested Amount and ProcessorDetails types hold the amount breakdowns and
 * processor data. toString prints every field except two, which it replaces with a fixed
 * placeholder.
 */
package com.stripe.stripeterminal.external.models

import kotlinx.serialization.Serializable

/**
 * Only id is required. Every other property has a default, so a decoded record that lacks those
 * keys gets null, 0 or false instead of failing.
 */
@Serializable
data class PaymentRecord(
    val id: String,
    val amount: Amount? = null,
    val amountAuthorized: Amount? = null,
    val amountCanceled: Amount? = null,
    val amountGuaranteed: Amount? = null,
    val amountRequested: Amount? = null,
    val amountRefunded: Amount? = null,
    val created: Long = 0,
    val customerPresence: String? = null,
    val description: String? = null,
    val latestPaymentAttemptRecord: String? = null,
    val livemode: Boolean = false,
    val paymentMethodDetails: PaymentMethodDetails? = null,
    val processorDetails: ProcessorDetails? = null
) : java.io.Serializable {
    // customerPresence and description are masked in the string form
    override fun toString(): String =
        "PaymentRecord(id=$id, amount=$amount, amountAuthorized=$amountAuthorized" +
            ", amountCanceled=$amountCanceled, amountGuaranteed=$amountGuaranteed, amountRequested=" +
            "$amountRequested, amountRefunded=$amountRefunded, created=$created" +
            ", customerPresence=\u2588\u2588, description=\u2588\u2588, latestPaymentAttemptRecord=" +
            "$latestPaymentAttemptRecord, livemode=$livemode, paymentMethodDetails=" +
            "$paymentMethodDetails, processorDetails=$processorDetails)"

    /**
     * Both parts are nullable, so an amount can carry a currency without a value, or a value
     * without a currency.
     */
    @Serializable
    data class Amount(val currency: String? = null, val value: Long? = null) : java.io.Serializable

    /**
     * Both fields default to null, so processor data with neither key decodes to an empty
     * ProcessorDetails.
     */
    @Serializable
    data class ProcessorDetails(val type: String? = null, val svs: Svs? = null) : java.io.Serializable {
        @Serializable
        data class Svs(val paymentReference: String? = null) : java.io.Serializable
    }
}
