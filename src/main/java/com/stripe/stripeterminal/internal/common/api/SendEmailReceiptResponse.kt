/*
 * Holds the result of sending an email receipt for a payment intent, with a toString that hides
 * recipients.
 */
package com.stripe.stripeterminal.internal.common.api

internal data class SendEmailReceiptResponse(
    val paymentIntentId: String,
    val emailTo: List<String>,
    val sent: Boolean
) {

    // The recipient addresses are always masked
    override fun toString(): String =
        "SendEmailReceiptResponse(paymentIntentId=$paymentIntentId, emailTo=\u2588\u2588, sent=$sent)"
}
