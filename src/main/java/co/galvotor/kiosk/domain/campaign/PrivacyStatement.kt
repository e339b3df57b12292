/*
 * Holds an optional privacy summary and link, each null by default.
 */
package co.galvotor.kiosk.domain.campaign

import java.io.Serializable

data class PrivacyStatement(val summary: String?=null, val link: String?=null): Serializable
