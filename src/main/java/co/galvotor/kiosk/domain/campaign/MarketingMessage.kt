/*
 * Wraps one optional marketing message text, null by default, as Serializable.
 */
package co.galvotor.kiosk.domain.campaign

import java.io.Serializable

data class MarketingMessage(val message: String?=null): Serializable
