/*
 * Provides the lazily created RefundsManager log used for manager transitions and request logging.
 */
package com.zalsavel.payments.android.payment.refunds

import com.zalsavel.android.commons.util.Log

internal val Log.Companion.RefundsManager: Log by lazy { Log.forTag("RefundsManager") }
