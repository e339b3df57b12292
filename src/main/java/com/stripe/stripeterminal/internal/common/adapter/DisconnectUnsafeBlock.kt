/*
 * Wraps the operation's disconnect flow as a single suspend call.
 */
package com.stripe.stripeterminal.internal.common.adapter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

private class DisconnectUnsafeBlock(val operation: BbposUsbAdapterLegacy.DiscoverUsbReadersOperation) {

    /**
     * collect() suspends until the disconnect flow completes.
     */
    suspend inline operator fun CoroutineScope.invoke(): Unit = operation.disconnect().collect()
}
