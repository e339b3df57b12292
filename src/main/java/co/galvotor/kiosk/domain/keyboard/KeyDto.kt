/*
 * Serializable key description holding a type, a label and an optional width factor that defaults
 * to 1.
 */
package co.galvotor.kiosk.domain.keyboard

import java.io.Serializable

data class KeyDto(val type: KeyType, val label: String, val widthModifier: Float? = 1f) : Serializable
