/*
 * Cleanup callback for an update check: it disposes the update subscription first, then the
 * exception subscription.
 */
package com.stripe.stripeterminal.internal.common.adapter

import ka.b_2

internal class DisposeSubscriptions(
    private val updateSubscription: b_2,
    private val exceptionSubscription: b_2
) : () -> Unit {
    override fun invoke() {
        updateSubscription.dispose()
        exceptionSubscription.dispose()
    }
}
