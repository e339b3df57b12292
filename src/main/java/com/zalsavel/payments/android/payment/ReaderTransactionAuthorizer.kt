package com.zalsavel.payments.android.payment

import com.zalsavel.android.commons.util.Log

/**
 * Declares a lazily created transaction log named ReaderTransactionAuthorizer on Log's companion.
 */
val Log.Companion.ReaderTransactionAuthorizer: Log by lazy { Log.transactionLog.get("ReaderTransactionAuthorizer") }
