/*
 * Resolves a PaymentConfiguration from the given scope, keyed by its class and optional tag,
 * forwarding the optional parameter provider unchanged.
 */
package com.zalsavel.android.qrc.paypal.ui.payment

import g4.PaymentConfiguration
import r9.DependencyScope
import r9.Qualifier

class PaymentViewModelInjectDefault3(private val dependencyScope: DependencyScope, private val tag: String?, private val parameters: (()->List<*>)?) : () -> Any {
    override fun invoke(): Any {
        return dependencyScope.get(Qualifier(PaymentConfiguration::class.java, tag), parameters)
    }
}
