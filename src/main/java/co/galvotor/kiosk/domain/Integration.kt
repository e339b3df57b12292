/*
 * Describes one provider integration of a merchant; accountId, expressAccount and applicationFee
 * have private setters, while terminalLocationId and platformFeeId can be written from outside.
 */
package co.galvotor.kiosk.domain

import java.io.Serializable

data class Integration(val id: String, val provider: String, val active: Boolean) : Serializable {
    var accountId: String? = null
        private set
    var expressAccount: Boolean? = null
        private set
    var terminalLocationId: String? = null
    var platformFeeId: String? = null
    var applicationFee: ApplicationFee? = null
        private set
}
