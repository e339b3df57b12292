/*
 * Turns a busy-device signal into a null battery reading on the producer channel, but only while
 * the adapter's current operation is a battery-info request. The channel stays open afterwards.
 */
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.stripeterminal.external.models.ReaderBatteryInfo
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking
import la.d_2

internal class BatteryDeviceBusyConsumer(
    private val adapter: BbposAdapterLegacy,
    private val scope: ProducerScope<ReaderBatteryInfo?>
) : d_2<Unit> {
    override fun accept(it: Unit) {
        if (adapter.operationInProgress is BbposAdapterLegacy.RequestReaderBatteryInfoOperation) {
            scope.trySendBlocking(null)
        }
    }
}
