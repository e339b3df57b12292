package com.zalsavel.payments.android.bluetooth

/**
 * Represents result of Bluetooth device pairing
 */
enum class BondResult {
    /** Failed to pair device to the Android device */
    Failed,
    /** Device was already paired to the Android device, no new pairing event happened */
    AlreadyBonded,
    /** Succeeded in pairing device to the Android device */
    Bonded
}
