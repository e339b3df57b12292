/*
 * Enumerates three battery conditions: charging, not charging and low level.
 */
package com.zalsavel.payments.android.payment

public enum class BatteryStatus {
    Charging,
    NotCharging,
    LowLevel
}
