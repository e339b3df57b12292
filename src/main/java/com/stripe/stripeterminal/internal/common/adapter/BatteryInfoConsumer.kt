/*
 * Converts a reader-info report into battery info, sends it on the producer channel, and then
 * closes the channel, ending the stream.
 */
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.jvmcore.hardware.status.ReaderInfo
import com.stripe.stripeterminal.external.models.ReaderBatteryInfo
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking
import la.d_2

internal class BatteryInfoConsumer(
    private val scope: ProducerScope<ReaderBatteryInfo?>
) : d_2<ReaderInfo> {
    override fun accept(it: ReaderInfo) {
        scope.trySendBlocking(ReaderBatteryInfo.fromReaderInfo(it))
        // The close comes after the send, so the reading goes out before the channel ends.
        scope.close()
    }
}
