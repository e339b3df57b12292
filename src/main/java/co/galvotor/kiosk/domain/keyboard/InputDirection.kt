/*
 * Two-value text direction enum, parsed from a configuration string.
 */
package co.galvotor.kiosk.domain.keyboard

enum class InputDirection {
    TO_LEFT, TO_RIGHT;

    companion object {
        fun fromString(direction: String) : InputDirection {
            // The match is case-sensitive, so only exactly "left" gives TO_LEFT and "Left" yields
            // TO_RIGHT.
            return when (direction) {
                "left" -> TO_LEFT
                else -> TO_RIGHT
            }
        }
    }
}
