/*
 * Holds a twelve-hour cache duration in milliseconds and a lazily created payment-configuration
 * log.
 */
package com.zalsavel.payments.android.payment.configuration

import com.zalsavel.android.commons.util.Log
import java.util.concurrent.TimeUnit

internal val cacheDurationMillis = TimeUnit.HOURS.toMillis(12)

internal val Log.Companion.PaymentConfiguration: Log by lazy { Log.forTag("PaymentConfiguration") }
