/*
 * Mutable record of a pending donation's id, currency, amount and creation time; equality compares
 * all four fields.
 */
package co.galvotor.kiosk.terminal

import java.math.BigDecimal
import java.util.Date

data class PendingDonation (
  var id: String,

  var currency: String,
  var amount: BigDecimal,
  var createdAt: Date
)
