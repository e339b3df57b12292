/*
 * Calls the offline health-check endpoint with the business country code and card reader info,
 * then turns the reply into an OfflineHealthCheckStatus. It stores that status so isHealthy can
 * answer without a network call. A ServerException, thrown by the call or while reading the reply,
 * gives Unhealthy with the exception's message. Any other exception gives Healthy. isHealthy
 * reflects only the latest completed check and returns true before the first one.
 */
package com.fenvevo.merchant.reader.offline.network.api.healthcheck

import com.fenvevo.contract.offline.auth.IdentityContract
import com.fenvevo.merchant.reader.generated.offline.batchupload.api.infrastructure.ServerException
import com.fenvevo.merchant.reader.generated.offline.batchupload.model.OfflineHealthCheckResponseApiModel
import com.fenvevo.merchant.reader.offline.network.providers.OfflineApiProvider
import com.fenvevo.merchant.reader.offline.providers.CardReaderInfoProvider
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OfflineHealthCheckRepositoryImpl @Inject constructor(
    private val api: OfflineApiProvider,
    private val identityContract: IdentityContract,
    private val cardReaderInfoProvider: CardReaderInfoProvider,
) : OfflineHealthCheckRepository {

    /**
     * Holds the whole last status rather than a Boolean. Volatile makes a write from the suspend
     * check visible to isHealthy on another thread.
     */
    @Volatile
    private var isLastStatusHealthy: OfflineHealthCheckStatus = OfflineHealthCheckStatus.Healthy

    private fun updateAndReturnStatus(status: OfflineHealthCheckStatus): OfflineHealthCheckStatus {
        isLastStatusHealthy = status
        return status
    }

    override suspend fun checkSumUpPaymentBackendHealth(): OfflineHealthCheckStatus {
        val response = try {
            // A missing country code is sent as an empty string.
            api().offlineHealthcheck(
                identityContract.getUserDetails().businessCountryCode.orEmpty(),
                cardReaderInfoProvider(),
            )
        } catch (e: ServerException) {
            return updateAndReturnStatus(OfflineHealthCheckStatus.Unhealthy(errorMessage = e.message))
        } catch (e: Exception) {
            return updateAndReturnStatus(OfflineHealthCheckStatus.Healthy)
        }
        return try {
            // Status ON maps to Unhealthy with a fixed message and OFF maps to Healthy. Either
            // result is stored before it is returned.
            when (response.status) {
                OfflineHealthCheckResponseApiModel.Status.ON -> {
                    OfflineHealthCheckStatus.Unhealthy(
                        errorMessage = "The Examplepay backend services are currently unavailable",
                    )
                }

                OfflineHealthCheckResponseApiModel.Status.OFF -> {
                    OfflineHealthCheckStatus.Healthy
                }
            }.also {
                isLastStatusHealthy = it
            }
        } catch (e: ServerException) {
            updateAndReturnStatus(
                OfflineHealthCheckStatus.Unhealthy(
                    errorMessage = e.message,
                ),
            )
        } catch (e: Exception) {
            updateAndReturnStatus(OfflineHealthCheckStatus.Healthy)
        }
    }

    /**
     * Healthy is a single data object, so any Unhealthy value compares unequal here, whatever its
     * message.
     */
    override fun isHealthy(): Boolean {
        return isLastStatusHealthy == OfflineHealthCheckStatus.Healthy
    }
}
