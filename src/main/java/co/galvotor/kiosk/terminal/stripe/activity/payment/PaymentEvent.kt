/*
 * Holds one payment step's message and method, stamped with the creation time by default.
 */
package co.galvotor.kiosk.terminal.stripe.activity.payment

data class PaymentEvent(val message: String, val method: String, val at: Long = System.currentTimeMillis())
