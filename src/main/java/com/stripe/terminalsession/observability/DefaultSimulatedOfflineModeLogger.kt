/*
 * Sends a simulated offline mode event when a livemode reader connects, with both the from and to
 * states set to DISABLED and the livemode-connected reset trigger. The time in mode comes from
 * enabledAtMs and the clock.
 */
package com.stripe.terminalsession.observability

import com.stripe.loggingmodels.StructuredEventLogger
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.EventData
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.SimulatedOfflineModeEvent
import com.stripe.time.Clock

internal class DefaultSimulatedOfflineModeLogger(
    private val structuredEventLogger: StructuredEventLogger,
    private val clock: Clock,
) : SimulatedOfflineModeLogger {
    companion object
    /**
     * Start time in clock milliseconds. While it is null, time_in_mode_millis is sent as null. For
     * example, enabledAtMs of 1000 with the clock at 4500 reports 3500.
     */
    private var enabledAtMs: Long? = null

    override fun onLivemodeReaderConnected() {
        structuredEventLogger.log(
            EventData(
                simulated_offline_mode_event =
                    SimulatedOfflineModeEvent(
                        from_simulated_offline_mode =
                            SimulatedOfflineModeEvent.SimulatedOfflineMode.DISABLED,
                        to_simulated_offline_mode =
                            SimulatedOfflineModeEvent.SimulatedOfflineMode.DISABLED,
                        simulated_offline_mode_reset_trigger =
                            SimulatedOfflineModeEvent.ResetTrigger.LIVEMODE_READER_CONNECTED,
                        time_in_mode_millis = enabledAtMs?.let { clock.currentTimeMillis() - it },
                    ),
            ),
            "DefaultSimulatedOfflineModeLogger",
        )
        // Cleared after logging so that a later connection does not report the same interval
        // again.
        enabledAtMs = null
    }
}
