/*
 * Lazily creates the shared "transactions" events loop and the logger tagged TransactionsManager,
 * which the reducer uses for its debug output.
 */
@file:JvmName("TransactionsManagerKt")

package com.zalsavel.payments.android.payment

import com.zalsavel.android.commons.thread.EventsLoop
import com.zalsavel.android.commons.util.Log

val transactionsEventsLoop by lazy {
    EventsLoop.createLoop("transactions")
}

val transactionsManagerLog by lazy {
    Log.create(tag = "TransactionsManager")
}
