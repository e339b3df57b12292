/*
 * Sends null on the update-check channel for each reader exception it receives. The channel stays
 * open, and closing it is left to CheckForUpdateTargetVersionConsumer.
 */
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.jvmcore.hardware.status.ReaderException
import com.stripe.stripeterminal.external.models.ReaderSoftwareUpdate
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking
import la.d_2

internal class CheckForUpdateExceptionConsumer(
    private val scope: ProducerScope<ReaderSoftwareUpdate?>
) : d_2<ReaderException> {
    override fun accept(it: ReaderException) {
        scope.trySendBlocking(null)
    }
}
