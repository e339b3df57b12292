package com.stripe.core.connectivity

import androidx.annotation.VisibleForTesting
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity.NetworkProperties
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity.WifiConnected
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity.WifiDisconnected

@VisibleForTesting
fun WifiConnection.toProto(
    wifiConnectConfigurationStore: WifiConfigurationStore
): com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity.WifiConnection {
    // Unknown throws instead of mapping, so callers must drop Unknown connections before
    // converting.
    return when (this) {
        is WifiConnection.Connected -> {
            // UNSUPPORTED security is logged as an empty string. Every other value is logged by
            // its enum name.
            val wifiSecurity = if (this.wifiSecurity == WifiSecurity.UNSUPPORTED) {
                ""
            } else {
                this.wifiSecurity.name
            }
            // Addresses missing from the store become empty strings. DNS servers are comma-joined,
            // so two servers give "a,b" and none gives "".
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

@VisibleForTesting
fun NetworkLinkProperties.toProto(): NetworkProperties {
    // Absent addresses, or ones without a host address, are written as empty strings so no proto
    // field is null.
    return NetworkProperties(
        ipAddress = ipAddress ?: "",
        dnsServers = dnsServers.map { dnsServer -> dnsServer.hostAddress ?: "" },
        subnetMask = subnetMask?.hostAddress ?: "",
        gateway = gateway?.hostAddress ?: ""
    )
}
