/*
 * Sends a null battery reading for each reader exception it receives, whatever the adapter's
 * current operation is.
 */
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.jvmcore.hardware.status.ReaderException
import com.stripe.stripeterminal.external.models.ReaderBatteryInfo
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking
import la.d_2

internal class BatteryExceptionConsumer(
    private val scope: ProducerScope<ReaderBatteryInfo?>
) : d_2<ReaderException> {
    override fun accept(it: ReaderException) {
        // The channel is not closed here, so later values can still follow the null.
        scope.trySendBlocking(null)
    }
}
