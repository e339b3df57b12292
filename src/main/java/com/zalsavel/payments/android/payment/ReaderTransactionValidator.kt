/*
 * Declares the validator's logger, created from the transaction log on first access.
 */
package com.zalsavel.payments.android.payment

import com.zalsavel.android.commons.util.Log

internal val validatorLogger: Lazy<Log> = lazy { com.zalsavel.payments.android.payment.transactionLog.value.get("ReaderTransactionValidator") }
