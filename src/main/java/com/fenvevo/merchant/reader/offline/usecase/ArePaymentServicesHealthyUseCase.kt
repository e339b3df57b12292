/*
 * Reports whether payments may go ahead, as a Boolean computed on the IO dispatcher. Only Solo
 * Lite readers are checked against the payment backend health repository; every other reader
 * counts as healthy without a network call.
 */
package com.fenvevo.merchant.reader.offline.usecase

import com.fenvevo.android.logging.Log
import com.fenvevo.contract.offline.reader.CardReaderPropertiesContract
import com.fenvevo.merchant.reader.offline.network.api.healthcheck.OfflineHealthCheckRepository
import com.fenvevo.merchant.reader.offline.network.api.healthcheck.OfflineHealthCheckStatus
import com.fenvevo.merchant.reader.offline.utils.CoroutinesDispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext

class ArePaymentServicesHealthyUseCase @Inject constructor(
    private val healthCheckRepository: OfflineHealthCheckRepository,
    private val dispatcherProvider: CoroutinesDispatcherProvider,
    private val cardReaderProperties: CardReaderPropertiesContract,
) {
    suspend operator fun invoke(): Boolean = withContext(dispatcherProvider.io) {
        // Readers that are not Solo Lite skip the backend check entirely and always get true.
        if (!cardReaderProperties.isSoloLiteCardReader) {
            return@withContext true
        }

        when (val paymentBackendHealthStatus = healthCheckRepository.checkSumUpPaymentBackendHealth()) {
            is OfflineHealthCheckStatus.Healthy -> true
            is OfflineHealthCheckStatus.Unhealthy -> {
                // The unhealthy reason is only logged; callers receive false and never see the
                // error message.
                Log.w(
                    TAG,
                    "Payment services are unhealthy: ${paymentBackendHealthStatus.errorMessage}",
                )
                false
            }
        }
    }
}

private const val TAG = "ArePaymentServicesHealthyUseCase"
