/*
 * Shared lazy log, created on first use and then reused by every observer.
 */
package com.zalsavel.payments.android.payment.vendors.datecs

import com.zalsavel.android.commons.util.Log

internal val logger = lazy {
    Log.create("DatecsTransactionFinishedReporter")
}
