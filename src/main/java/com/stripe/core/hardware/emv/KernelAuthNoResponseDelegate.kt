/*
 * Answers each authorization request that doHandleAuthRequest accepts with a fixed response blob,
 * instead of waiting for an external reply. Once that response is sent, authReceived is set, which
 * keeps handleResult from passing later results, other than card removal, to the listener. reset
 * clears the flag for the next transaction. handleAuthResponse returns an already cancelled
 * Deferred, and final data and cancel are ignored.
 */
package com.stripe.core.hardware.emv

import com.stripe.jvmcore.hardware.emv.CardStatus
import com.stripe.jvmcore.hardware.emv.CheckForCardBehavior
import com.stripe.jvmcore.hardware.emv.TransactionResult
import com.stripe.jvmcore.hardware.emv.TransactionType

import javax.inject.Inject

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

internal class KernelAuthNoResponseDelegate @Inject constructor() : KernelAuthDelegate() {
    /**
     * Set only in the onSuccess hook after the response is sent, and stays true until reset is
     * called.
     */
    private var authReceived = false

    override fun handleAuthRequest(
        kernelAutomator: KernelAutomator,
        tlvBlob: String,
        callbackInterface: CombinedKernelInterface,
        transactionType: TransactionType,
        tag: String,
    ) {
        doHandleAuthRequest(
            kernelAutomator,
            tlvBlob,
            callbackInterface,
            transactionType,
            tag,
            {
                // Default our response to no authorization
                kernelAutomator.kernelController.sendAuthResponse("8A023035")
                authReceived = true
            }
        )
    }

    override fun handleAuthResponse(
        automator: KernelAutomator,
        tlvBlob: String,
    ): Deferred<TransactionResult> {
        // Returns an already cancelled result.
        return CompletableDeferred<TransactionResult>().also {
            it.cancel()
        }
    }

    /**
     * ICC_CARD_REMOVED always becomes a NO_CARD card status rather than a transaction result,
     * regardless of authReceived.
     */
    override fun handleResult(
        kernelAutomator: KernelAutomator,
        result: TransactionResult.Result,
    ) {
        // Once an auth request was answered, the result is not reported here.
        if (result == TransactionResult.Result.ICC_CARD_REMOVED) {
            kernelAutomator.handleCardStatus(CardStatus.NO_CARD)
        } else if (!authReceived) {
            kernelAutomator.transactionListener.handleTransactionResult(
                TransactionResult(
                    result, null
                )
            )
        }

        // The card is always idled afterwards. A re-check for an inserted card happens only when
        // the connected reader polls for card removal, and a null reader skips it.
        kernelAutomator.idleCard()
        kernelAutomator.connectedReaderProvider.get()?.takeIf {
            it.checkForCardBehavior == CheckForCardBehavior.POLL_FOR_CARD_REMOVAL
        }?.also {
            kernelAutomator.checkForInsertedCard()
        }
    }

    override fun handleFinalData(tlvBlob: String) {
        // No Implementation
    }

    override fun cancel() {
        // No implementation
    }

    override fun reset() {
        authReceived = false
    }
}
