/*
 * Serializable pairing of a default key with its alternative keys.
 */
package co.galvotor.kiosk.domain.keyboard

import java.io.Serializable

data class CharModifierDto(val default: KeyDto, val others: List<KeyDto>) : Serializable
