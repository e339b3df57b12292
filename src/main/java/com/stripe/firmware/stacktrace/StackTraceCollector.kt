/*
 * Collects FirmwareStackTrace values from a flow and logs each one as a hard-fault structured
 * event through the observer's logger. It then asks the observer's clear handler to clear that
 * crash by its hex id.
 */
package com.stripe.firmware.stacktrace

import com.stripe.loggingmodels.StructuredEventLogger
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.EventData
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.FirmwareStackTraceEvent
import kotlinx.coroutines.flow.FlowCollector

private class StackTraceCollector(
    private val observer: DefaultFirmwareStackTraceObserver
) : FlowCollector<FirmwareStackTrace> {
    override suspend fun emit(value: FirmwareStackTrace) {
        val firmwareVersion = value.firmwareVersion
        // The trailing lambda hands whatever the logger passes it to observer.addStackTrace.
        observer.structuredEventLogger.log(
            eventData = EventData(
                hard_fault_stack_trace =
                    FirmwareStackTraceEvent(
                        crashId = value.crashID,
                        cfsr = value.cfsr,
                        addr = listOf(value.addr0, value.addr1),
                        wise_version = firmwareVersion
                    )
            ),
            tag = "FirmwareStackTraceObserver"
        ) {
            observer.addStackTrace(it)
        }
        // Clearing uses crashIDHex, the raw first 8 hex digits, rather than the numeric crashID.
        observer.clearStackTraceHandler.clearStackTrace(value.crashIDHex)
    }
}
