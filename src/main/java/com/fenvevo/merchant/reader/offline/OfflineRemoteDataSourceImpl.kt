/*
 * Implements the offline remote data source by calling two API providers and mapping their
 * responses into contract models. Each call fetches a fresh auth token from AuthTokenProvider and
 * gets its API from the matching provider. Batch upload accepts only
 * ReaderMobileEdgeOfflineBatchUploadRequest; it sends that request's body together with a random
 * UUID as the xFongId header value. Any other request type is logged and rejected with an
 * exception.
 */
package com.fenvevo.merchant.reader.offline

import com.fenvevo.android.logging.Log
import com.fenvevo.contract.offline.models.OfflineBatchUploadRequest
import com.fenvevo.contract.offline.models.OfflineBatchUploadResponse
import com.fenvevo.contract.offline.models.OfflineLimitsResponse
import com.fenvevo.contract.offline.network.OfflineRemoteDataSource
import com.fenvevo.merchant.reader.offline.network.api.limits.model.toOfflineBatchUploadResponse
import com.fenvevo.merchant.reader.offline.network.api.limits.model.toOfflineLimitsResponse
import com.fenvevo.merchant.reader.offline.network.batch.ReaderMobileEdgeOfflineBatchUploadRequest
import com.fenvevo.merchant.reader.offline.network.providers.OfflineApiProvider
import com.fenvevo.merchant.reader.offline.network.providers.OfflinePaymentApiProvider
import com.fenvevo.merchant.reader.offline.providers.AuthTokenProvider

import java.util.UUID

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OfflineRemoteDataSourceImpl @Inject constructor(
    private val getAuthToken: AuthTokenProvider,
    private val offlineApiProvider: OfflineApiProvider,
    private val offlinePaymentApiProvider: OfflinePaymentApiProvider,
) : OfflineRemoteDataSource {
    /**
     * A new random UUID is built on every call, so each upload attempt, including a retry of the
     * same batch, carries a different value.
     */
    private fun generateXFongId(): String = UUID.randomUUID().toString()

    override suspend fun fetchOfflineLimits(): OfflineLimitsResponse {
        // The provider and token provider are invoked per fetch rather than cached in fields, so
        // each call uses whatever API instance and token they return at that moment.
        val response = offlineApiProvider().mobileEdgeWebOfflineControllerLimits(
            authorization = getAuthToken(),
        )
        return response.toOfflineLimitsResponse()
    }

    override suspend fun uploadOfflineTransactionsBatch(
        request: OfflineBatchUploadRequest,
    ): OfflineBatchUploadResponse {
        // The type check smart-casts request, which is what makes request.body reachable in this
        // branch.
        if (request is ReaderMobileEdgeOfflineBatchUploadRequest) {
            val response = offlinePaymentApiProvider().terminalsBatchUploading(
                authorization = getAuthToken(),
                xFongId = generateXFongId(),
                offlineBatchUploadRequest = request.body,
            )
            return response.toOfflineBatchUploadResponse()
        } else {
            // The request type is not sent anywhere before this point. The message pairs the
            // expected simple name with the actual qualified name, which prints as null for
            // anonymous or local classes.
            Log.e("Invalid request model!")
            throw IllegalStateException(
                "Invalid request model! Expected ${ReaderMobileEdgeOfflineBatchUploadRequest::class.simpleName}, got ${request::class.qualifiedName}",
            )
        }
    }
}
