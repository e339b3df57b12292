/*
 * Base for strategies that answer an EMV kernel's authorization request and react to its response,
 * final data and result. Subclasses implement the abstract hooks. The shared doHandleAuthRequest
 * parses the TLV blob, derives the card interface from tag 9F39, forwards an AuthRequest to the
 * automator's transactionListener and then runs an optional onSuccess hook. A parse failure or an
 * unrecognised entry mode instead reports DEVICE_FAILURE to the listener and cancels the callback
 * interface, and in that case the hook does not run.
 */
package com.stripe.core.hardware.emv

import com.stripe.core.stripeterminal.log.AndroidLog
import com.stripe.jvmcore.hardware.emv.InterfaceType
import com.stripe.jvmcore.hardware.emv.TlvMap.Companion.toTlvMap
import com.stripe.jvmcore.hardware.emv.TransactionResult
import com.stripe.jvmcore.hardware.emv.TransactionType

import kotlinx.coroutines.Deferred

internal abstract class KernelAuthDelegate {

    /**
     * Handle an internal authorization request.
     */
    abstract fun handleAuthRequest(
        kernelAutomator: KernelAutomator,
        tlvBlob: String,
        callbackInterface: CombinedKernelInterface,
        transactionType: TransactionType,
        tag: String,
    )

    abstract fun handleAuthResponse(
        automator: KernelAutomator,
        tlvBlob: String
    ): Deferred<TransactionResult>

    /**
     * Handle the results of a final data operation.
     * @param tlvBlob the final data from the transaction.
     */
    abstract fun handleFinalData(tlvBlob: String)

    /**
     * Handle the final result of the transaction.
     * @param kernelAutomator the kernelAutomator that is calling this method
     * @param result the final result of the transaction.
     */
    abstract fun handleResult(
        kernelAutomator: KernelAutomator,
        result: TransactionResult.Result,
    )

    abstract fun cancel()

    abstract fun reset()

    /**
     * Meant to be called from a subclass's handleAuthRequest; onSuccess runs with the automator as
     * receiver, so it can send a response through its kernelController.
     */
    fun doHandleAuthRequest(
        kernelAutomator: KernelAutomator,
        tlvBlob: String,
        callbackInterface: CombinedKernelInterface,
        transactionType: TransactionType,
        tag: String,
        onSuccess: KernelAutomator.() -> Unit = {},
    ) {
        tlvBlob.toTlvMap()?.let { tlvMap ->
            val entryMode = tlvMap["9F39"]
            // Entry mode 05 maps to CONTACT and 07 or 91 to CONTACTLESS; an absent tag or any
            // other value gives null. For example, 9F39 = 91 yields CONTACTLESS.
            val interfaceType = when (entryMode) {
                "05" -> InterfaceType.CONTACT
                "07", "91" -> InterfaceType.CONTACTLESS
                else -> null
            }

            if (interfaceType == null) {
                // An unknown entry mode is reported as a device failure.
                AndroidLog.w(
                    tag,
                    "Received unknown entry mode of $entryMode"
                )
                sendTransactionFailure(kernelAutomator, callbackInterface)
            } else {
                kernelAutomator.transactionListener.handleAuthRequest(
                    AuthRequest(
                        transactionType,
                        interfaceType,
                        tlvMap.sourceType,
                        tlvBlob,
                        callbackInterface,
                    )
                )

                // Runs only after the request has been handed to the listener, so a subclass's
                // follow-up never precedes the request.
                onSuccess(kernelAutomator)
            }
        } ?: run {
            AndroidLog.w(
                tag,
                "EMV blob was unable to be parsed"
            )
            sendTransactionFailure(kernelAutomator, callbackInterface)
        }
    }

    /**
     * The listener receives DEVICE_FAILURE with no data before the callback interface is
     * cancelled, so the result is reported first.
     */
    private fun sendTransactionFailure(
        kernelAutomator: KernelAutomator,
        callbackInterface: CombinedKernelInterface
    ) {
        kernelAutomator.transactionListener.handleTransactionResult(
            TransactionResult(
                TransactionResult.Result.DEVICE_FAILURE, null
            )
        )
        callbackInterface.cancel()
    }
}
