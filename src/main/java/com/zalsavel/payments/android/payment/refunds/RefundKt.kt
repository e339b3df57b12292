/*
 * Provides the lazily created Refund log that RefundImpl uses for state-transition messages.
 */
package com.zalsavel.payments.android.payment.refunds

import com.zalsavel.android.commons.util.Log

internal val Log.Companion.Refund: Log by lazy { Log.forTag("Refund") }
