package com.zalsavel.payments.android.bluetooth

/**
 * Represents scanner types
 */
enum class ScannerType {
    /** Scans for Bluetooth classic devices. */
    Classic,
    /** Scans for Bluetooth Low Energy devices. */
    LowEnergy
}
