/*
 * Resolves PayPalLinkTexts from the given scope, keyed by its class and optional tag, forwarding
 * the optional parameter provider unchanged.
 */
package com.zalsavel.android.qrc.paypal.ui.payment

import a4.PayPalLinkTexts
import r9.DependencyScope
import r9.Qualifier

class PaymentViewModelInjectDefault4(private val dependencyScope: DependencyScope, private val tag: String?, private val parameters: (()->List<*>)?) : () -> Any {
    override fun invoke(): Any {
        return dependencyScope.get(Qualifier(PayPalLinkTexts::class.java, tag), parameters)
    }
}
