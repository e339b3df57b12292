/*
 * Resolves a QrcTransactionState from the given scope, keyed by its class and optional tag,
 * forwarding the optional parameter provider unchanged.
 */
package com.zalsavel.android.qrc.paypal.ui.payment

import h4.QrcTransactionState
import r9.DependencyScope
import r9.Qualifier

class PaymentViewModelInjectDefault1(private val dependencyScope: DependencyScope, private val tag: String?, private val parameters: (()->List<*>)?) : () -> Any {
    override fun invoke(): Any {
        return dependencyScope.get(Qualifier(QrcTransactionState::class.java, tag), parameters)
    }
}
