/*
 * Serializable record of one transaction, with Double amounts, a fee and a paymentMethod that may
 * be null.
 */
package co.galvotor.kiosk.domain

import java.io.Serializable
import java.util.Date

class Transaction(
    val id: String,
    val code: String,
    val status: String,
    val timestamp: Date,
    val currency: String,
    val amount: Double,
    val feeAmount: Double,
    val paymentMethod: PaymentMethod?
) : Serializable
