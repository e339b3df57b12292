/*
 * Lets an RxJava stream record only that a transaction result arrived, discarding the result value
 * itself.
 */
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.jvmcore.hardware.emv.TransactionResult
import io.reactivex.functions.Function

/**
 * Maps any transaction result to [Unit].
 */
internal object TransactionResultHandler : Function<TransactionResult.Result, Unit> {
    override fun apply(it: TransactionResult.Result) = Unit
}
