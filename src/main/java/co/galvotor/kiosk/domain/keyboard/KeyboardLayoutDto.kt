/*
 * Serializable keyboard layout holding a locale, rows of keys and a raw direction string.
 */
package co.galvotor.kiosk.domain.keyboard

import java.io.Serializable

data class KeyboardLayoutDto(val locale: String, val rows: List<List<KeyDto>>, val inputDirection: String) : Serializable
