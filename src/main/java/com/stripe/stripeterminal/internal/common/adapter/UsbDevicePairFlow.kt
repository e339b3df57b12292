/*
 * Adapts an upstream flow of UsbDevice into a flow typed as (UsbDevice, ReaderInfo) pairs by
 * collecting it through a UsbDevicePairMapper tied to the discovery operation.
 */
package com.stripe.stripeterminal.internal.common.adapter

import android.hardware.usb.UsbDevice

import com.stripe.jvmcore.hardware.status.ReaderInfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class UsbDevicePairFlow(
    private val upstream: Flow<UsbDevice>,
    private val operation: BbposUsbAdapterLegacy.DiscoverUsbReadersOperation
) : Flow<Pair<UsbDevice, ReaderInfo>> {
    override suspend fun collect(collector: FlowCollector<Pair<UsbDevice, ReaderInfo>>) {
        // The upstream runs again on each collect, and the mapper decides which pairs reach the
        // downstream collector.
        upstream.collect(UsbDevicePairMapper(collector, operation))
    }
}
