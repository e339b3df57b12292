/*
 * Resolves a PaymentInfoReporter from the given scope, keyed by its class and optional tag,
 * forwarding the optional parameter provider unchanged.
 */
package com.zalsavel.android.qrc.paypal.ui.payment

import r9.DependencyScope
import r9.Qualifier
import v3.PaymentInfoReporter

class PaymentViewModelInject1(private val dependencyScope: DependencyScope, private val tag: String?, private val parameters: (()->List<*>)?) : () -> Any {
    override fun invoke(): Any {
        return dependencyScope.get(Qualifier(PaymentInfoReporter::class.java, tag), parameters)
    }
}
