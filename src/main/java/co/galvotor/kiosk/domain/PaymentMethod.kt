/*
 * Card details for a transaction, with the expiry month and year kept as strings.
 */
package co.galvotor.kiosk.domain

import java.io.Serializable

class PaymentMethod(
    val type: String,
    val last4Digits: String,
    val expiryMonth: String,
    val expiryYear: String,
    val funding: String
) : Serializable
