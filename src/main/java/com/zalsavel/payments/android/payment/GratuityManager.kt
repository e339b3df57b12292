package com.zalsavel.payments.android.payment

/**
 * Declares an interface that holds only a nested enum of four gratuity results.
 */
public interface GratuityManager {

    public enum class GratuityStatus {
        Ok, Timeout, Canceled, GeneralError
    }
}
