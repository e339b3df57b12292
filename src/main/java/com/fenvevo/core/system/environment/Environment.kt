/*
 * Bundles one set of service URLs and hosts, plus a flag for whether gRPC uses a secure
 * connection, into a value type that can be compared by content and serialized.
 */
package com.fenvevo.core.system.environment

import java.io.Serializable

/**
 * Two instances with equal constructor values are equal. Every constructor property is a String or
 * Boolean, so Java serialization needs no extra handling.
 */
data class Environment(
    val name: String,
    val apiUrl: String,
    val hardwareUrl: String,
    val dashboardUrl: String,
    val shopUrl: String,
    val fleetBaseUrl: String,
    val cardHost: String,
    val imageSearchUrl: String,
    val isGrpcSecureConnection: Boolean,
    val apiGatewayUrl: String,
    val salesforceGatewayUrl: String,
    val paymentsRegistryUrl: String,
    val referralsUrl: String,
    val receiptsUrl: String,
    val autoReceiptsUrl: String,
    val marketplaceUrl: String,
    val onlineStoreAdminApiUrl: String,
    val fleetUrl: String,
    val payoutSettingsApiUrl: String,
    val otelCollectorUrl: String,
    val authUrl: String,
    val payPalUrl: String,
    val websiteBackendApiUrl: String,
    val payoutReportsUrl: String,
    val payoutSettingsEdgeApiUrl: String,
    val billingSubscriptionsApiUrl: String,
    val customerDirectoryApiUrl: String,
    val soloEdgeUrl: String,
    val hiUrl: String,
    val permissionsAdminInternalUrl: String,
    val messagingUrl: String,
    val metamorphosisUrl: String,
    val orderAndPayUrl: String,
    val imageServiceUrl: String,
    val webSocketGatewayHost: String,
    val salesReceiptUrl: String
) : Serializable {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it, and copy() returns
     * an instance with it reset to false.
     */
    var isCustom: Boolean = false
}
