/*
 * Maps Android input types to keyboard layouts, each of which carries an asset name string;
 * fromInputType never returns SYMBOLS, OTHER_SYMBOLS or ALT.
 */
package co.galvotor.kiosk.domain.keyboard

import android.text.InputType

enum class KeyboardLayoutType(val assetName: String) {
    TEXT("text"), EMAIL_ADDRESS("email"), NUMBERS("numbers"), SYMBOLS("symbols"), OTHER_SYMBOLS("other_symbols"), ALT("alt");

    companion object {
        fun fromInputType(inputType: Int): KeyboardLayoutType {
            // Only the class bits decide here: number and phone classes give NUMBERS, and
            // unhandled classes such as datetime fall back to TEXT.
            return when (inputType and InputType.TYPE_MASK_CLASS) {
                InputType.TYPE_CLASS_NUMBER,
                InputType.TYPE_CLASS_PHONE,
                -> NUMBERS
                InputType.TYPE_CLASS_TEXT -> {
                    // The variation must match exactly, so an email field gives EMAIL_ADDRESS
                    // while password and other text variations give TEXT.
                    if ((inputType and InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) {
                        EMAIL_ADDRESS
                    } else {
                        TEXT
                    }
                }
                else -> TEXT
            }
        }
    }
}
