/*
 * Declares the logger that records this view model's transitions, created on first use.
 */
package com.zalsavel.payments.android.models.refunds

import com.zalsavel.android.commons.util.Log

internal val Log.Companion.PaymentRefundsViewModel: Log by lazy { Log.create("PaymentRefundsViewModel") }
