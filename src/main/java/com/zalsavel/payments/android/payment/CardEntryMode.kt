package com.zalsavel.payments.android.payment

/**
 * Enumerates three ways card data is read: contactless, chip, magstripe.
 */
public enum class CardEntryMode {
    Contactless,
    Chip,
    Magstripe,
}
