/*
 * Lists three message kinds as plain enum constants with no data.
 */
package com.zalsavel.payments.android.payment.vendors.datecs

enum class MessageType {
    InsertCard,
    UseAnotherCard,
    OnDeviceCVMRequired,
}
