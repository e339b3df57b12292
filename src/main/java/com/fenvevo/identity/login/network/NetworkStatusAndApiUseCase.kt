/*
 * Reports whether the device has an internet-capable network, waiting a bounded time for one to
 * appear. invoke returns NetworkAvailable at once for every product flavor but one. Otherwise it
 * checks the active network's capabilities, and only if that fails does it suspend in
 * waitForNetwork under a timeout. waitForNetwork registers a WaitForNetworkCallback that resumes
 * the coroutine with the first connectivity event. Cancellation, including the timeout,
 * unregisters that callback.
 */
package com.fenvevo.identity.login.network

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.fenvevo.core.system.config.AppConfigProvider
import com.fenvevo.core.system.config.ConfigProvider
import com.fenvevo.core.system.config.ProductFlavor
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

@SuppressLint("MissingPermission")
class NetworkStatusAndApiUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val configProvider: ConfigProvider
) {

    /**
     * Internal so that WaitForNetworkCallback can unregister itself through this same manager.
     */
    internal val connectivityManager =
        context.getSystemService(ConnectivityManager::class.java) as ConnectivityManager

    sealed class NetworkStatusResult {
        data object NetworkAvailable : NetworkStatusResult()
        data object NetworkLost : NetworkStatusResult()
        data object NetworkUnavailable : NetworkStatusResult()
    }

    private fun isNetworkAvailable(): Boolean {
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)

        // Null capabilities count as no internet, the same as having no active network.
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    private suspend fun waitForNetwork(): NetworkStatusResult = suspendCancellableCoroutine { continuation ->
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        val networkCallback = WaitForNetworkCallback(continuation, this@NetworkStatusAndApiUseCase)
        try {
            // If registration throws, the caller gets NetworkLost straight away instead of waiting
            // for the timeout.
            connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
        } catch (_: Exception) {
            // Something went wrong => complete safely
            if (continuation.isActive)  continuation.resume(NetworkStatusResult.NetworkLost)
        }

        // This runs when withTimeoutOrNull cancels the wait, so the callback is not left
        // registered after the timeout.
        continuation.invokeOnCancellation {
            try {
                connectivityManager.unregisterNetworkCallback(networkCallback)
            } catch (_: Exception) {
                // Already unregistered => no need to worry
            }
        }
    }

    suspend operator fun invoke(): NetworkStatusResult {
        if ((configProvider as AppConfigProvider).productFlavor != ProductFlavor.Adyen) return NetworkStatusResult.NetworkAvailable

        if (isNetworkAvailable()) return NetworkStatusResult.NetworkAvailable

        // If the timeout expires, withTimeoutOrNull returns null, which becomes
        // NetworkUnavailable.
        return withTimeoutOrNull(NETWORK_TIMEOUT_MS) {
            waitForNetwork()
        } ?: NetworkStatusResult.NetworkUnavailable
    }

    companion object {
        /**
         * The longest time, in milliseconds (10 s), that invoke waits for a network to appear.
         */
        private const val NETWORK_TIMEOUT_MS = 10000L
    }
}
