/*
 * Turns Wi-Fi supplicant state broadcasts into a WifiAuthenticationResult that is published
 * through shared state flows. Each broadcast's new state goes to onSupplicantState. That method
 * records intermediate states and sets authResult on COMPLETED, or on a DISCONNECTED that follows
 * SCANNING or FOUR_WAY_HANDSHAKE; it then clears the history and sets isProcessing to false. Every
 * broadcast also restarts a main-thread timeout, and if the timeout fires while isProcessing is
 * still true, the result becomes UnknownError. This class only ever clears isProcessing and never
 * sets it to true.
 */
package com.stripe.core.connectivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper

import compat.IntentExtras

import com.stripe.jvmcore.logging.terminal.log.Log

import kotlinx.coroutines.flow.MutableStateFlow

internal class WifiStateBroadcastReceiver(
    private val isProcessing: MutableStateFlow<Boolean>,
    private val authResult: MutableStateFlow<WifiAuthenticationResult>,
    private val logger: Log,
) : BroadcastReceiver() {
    /**
     * History of intermediate states, used to classify a later DISCONNECTED; DISCONNECTED and
     * COMPLETED themselves are never added.
     */
    private val supplicantStates = mutableListOf<SupplicantState>()
    private val handler = Handler(Looper.getMainLooper())

    override fun onReceive(context: Context, intent: Intent) {
        IntentExtras.getParcelableExtra(
            intent,
            WifiManager.EXTRA_NEW_STATE,
            SupplicantState::class.java
        )
            ?.let { newState ->
                onSupplicantState(newState)
                // Remove previously configured timeout and add a new one.
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed({
                    // The compare-and-set lets the timeout act only while an attempt is still
                    // pending, so a result already set by onSupplicantState is not overwritten.
                    if (isProcessing.compareAndSet(expect = true, update = false)) {
                        supplicantStates.clear()
                        authResult.value = WifiAuthenticationResult.UnknownError
                    }
                }, TIMEOUT_MILLIS)
            }
    }

    internal fun onSupplicantState(supplicantState: SupplicantState) {
        logger.d("New Wifi Supplicant State: $supplicantState")

        var reset = false
        when (supplicantState) {
            // A disconnect is mapped to an authentication error based on the previous state.
            SupplicantState.DISCONNECTED -> {
                // For example, SCANNING then DISCONNECTED yields InvalidSsid. A DISCONNECTED after
                // any other state, or with an empty history, changes nothing and leaves the
                // outcome to the timeout.
                when (supplicantStates.lastOrNull()) {
                    SupplicantState.SCANNING -> {
                        authResult.value = WifiAuthenticationResult.InvalidSsid
                        reset = true
                    }
                    SupplicantState.FOUR_WAY_HANDSHAKE -> {
                        authResult.value = WifiAuthenticationResult.InvalidPassword
                        reset = true
                    }
                    else -> {
                        // do nothing
                    }
                }
            }

            SupplicantState.COMPLETED -> {
                authResult.value = WifiAuthenticationResult.Success
                reset = true
            }

            else -> supplicantStates.add(supplicantState)
        }

        if (reset) {
            supplicantStates.clear()
            isProcessing.value = false
        }
    }

    companion object {
        // Time without a new supplicant state after which a pending operation fails.
        private const val TIMEOUT_MILLIS = 7500L
    }
}
