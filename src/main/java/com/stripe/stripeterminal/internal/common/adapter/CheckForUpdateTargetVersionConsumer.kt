/*
 * Handles the target version reported for an update check. A present version becomes a
 * ReaderSoftwareUpdate sent on the channel, and an absent one records an UNEXPECTED_SDK_ERROR on
 * the operation instead. Results are used only while a CheckForUpdateOperation is the adapter's
 * current operation. The channel is closed in every case, which ends the awaitClose in
 * checkTmsTargetVersionBlock.
 */
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.core.hardware.Optional
import com.stripe.core.hardware.updates.ReaderVersion
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.ReaderSoftwareUpdate
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.makers.ReaderSoftwareUpdateMaker
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking
import la.d_2

internal class CheckForUpdateTargetVersionConsumer(
    private val adapter: BbposAdapterLegacy,
    private val reader: Reader,
    private val scope: ProducerScope<ReaderSoftwareUpdate?>,
    private val operation: BbposAdapterLegacy.CheckForUpdateOperation
) : d_2<Optional<ReaderVersion>> {
    override fun accept(it: Optional<ReaderVersion>) {
        // A report that arrives after another operation has started is dropped, but the channel is
        // still closed.
        if (adapter.operationInProgress is BbposAdapterLegacy.CheckForUpdateOperation) {
            if (it is Optional.Present<*>) {
                val readerSoftwareUpdate = ReaderSoftwareUpdateMaker.create(reader, it.value)

                scope.trySendBlocking(readerSoftwareUpdate)
            } else if (it is Optional.Absent<*>) {
                operation.setException(
                    TerminalException(
                        errorCode = TerminalException.TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                        message = "No target version returned"
                    )
                )
            }
        }
        scope.close()
    }
}
