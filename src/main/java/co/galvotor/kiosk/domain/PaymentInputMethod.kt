/*
 * Lists how a card was presented: tapped, inserted, or unknown.
 */
package co.galvotor.kiosk.domain

enum class PaymentInputMethod() {
    TAP,
    INSERT,
    UNKNOWN
}
