/*
 * Each invoke asks the DependencyScope for a VenmoApiClient under a Qualifier built from its class
 * and tag, forwarding the parameters lambda.
 */
package com.zalsavel.android.qrc.venmo.ui.payment

import api.VenmoApiClient

import injection.DependencyScope
import injection.Qualifier

internal class InjectVenmoApiClient(private val thisInject: DependencyScope, private val tag: String, private val parameters: () -> Any?) : () -> VenmoApiClient {
    override fun invoke(): VenmoApiClient = thisInject.get(Qualifier(VenmoApiClient::class.java, tag), parameters = parameters)
}
