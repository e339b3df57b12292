/*
 * Adapts an upstream flow of (UsbDevice, ReaderInfo) pairs into a flow typed as UsbDevice by
 * collecting it through a UsbDeviceMapper tied to the discovery operation.
 */
package com.stripe.stripeterminal.internal.common.adapter

import android.hardware.usb.UsbDevice

import com.stripe.jvmcore.hardware.status.ReaderInfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class UsbDeviceMapFlow(
    private val upstream: Flow<Pair<UsbDevice, ReaderInfo>>,
    private val operation: BbposUsbAdapterLegacy.DiscoverUsbReadersOperation
) : Flow<UsbDevice> {
    override suspend fun collect(collector: FlowCollector<UsbDevice>) {
        // The upstream runs again on each collect, and the mapper decides what reaches the
        // collector.
        upstream.collect(UsbDeviceMapper(collector, operation))
    }
}
