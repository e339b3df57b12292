/*
 * Turns network connectivity changes reported by a ConnectivityRepository into structured
 * network-connectivity events and sends them to a StructuredEventLogger. init subscribes to four
 * flows in appScope: Wi-Fi status, Wi-Fi link properties, Ethernet status and Ethernet link
 * properties. Each emission becomes an Event, and logEvent wraps it with a Wi-Fi or Ethernet
 * Context before logging. Wi-Fi status is compared with the previous Wi-Fi emission, so a change
 * while staying on the same SSID is logged as a property change rather than a new connection. The
 * extension functions at the end convert domain objects to proto messages and replace missing
 * values with empty strings.
 */
package com.stripe.core.connectivity

import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import androidx.annotation.VisibleForTesting
import com.stripe.jvmcore.logging.StructuredEventLogger
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.EventData
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.Metadata
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity.Context
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity.EthernetContext
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity.Event
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity.NetworkConnected
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity.NetworkConnectivityEvent
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity.NetworkLost
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity.NetworkProperties
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity.NetworkPropertiesChanged
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity.WifiConnected
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity.WifiConnectionAttempt
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity.WifiConnectivityChanged
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity.WifiContext
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity.WifiDisconnected
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Nothing is logged until init is called. Each call to init launches another four collectors, so
 * calling it twice logs every change twice.
 */
internal class ConnectivityLogger (
    private val connectivityRepository: ConnectivityRepository,
    private val wifiConnectConfigurationStore: WifiConfigurationStore,
    private val structuredEventLogger: StructuredEventLogger,
    private val appScope: CoroutineScope
) {

    /**
     * A Connected state becomes NetworkConnected carrying the full Wi-Fi details, and Disconnected
     * becomes NetworkLost. Unknown returns before logging, which also keeps toProto away from its
     * throwing branch.
     */
    private fun logWifiConnectionEvent(wifiConnection: WifiConnection) {
        val event = when (wifiConnection) {
            is WifiConnection.Connected -> {
                Event(
                    NetworkConnected(wifiConnection.toProto(wifiConnectConfigurationStore))
                )
            }
            is WifiConnection.Disconnected -> {
                Event(networkLost = NetworkLost())
            }
            is WifiConnection.Unknown -> return
        }
        logEvent(event, ConnectivityType.WIFI)
    }

    /**
     * This is reached only when the new state is Connected with the same SSID as before, so
     * toProto always takes its Connected branch here.
     */
    private fun logWifiConnectionPropertiesChangedEvent(wifiConnection: WifiConnection) {
        val wifiConnectivityChanged = WifiConnectivityChanged(
            wifiConnection.toProto(wifiConnectConfigurationStore)
        )
        logEvent(
            Event(
                wifiConnectivityChanged = wifiConnectivityChanged
            ),
            ConnectivityType.WIFI
        )
    }

    /**
     * Example: the last state is Connected to "Cafe" and the new one is Connected to "Cafe" with a
     * different signal, so a WifiConnectivityChanged event is logged. If the new state is
     * Disconnected, newSsid is null and NetworkLost is logged. On the first emission
     * lastKnownWifiEvent is null, so the emission is always logged as a connection event.
     */
    private fun onWifiConnectionStatusChanged(wifiConnection: WifiConnection) {
        val currentSsid = (lastKnownWifiEvent as? WifiConnection.Connected)?.ssid?.value
        val newSsid = (wifiConnection as? WifiConnection.Connected)?.ssid?.value
        if (currentSsid != null && currentSsid == newSsid) {
            logWifiConnectionPropertiesChangedEvent(wifiConnection)
        } else {
            logWifiConnectionEvent(wifiConnection)
        }
        // The reference state is updated after logging, even for Unknown. A Connected state that
        // follows Unknown therefore counts as a new connection.
        lastKnownWifiEvent = wifiConnection
    }

    /**
     * Unlike Wi-Fi, a connected Ethernet link is logged with an empty EthernetConnection message
     * and no per-connection details. Unknown produces no event.
     */
    private fun onEthernetConnectionStatusChanged(ethernetConnection: EthernetConnection) {
        val event = when (ethernetConnection) {
            is EthernetConnection.Connected -> {
                Event(
                    NetworkConnected(
                        ethernet_connection = com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity.EthernetConnection()
                    )
                )
            }
            is EthernetConnection.Disconnected -> {
                Event(networkLost = NetworkLost())
            }
            is EthernetConnection.Unknown -> return
        }
        logEvent(event, ConnectivityType.ETHERNET)
    }

    private fun onNetworkLinkPropertiesChanged(
        linkProperties: NetworkLinkProperties?,
        connectivityType: ConnectivityType
    ) {
        // Null emissions from the link-properties flows produce no event.
        if (linkProperties == null) return
        logEvent(
            Event(
                networkPropertiesChanged = NetworkPropertiesChanged(linkProperties.toProto())
            ),
            connectivityType
        )
    }

    /**
     * The Wi-Fi context is read from the repository when the event is logged, not when the change
     * happened. It reflects the repository's values at that moment.
     */
    private fun logEvent(event: Event, connectivityType: ConnectivityType) {
        val context = when (connectivityType) {
            ConnectivityType.WIFI -> {
                makeWifiContext(
                    connectivityRepository.wifiMacAddress,
                    connectivityRepository.routerMacAddress,
                    connectivityRepository.connectedWifiConfiguration
                )
            }
            ConnectivityType.ETHERNET -> {
                makeEthernetContext()
            }
        }
        // The class name is the tag. No level argument is passed here, unlike
        // logWifiConnectionEventAttempt.
        structuredEventLogger.log(
            EventData(
                network_connectivity_required = NetworkConnectivityEvent(
                    context,
                    event
                )
            ),
            ConnectivityLogger::class.java.name
        )
    }

    /**
     * Called directly by other code rather than driven by a flow. It logs one
     * WifiConnectionAttempt built from the scan result's SSID, BSSID and capabilities, plus the
     * result's enum name. No Context is attached.
     */
    fun logWifiConnectionEventAttempt(
        scanResult: ScanResult,
        result: WifiAuthenticationResult
    ) {
        // None indicates that no auth-related event should be logged
        if (result == WifiAuthenticationResult.None) return
        // Success is logged at INFO level, and every other result except None is logged at ERROR.
        structuredEventLogger.log(
            EventData(
                network_connectivity_required = NetworkConnectivityEvent(
                    event = Event(
                        wifiConnectionAttempt = WifiConnectionAttempt(
                            ssid = scanResult.SSID,
                            bssid = scanResult.BSSID,
                            capabilities = scanResult.capabilities,
                            authentication_result = result.name
                        )
                    )
                )
            ),
            ConnectivityLogger::class.java.name,
            if (result == WifiAuthenticationResult.Success) {
                Metadata.Level.INFO
            } else {
                Metadata.Level.ERROR
            }
        )
    }

    private fun onWifiNetworkLinkPropertiesChanged(linkProperties: NetworkLinkProperties?) =
        onNetworkLinkPropertiesChanged(linkProperties, ConnectivityType.WIFI)

    private fun onEthernetNetworkLinkPropertiesChanged(linkProperties: NetworkLinkProperties?) =
        onNetworkLinkPropertiesChanged(linkProperties, ConnectivityType.ETHERNET)

    /**
     * Holds the previous Wi-Fi emission for the SSID comparison. Only the Wi-Fi status collector
     * reads or writes it.
     */
    private var lastKnownWifiEvent: WifiConnection? = null

    /**
     * Each launchIn starts its own coroutine. Events from different flows may therefore be logged
     * in any relative order, and collection stops only when appScope is cancelled.
     */
    fun init() {
        connectivityRepository.wifiConnectionFlow
            .onEach { onWifiConnectionStatusChanged(it) }
            .launchIn(appScope)
        connectivityRepository.getNetworkLinkPropertiesFlow(ConnectivityType.WIFI)
            .onEach { onWifiNetworkLinkPropertiesChanged(it) }
            .launchIn(appScope)
        connectivityRepository.ethernetConnectionFlow
            .onEach { onEthernetConnectionStatusChanged(it) }
            .launchIn(appScope)
        connectivityRepository.getNetworkLinkPropertiesFlow(ConnectivityType.ETHERNET)
            .onEach { onEthernetNetworkLinkPropertiesChanged(it) }
            .launchIn(appScope)
    }

    companion object {

        /**
         * Each of the five Wi-Fi configuration lists falls back to an empty list when no
         * configuration is connected. The MAC addresses are always copied as given.
         */
        @VisibleForTesting
        internal fun makeWifiContext(
            wifiMacAddress: String,
            routerMacAddress: String,
            wifiConfiguration: WifiConfiguration?
        ) = Context(
            wifi = WifiContext(
                wifi_mac_address = wifiMacAddress,
                router_mac_address = routerMacAddress,
                key_management_types = wifiConfiguration?.let {
                    WifiConfigurationUtilities.getSupportedKeys(it)
                } ?: emptyList(),
                protocols = wifiConfiguration?.let {
                    WifiConfigurationUtilities.getSupportedProtocols(it)
                } ?: emptyList(),
                auth_algorithms = wifiConfiguration?.let {
                    WifiConfigurationUtilities.getAuthAlgorithms(it)
                } ?: emptyList(),
                pairwise_ciphers = wifiConfiguration?.let {
                    WifiConfigurationUtilities.getPairwiseCiphers(it)
                } ?: emptyList(),
                group_ciphers = wifiConfiguration?.let {
                    WifiConfigurationUtilities.getGroupCiphers(it)
                } ?: emptyList()
            )
        )

        /**
         * The Ethernet context is an empty message, so Ethernet events carry no device details.
         */
        @VisibleForTesting
        internal fun makeEthernetContext() = Context(
            ethernet = EthernetContext()
        )
    }
}

/**
 * Wi-Fi security UNSUPPORTED becomes an empty string. IP address, subnet mask and gateway are
 * looked up by SSID in the store, and their hostName is used or "" when missing. DNS servers are
 * joined with commas, so two servers a and b become "a,b".
 */
@VisibleForTesting
fun WifiConnection.toProto(
    wifiConnectConfigurationStore: WifiConfigurationStore
): com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity.WifiConnection {
    // The Unknown branch throws IllegalStateException through error, so callers must drop Unknown
    // before converting.
    return when (this) {
        is WifiConnection.Connected -> {
            val wifiSecurity = if (this.wifiSecurity == WifiSecurity.UNSUPPORTED) {
                ""
            } else {
                this.wifiSecurity.name
            }
            com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity.WifiConnection(
                connected = WifiConnected(
                    ssid = this.ssid.value,
                    signalLevel = this.signalLevel,
                    numSignalLevels = this.numSignalLevels,
                    frequency = this.frequency,
                    wifiSecurity = wifiSecurity,
                    ipAddress = wifiConnectConfigurationStore.getIPAddress(this.ssid)?.hostName ?: "",
                    subnetMask = wifiConnectConfigurationStore.getSubnetMask(this.ssid)?.hostName ?: "",
                    gateway = wifiConnectConfigurationStore.getGateway(this.ssid)?.hostName ?: "",
                    dnsServers = wifiConnectConfigurationStore.getDnsServers(this.ssid).joinToString(",")
                )
            )
        }
        is WifiConnection.Unknown -> error("Should be filtered out.")
        WifiConnection.Disconnected -> {
            com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity.WifiConnection(
                disconnected = WifiDisconnected()
            )
        }
    }
}

/**
 * Null fields become empty strings. A DNS entry with a null hostAddress becomes "" but keeps its
 * position, so the output list has as many entries as dnsServers.
 */
@VisibleForTesting
fun NetworkLinkProperties.toProto(): NetworkProperties {
    return NetworkProperties(
        ipAddress = ipAddress ?: "",
        dnsServers = dnsServers.map { dnsServer -> dnsServer.hostAddress ?: "" },
        subnetMask = subnetMask?.hostAddress ?: "",
        gateway = gateway?.hostAddress ?: ""
    )
}
