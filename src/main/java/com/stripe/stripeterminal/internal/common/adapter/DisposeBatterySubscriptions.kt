/*
 * When invoked, this single cleanup callback disposes the battery-reading, exception and
 * busy-device subscriptions, in that order.
 */
package com.stripe.stripeterminal.internal.common.adapter

import ka.b_2

internal class DisposeBatterySubscriptions(
    private val subscription: b_2,
    private val exceptionSubscription: b_2,
    private val deviceBusySubscription: b_2
) : () -> Unit {
    override fun invoke() {
        subscription.dispose()
        exceptionSubscription.dispose()
        deviceBusySubscription.dispose()
    }
}
