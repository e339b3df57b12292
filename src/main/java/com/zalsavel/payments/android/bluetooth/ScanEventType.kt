package com.zalsavel.payments.android.bluetooth

/**
 * Bluetooth device scan event types
 */
enum class ScanEventType {
    /** Reported initial discovery of a Bluetooth device */
    DeviceFound,
    /** Reported loss of a Bluetooth device */
    DeviceLost
}
