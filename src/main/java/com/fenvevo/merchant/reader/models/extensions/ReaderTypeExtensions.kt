/*
 * Answers two questions about Bluetooth for each reader type; each when has no else branch, so a
 * new type must be sorted into both lists before the code compiles.
 */
package com.fenvevo.merchant.reader.models.extensions

import com.fenvevo.merchant.reader.models.Reader

fun Reader.Type.canBluetoothBeReset(): Boolean {
    return when (this) {
        Reader.Type.THREE_G,
        Reader.Type.SOLO,
        Reader.Type.AIR, -> true

        Reader.Type.PIN_PLUS,
        Reader.Type.PIN_PLUS_LITE,
        Reader.Type.AIR_LITE,
        Reader.Type.PIN_PLUS_CLESS,
        Reader.Type.SOLO_UL, -> false
    }
}

/**
 * AIR can be reset but not turned off, so only THREE_G and SOLO return true here.
 */
fun Reader.Type.canBluetoothBeTurnedOff(): Boolean {
    return when (this) {
        Reader.Type.THREE_G,
        Reader.Type.SOLO, -> true

        Reader.Type.PIN_PLUS,
        Reader.Type.PIN_PLUS_LITE,
        Reader.Type.AIR,
        Reader.Type.AIR_LITE,
        Reader.Type.PIN_PLUS_CLESS,
        Reader.Type.SOLO_UL, -> false
    }
}
