/*
 * Lazily creates one shared logger tagged "Transaction" for this package.
 */
@file:JvmName("TransactionKt")

package com.zalsavel.payments.android.payment

import com.zalsavel.android.commons.util.Log

internal val transactionLog by lazy {
    Log.create(tag = "Transaction")
}
