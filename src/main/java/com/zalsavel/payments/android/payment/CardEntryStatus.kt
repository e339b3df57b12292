package com.zalsavel.payments.android.payment

/**
 * Enumerates five card-entry statuses, from None to on-device CVM required.
 */
public enum class CardEntryStatus {
    None, TryAnotherCard, PresentChip, ScaChallenge,
    OnDeviceCVMRequired
}
