/*
 * Holds a lazily created, module-internal log tagged for the payment view model.
 */
package com.zalsavel.payments.android.models.payment

import com.zalsavel.android.commons.util.Log

internal val paymentViewModelLog: Log by lazy { Log.create("PaymentViewModel") }
