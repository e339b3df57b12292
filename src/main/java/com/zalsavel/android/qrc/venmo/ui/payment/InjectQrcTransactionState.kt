/*
 * A function object that looks up a QrcTransactionState in the DependencyScope, keyed by a
 * Qualifier of its class and tag, on every invoke.
 */
package com.zalsavel.android.qrc.venmo.ui.payment

import transaction.QrcTransactionState

import injection.DependencyScope
import injection.Qualifier

internal class InjectQrcTransactionState(private val thisInject: DependencyScope, private val tag: String, private val parameters: () -> Any?) : () -> QrcTransactionState {
    override fun invoke(): QrcTransactionState = thisInject.get(Qualifier(QrcTransactionState::class.java, tag), parameters = parameters)
}
