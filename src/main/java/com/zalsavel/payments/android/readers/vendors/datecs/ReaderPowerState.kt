/*
 * Lists the two power states a reader can be in: off or on.
 */
package com.zalsavel.payments.android.readers.vendors.datecs

enum class ReaderPowerState {
    PowerOff, PowerOn
}
