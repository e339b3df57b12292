/*
 * Each invoke fetches a VenmoPaymentRepository from the DependencyScope, keyed by a Qualifier of
 * its class and tag, and passes on the parameters lambda unchanged.
 */
package com.zalsavel.android.qrc.venmo.ui.payment

import repository.VenmoPaymentRepository

import injection.DependencyScope
import injection.Qualifier

internal class InjectVenmoPaymentRepository(private val thisInject: DependencyScope, private val tag: String, private val parameters: () -> Any?) : () -> VenmoPaymentRepository {
    override fun invoke(): VenmoPaymentRepository = thisInject.get(Qualifier(VenmoPaymentRepository::class.java, tag), parameters = parameters)
}
