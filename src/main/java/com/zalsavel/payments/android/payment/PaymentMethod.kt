package com.zalsavel.payments.android.payment

/**
 * Possible payment methods.
 * */
enum class PaymentMethod {
      /**
       * Leading commas keep each added constant on a one-line change.
       */
      Chip
    , Swipe
    , Contactless
}
