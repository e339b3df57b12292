/*
 * Enumerates key kinds and parses layout names into them, falling back to CHAR.
 */
package co.galvotor.kiosk.domain.keyboard

enum class KeyType {
    CHAR, SPACE, BACKSPACE, ENTER, SHIFT, TEXT_TOGGLE, SYMBOLS, OTHER_SYMBOLS, CLOSE_KEYBOARD, ALT, CHAR_MODIFIER;

    companion object {
        fun fromString(name: String?): KeyType {
            // Trimming and lowercasing make " Shift " map to SHIFT, while null, empty or
            // unrecognised names all become CHAR.
            return when(name?.trim()?.lowercase()) {
                "space" -> SPACE
                "backspace" -> BACKSPACE
                "enter" -> ENTER
                "shift" -> SHIFT
                "text_toggle" -> TEXT_TOGGLE
                "symbols" -> SYMBOLS
                "other_symbols" -> OTHER_SYMBOLS
                "alt" -> ALT
                "char_modifier" -> CHAR_MODIFIER
                else -> CHAR
            }
        }
    }
}
