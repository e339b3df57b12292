/*
 * Lists the states of a payment, from loading through to completed, failed or cancelled.
 */
package co.galvotor.kiosk.domain

enum class PaymentState() {
    LOADING,
    CAPTURE_PAYMENT_METHOD,
    PROCESSING,
    COMPLETE,
    FAILED,
    CANCELLED
}
