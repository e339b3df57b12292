/*
 * Options for how a payment is taken.
 */
package co.galvotor.kiosk.terminal

enum class PaymentMethod {
  TAP_ON_MOBILE,
  CARD_READER,
  HANDOFF,
}
