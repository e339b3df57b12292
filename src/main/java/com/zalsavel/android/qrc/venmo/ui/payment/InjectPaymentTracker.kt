/*
 * Resolves a PaymentTracker from the DependencyScope by a Qualifier of its class and tag, with no
 * caching, so every invoke asks again.
 */
package com.zalsavel.android.qrc.venmo.ui.payment

import injection.DependencyScope
import injection.Qualifier

import reporting.PaymentTracker

internal class InjectPaymentTracker(private val thisInject: DependencyScope, private val tag: String, private val parameters: () -> Any?) : () -> PaymentTracker {
    override fun invoke(): PaymentTracker = thisInject.get(Qualifier(PaymentTracker::class.java, tag), parameters = parameters)
}
