/*
 * Turns BBPOS SDK management callbacks into signed-data results, structured tamper events, health
 * counters and reader-status updates. It extends BbposControllerListener and passes most of its
 * constructor dependencies up to it. onError and onSerialConnected call the base handling first
 * and then add their own logging. A failed serial start is sorted by substrings of the SDK error
 * message into an error-code and reason tag pair for a health counter. A successful serial
 * connection increments the same counter field with an Ok outcome.
 */
package com.stripe.core.bbpos.hardware

import android.util.Base64
import com.stripe.bbpos.sdk.Error
import com.stripe.core.bbpos.hardware.discovery.BbposBluetoothDiscoveryFilter
import com.stripe.core.bytearray.Extensions.hexStringToByteArray
import com.stripe.core.hardware.ReaderEncryptionController
import com.stripe.core.hardware.management.SignedDataListener
import com.stripe.core.hardware.status.ReaderStatusListener
import com.stripe.jvmcore.hardware.emv.ConfigurationListener
import com.stripe.jvmcore.hardware.status.BbposTamper
import com.stripe.jvmcore.hardware.status.TamperType
import com.stripe.jvmcore.logging.HealthLogger
import com.stripe.jvmcore.logging.StructuredEventLogger
import com.stripe.jvmcore.logging.logEvent
import com.stripe.jvmcore.logging.terminal.log.Log
import com.stripe.jvmcore.loggingmodels.Outcome
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.bbpos.BbposDomain
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.bbpos.BbposSdkScope
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.EventData
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.device.TamperModeEvent
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.device.TamperType as ProtoTamperType
import javax.inject.Provider

/**
 * Specific listener for the management controller.
 */
internal class BbposManagementListener(
    private val signedDataListener: SignedDataListener,
    private val bbposSdkEventLogger: HealthLogger<BbposDomain, BbposDomain.Builder, BbposSdkScope, BbposSdkScope.Builder>,
    private val structuredEventLogger: StructuredEventLogger,
    private val readerStatusListener: ReaderStatusListener,
    configurationListener: ConfigurationListener,
    bbposReaderInfoFactory: BbposReaderInfoFactory,
    discoveryFilter: BbposBluetoothDiscoveryFilter,
    debugLogsShouldBeSentToSplunk: Provider<Boolean>,
) : BbposControllerListener(
        readerStatusListener,
        configurationListener,
        bbposReaderInfoFactory,
        discoveryFilter,
        debugLogsShouldBeSentToSplunk,
    ) {
    /**
     * Null mode, status or time become empty strings, and Unknown maps to TAMPER_TYPE_INVALID. The
     * when has no else branch, so it must cover every TamperType, and adding a new tamper type
     * will not compile until it is mapped here.
     */
    override fun onDeviceTampered(bbposTamper: BbposTamper) {
        val tamperEvent = TamperModeEvent(
            mode = bbposTamper.mode ?: "",
            status = bbposTamper.status ?: "",
            time = bbposTamper.time ?: "",
            tamper_type = when (bbposTamper.tamperType) {
                TamperType.FirmwareIntegrityCheck -> ProtoTamperType.FIRMWARE_INTEGRITY_CHECK
                TamperType.ConfigIntegrityCheck -> ProtoTamperType.CONFIG_INTEGRITY_CHECK
                TamperType.KeyIntegrityCheck -> ProtoTamperType.KEY_INTEGRITY_CHECK
                TamperType.UnrecoverableTamper -> ProtoTamperType.UNRECOVERABLE_TAMPER
                TamperType.Unknown -> ProtoTamperType.TAMPER_TYPE_INVALID
            },
        )
        val eventData = EventData(tamper_mode_event = tamperEvent)

        // The second argument labels the event's source as this listener.
        structuredEventLogger.logEvent(eventData, "BbposManagementListener")
    }

    override fun onError(
        error: Error,
        errorMessage: String,
    ) {
        // Base-class error handling runs before the management-specific branches, so these
        // branches only add behaviour and never replace it.
        super.onError(error, errorMessage)
        when (error) {
            Error.FAIL_TO_START_SERIAL -> {
                LOGGER.d("FAIL_TO_START_SERIAL: $errorMessage")
                val errorPair = getErrorCodeMapping(errorMessage)
                // Tags the GenericError count with the pair from getErrorCodeMapping. For example,
                // a message containing "3104" is tagged errorcode=3104 and
                // reason=open_serial_port_failed_3104.
                bbposSdkEventLogger.incrementCounter(
                    outcome = Outcome.GenericError,
                    orderedTags = mapOf("errorcode" to errorPair.first, "reason" to errorPair.second),
                ) { builder, count ->
                    builder.serial_port_callback_error = count
                }
            }
            Error.CMD_NOT_AVAILABLE -> {
                // A CMD_NOT_AVAILABLE error counts as a missing key when its message contains
                // either the numeric code or the text. Other CMD_NOT_AVAILABLE errors get only the
                // base handling.
                if (errorMessage.contains(MISSING_ENCRYPTION_KEY_ERROR_CODE) ||
                    errorMessage.contains(
                        MISSING_ENCRYPTION_KEY_ERROR_MESSAGE,
                    )
                ) {
                    LOGGER.d("Missing Key: $errorMessage")
                    readerStatusListener.handleDeviceMissingEncryptionKey()
                }
            }
            else -> { /* No-op */ }
        }
    }

    /**
     * Each branch calls handleSignedData exactly once, passing null when signing fails or when ksn
     * or mac is absent. A valid mac is a hex string that is turned into bytes and then Base64
     * without line breaks; for example, "0A0B" becomes bytes 0x0A 0x0B, then "Cgs=". The
     * encryption method is always reported as UNKNOWN.
     */
    override fun onReturnEncryptDataResult(
        isSuccess: Boolean,
        data: Map<String, String>,
    ) {
        LOGGER.d("onReturnEncryptDataResult $isSuccess")

        if (isSuccess) {
            val ksn = data["ksn"]
            val mac = data["mac"]
            if (mac != null && ksn != null) {
                LOGGER.d("Valid Signature Response data: $data")
                signedDataListener.handleSignedData(
                    SignedDataListener.SignedData(
                        ksn,
                        Base64.encodeToString(mac.hexStringToByteArray(), Base64.NO_WRAP),
                        ReaderEncryptionController.EncryptionMethod.UNKNOWN,
                    ),
                )
            } else {
                LOGGER.d("Invalid Signature Response $data")
                signedDataListener.handleSignedData(null)
            }
        } else {
            LOGGER.d("Signing Failed $data")
            signedDataListener.handleSignedData(null)
        }
    }

    override fun onSerialConnected() {
        super.onSerialConnected()
        // Success increments the same serial_port_callback_error field with no tags, so successes
        // and failures share one counter and differ only by outcome.
        bbposSdkEventLogger.incrementCounter(outcome = Outcome.Ok) { builder, count ->
            builder.serial_port_callback_error = count
        }
    }

    /**
     * Checks 3109, then 3104, then 3105, and the first match wins. A message containing both 3109
     * and 3105 is tagged 3109, and a message with none of them gets unknown for both code and
     * reason.
     */
    private fun getErrorCodeMapping(errorMessage: String): Pair<String, String> {
        return when {
            errorMessage.contains(OPEN_SERIAL_PORT_ERROR) -> {
                OPEN_SERIAL_PORT_ERROR to OPEN_SERIAL_PORT_ERROR_MESSAGE
            }
            errorMessage.contains(OPEN_SERIAL_PORT_ERROR_3104) -> {
                OPEN_SERIAL_PORT_ERROR_3104 to OPEN_SERIAL_PORT_ERROR_MESSAGE_3104
            }
            errorMessage.contains(OPEN_SERIAL_PORT_TIMEOUT_ERROR) -> {
                OPEN_SERIAL_PORT_TIMEOUT_ERROR to OPEN_SERIAL_PORT_TIMEOUT_MESSAGE
            }
            else -> {
                UNKNOWN to UNKNOWN
            }
        }
    }

    companion object {
        private val LOGGER: Log = Log.getLogger(BbposManagementListener::class.java)
        private const val MISSING_ENCRYPTION_KEY_ERROR_CODE = "116"
        private const val MISSING_ENCRYPTION_KEY_ERROR_MESSAGE = "Missing encryption keys"

        /**
         * Each code is paired with the reason tag sent alongside it in the serial-failure counter.
         */
        private const val OPEN_SERIAL_PORT_ERROR = "3109"
        private const val OPEN_SERIAL_PORT_ERROR_MESSAGE = "open_serial_port_failed_3109"
        private const val OPEN_SERIAL_PORT_ERROR_3104 = "3104"
        private const val OPEN_SERIAL_PORT_ERROR_MESSAGE_3104 = "open_serial_port_failed_3104"
        private const val OPEN_SERIAL_PORT_TIMEOUT_ERROR = "3105"
        private const val OPEN_SERIAL_PORT_TIMEOUT_MESSAGE = "open_serial_port_timeout_3105"
        private const val UNKNOWN = "unknown"
    }
}
