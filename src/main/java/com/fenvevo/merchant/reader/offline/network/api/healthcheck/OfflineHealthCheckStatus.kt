/*
 * Result of a backend health check: healthy, or unhealthy with an optional error message.
 */
package com.fenvevo.merchant.reader.offline.network.api.healthcheck

sealed interface OfflineHealthCheckStatus {
    data object Healthy : OfflineHealthCheckStatus
    data class Unhealthy(val errorMessage: String?) : OfflineHealthCheckStatus
}
