/*
 * Lets an RxJava stream record only that a cancellation arrived, dropping which type it was.
 */
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.jvmcore.hardware.status.CancellationType
import io.reactivex.functions.Function

/**
 * Maps any cancellation type to [Unit].
 */
internal object CancellationResultHandler : Function<CancellationType, Unit> {
    override fun apply(it: CancellationType) = Unit
}
