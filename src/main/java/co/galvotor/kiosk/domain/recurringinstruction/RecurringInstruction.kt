package co.galvotor.kiosk.domain.recurringinstruction

import co.galvotor.kiosk.domain.donation.Donation
import co.galvotor.kiosk.domain.donation.Status
import java.math.BigDecimal

/**
 * A monthly donation set up at the kiosk; its first payment is taken like a donation's.
 */
class RecurringInstruction(id: String, currency: String, amount: BigDecimal, status: Status) :
    Donation(id, currency, amount, status) {
    /**
     * This stays null until assigned; the constructor never sets it.
     */
    var currentInflationRate: BigDecimal? = null
}
