/*
 * Parses a 32-character hex crash record into a FirmwareStackTrace of four 8-digit fields, or
 * returns null. Known blank patterns are dropped silently, while a wrong length or a failed parse
 * is logged before returning null.
 */
package com.stripe.firmware.stacktrace

import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult

class DefaultHardFaultMessageHandler internal constructor(
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>
) : HardFaultMessageHandler {

    private fun logError(stackTrace: String) {
        logger.e("Failed to parse stackTrace:$stackTrace")
    }

    /**
     * Validate crash id hex string is expected format
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun mapHexToFirmwareStackTrace(firmwareVersion: String, hex: String):
            FirmwareStackTrace? {
        // All-F, all-zero and sixteen zeros followed by sixteen F are treated as no crash, so they
        // return null with no log.
        if (hex.isEmpty() ||
            hex == "F".repeat(32) ||
            hex == "0".repeat(32) ||
            hex == "0000000000000000FFFFFFFFFFFFFFFF"
        ) {
            return null
        }

        if (hex.length != 32) {
            logError(stackTrace = hex)
            return null
        }

        // A non-hex character makes hexToLong throw, and runCatching turns that into a logged
        // error and null.
        return runCatching {
            // Thirty-two characters split into exactly four 8-character pieces; for example, a
            // first piece of "0000001A" gives crashID 26 and keeps "0000001A" as crashIDHex.
            val split = hex.chunked(8)
            FirmwareStackTrace(
                firmwareVersion = firmwareVersion,
                crashIDHex = split[0],
                crashID = split[0].hexToLong(),
                cfsr = split[1].hexToLong(),
                addr0 = split[2].hexToLong(),
                addr1 = split[3].hexToLong()
            )
        }.onFailure {
            logError(stackTrace = hex)
        }.getOrNull()
    }

    companion object
}
