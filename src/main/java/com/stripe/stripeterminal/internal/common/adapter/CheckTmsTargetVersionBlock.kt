/*
 * Runs one update check as a channel producer. It hands the target-version and exception consumers
 * to the adapter's observables, asks the update controller to check, and then suspends until the
 * channel closes.
 */
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.ReaderSoftwareUpdate
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import na.a_2

internal suspend fun ProducerScope<ReaderSoftwareUpdate?>.checkTmsTargetVersionBlock(
    adapter: BbposAdapterLegacy,
    reader: Reader,
    operation: BbposAdapterLegacy.CheckForUpdateOperation
) {
    val updateSubscription = adapter.updateListener.readerTargetVersionObservable.m(
        CheckForUpdateTargetVersionConsumer(
            adapter = adapter,
            reader = reader,
            scope = this,
            operation = operation
        ),
        a_2.e
    )

    val exceptionSubscription =
        adapter.readerStatusListener.readerExceptionObservable.m(
            CheckForUpdateExceptionConsumer(scope = this),
            a_2.e
        )
    adapter.readerUpdateController.checkForUpdates()
    // awaitClose runs this block when the channel closes or the collector cancels, so both
    // subscriptions are disposed on either path.
    awaitClose {
        DisposeSubscriptions(updateSubscription, exceptionSubscription)()
    }
}
