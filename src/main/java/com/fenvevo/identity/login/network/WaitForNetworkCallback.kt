/*
 * Bridges ConnectivityManager callbacks into the coroutine suspended in
 * NetworkStatusAndApiUseCase.waitForNetwork, resuming it with the first available, lost or
 * unavailable event. Each handler unregisters the callback before resuming, so it is torn down
 * once an outcome is known.
 */
package com.fenvevo.identity.login.network

import android.net.ConnectivityManager
import android.net.Network
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class WaitForNetworkCallback(
    private val continuation: CancellableContinuation<NetworkStatusAndApiUseCase.NetworkStatusResult>,
    private val useCase: NetworkStatusAndApiUseCase
) : ConnectivityManager.NetworkCallback() {

    fun cleanup() {
        try {
            useCase.connectivityManager.unregisterNetworkCallback(this)
        } catch (_: Exception) {
            // Already unregistered => no need to worry
        }
    }

    override fun onAvailable(network: Network) {
        cleanup()
        // The isActive check stops a later event, or one arriving after cancellation, from
        // resuming the continuation a second time, which would throw.
        if (continuation.isActive) continuation.resume(NetworkStatusAndApiUseCase.NetworkStatusResult.NetworkAvailable)
    }

    override fun onLost(network: Network) {
        cleanup()
        if (continuation.isActive) continuation.resume(NetworkStatusAndApiUseCase.NetworkStatusResult.NetworkLost)
    }

    override fun onUnavailable() {
        cleanup()
        if (continuation.isActive) continuation.resume(NetworkStatusAndApiUseCase.NetworkStatusResult.NetworkUnavailable)
    }
}
