/*
 * Describes one selectable campaign item, with an optional amount and campaign, as a Serializable
 * data class.
 */
package co.galvotor.kiosk.domain.campaign

import java.io.Serializable
import java.math.BigDecimal

data class Item(val id: String, val amount: BigDecimal? = null, val campaign: Campaign? = null, val background: Boolean = false, val default: Boolean = false): Serializable {
    /**
     * Declared in the body, so cacheId, label and channel play no part in equals, hashCode,
     * toString or copy.
     */
    val cacheId: Long = Math.random().toLong()

    var label : String? = null

    var channel : String? = null
}
