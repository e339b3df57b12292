/*
 * Tracks the device's default network through a ConnectivityManager callback and keeps the latest
 * snapshot in a single MutableStateFlow of CurrentNetwork. The callback copies new values into
 * that snapshot. Two StateFlows derived from it publish connected state and network type in the
 * injected scope, and they stay active only while they have subscribers. Call start() before any
 * snapshot can count as connected, because isConnected requires isListening. stop() clears that
 * flag and unregisters the callback.
 */
package co.galvotor.kiosk.service.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.core.content.ContextCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

@Singleton
class ConnectivityMonitor @Inject constructor(
    @ApplicationContext context: Context,
    coroutineScope: CoroutineScope
) {

    /**
     * Starts at INITIALISING and takes new values only while someone subscribes, because sharing
     * uses WhileSubscribed.
     */
    val isNetworkConnectedFlow: StateFlow<ConnectivityState>
    val networkTypeFlow: StateFlow<NetworkType>
    /**
     * The !! throws during construction if the system service is unavailable.
     */
    private val connectivityManager = ContextCompat.getSystemService(context, ConnectivityManager::class.java)!!
    private val networkCallback = NetworkCallback()
    /**
     * This must stay declared above the init block. Property initialisers and init blocks run in
     * source order, so moving it below would leave init reading an uninitialised field.
     */
    private val _currentNetwork = MutableStateFlow(provideDefaultCurrentNetwork())

    init {
        isNetworkConnectedFlow = _currentNetwork.isNetworkConnected()
            .stateIn(
                coroutineScope,
                SharingStarted.WhileSubscribed(),
                ConnectivityState.INITIALISING
            )

        networkTypeFlow = _currentNetwork.networkType()
            .stateIn(coroutineScope, SharingStarted.WhileSubscribed(), NetworkType.NONE)
    }

    /**
     * Computed directly from the current snapshot on each read, so it stays current even when
     * networkTypeFlow has no subscribers.
     */
    val networkType: NetworkType
        get() = networkType(_currentNetwork.value)

    /**
     * Trusts the cached CONNECTED state first. Otherwise it asks ConnectivityManager for the
     * active network's capabilities, so it can return true before start() or with no subscribers.
     * This direct path ignores isListening and isBlocked.
     */
    fun isConnectedNow(): Boolean {
        return if (isNetworkConnected()) {
            true
        } else {
            connectivityManager.activeNetwork?.let { network ->
                val capabilities = connectivityManager.getNetworkCapabilities(network)
                isNetworkCapabilitiesValid(capabilities)
            } ?: false
        }
    }

    /**
     * Reads only the StateFlow's cached value. With no active subscriber that value may still be
     * INITIALISING, which gives false.
     */
    fun isNetworkConnected(): Boolean = isNetworkConnectedFlow.value == ConnectivityState.CONNECTED

    fun start() {
        // This guard makes start idempotent, so the callback is never registered twice.
        if (_currentNetwork.value.isListening) return

        // Resets to defaults before registering, which drops fields left over from an earlier
        // listening session.
        _currentNetwork.update {
            provideDefaultCurrentNetwork().copy(isListening = true)
        }

        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    fun stop() {
        // This guard makes stop idempotent, so it never unregisters a callback that is not
        // registered.
        if (!_currentNetwork.value.isListening) return

        // Clearing isListening makes isConnected false straight away, even though the network
        // fields are kept.
        _currentNetwork.update { it.copy(isListening = false) }

        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    inner class NetworkCallback : ConnectivityManager.NetworkCallback() {

        /**
         * Capabilities survive only when the same network comes back. For a different network they
         * are dropped, so it stays disconnected until onCapabilitiesChanged delivers them.
         */
        override fun onAvailable(network: Network) {
            _currentNetwork.update { state ->
                state.copy(
                    network = network,
                    networkCapabilities =
                        if (state.network == network) state.networkCapabilities else null,
                    isAvailable = true,
                )
            }
        }

        /**
         * This is the only callback that stores capabilities, so it is the only path through which
         * isNetworkCapabilitiesValid can pass.
         */
        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            _currentNetwork.update {
                it.copy(
                    network = network,
                    networkCapabilities = networkCapabilities,
                    isAvailable = true,
                )
            }
        }

        override fun onBlockedStatusChanged(network: Network, blocked: Boolean) {
            _currentNetwork.update {
                // Applies the change when no network has been recorded yet or the network matches;
                // updates for other networks are ignored. isBlocked is not reset by onAvailable or
                // onLost.
                if (it.network == null || it.network == network) {
                    it.copy(isBlocked = blocked)
                } else {
                    it
                }
            }
        }

        /**
         * Ignores the loss of a network that is no longer current, for example the old default
         * reported lost after the switch to a new one was already recorded.
         */
        override fun onLost(network: Network) {
            _currentNetwork.update { state ->
                if (state.network == null || state.network == network) {
                    state.copy(
                        network = null,
                        networkCapabilities = null,
                        isAvailable = false,
                    )
                } else {
                    state
                }
            }
        }

        override fun onUnavailable() {
            _currentNetwork.update {
                it.copy(
                    network = null,
                    networkCapabilities = null,
                    isAvailable = false,
                )
            }
        }
    }

    /**
     * Requires INTERNET and VALIDATED plus one of four transports. A null value fails, and so does
     * a validated network on any other transport, such as Bluetooth.
     */
    private fun isNetworkCapabilitiesValid(capabilities: NetworkCapabilities?): Boolean {
        return capabilities != null &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) &&
                (
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        )
    }

    /**
     * A non-listening snapshot with no network, which isConnected always rejects.
     */
    private fun provideDefaultCurrentNetwork() = CurrentNetwork(
        isListening = false,
        network = null,
        networkCapabilities = null,
        isAvailable = false,
        isBlocked = false,
    )

    private fun Flow<CurrentNetwork>.isNetworkConnected(): Flow<ConnectivityState> {
        return ConnectedStateFlow(this, this@ConnectivityMonitor)
    }

    private fun Flow<CurrentNetwork>.networkType(): Flow<NetworkType> {
        return NetworkTypeFlow(this, this@ConnectivityMonitor)
    }

    /**
     * Order matters here. If the capabilities carry both VPN and Wi-Fi transports, VPN wins
     * because it is checked first.
     */
    internal fun networkType(currentNetwork: CurrentNetwork): NetworkType = when {
        !isConnected(currentNetwork) -> NetworkType.NONE
        currentNetwork.networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true -> NetworkType.VPN
        currentNetwork.networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> NetworkType.WIFI
        currentNetwork.networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> NetworkType.CELLULAR
        currentNetwork.networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true -> NetworkType.ETHERNET
        else -> NetworkType.NONE
    }

    /**
     * All four conditions must hold, so a snapshot kept after stop() never counts as connected.
     */
    internal fun isConnected(currentNetwork: CurrentNetwork) = currentNetwork.isListening &&
            currentNetwork.isAvailable &&
            !currentNetwork.isBlocked &&
            isNetworkCapabilitiesValid(currentNetwork.networkCapabilities)

    /**
     * An immutable snapshot. Each callback replaces it with a copy inside update.
     */
    data class CurrentNetwork(
        val isListening: Boolean,
        val network: Network?,
        val networkCapabilities: NetworkCapabilities?,
        val isAvailable: Boolean,
        val isBlocked: Boolean,
    )
}
