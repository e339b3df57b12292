package com.fenvevo.merchant.reader.models

/**
 * The card readers the SDK knows.
 */
class Reader {

    /**
     * ReaderPreferencesManager persists these names, so renaming a constant loses saved readers.
     */
    enum class Type {
        SOLO, SOLO_UL, AIR, AIR_LITE, THREE_G, PIN_PLUS, PIN_PLUS_LITE, PIN_PLUS_CLESS
    }
}
