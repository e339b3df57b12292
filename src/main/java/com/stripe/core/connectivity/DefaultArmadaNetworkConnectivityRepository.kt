/*
 * Turns the platform connectivity status into a Boolean flow that is true only once an HTTPS
 * health check succeeds. Because transformLatest cancels the running block on each new status,
 * losing connectivity emits false at once, while regaining it starts a probe loop that emits each
 * result and backs off between failures.
 */
package com.stripe.core.connectivity

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.util.concurrent.TimeUnit
import kotlin.coroutines.coroutineContext
import kotlin.io.use
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.isActive
import okhttp3.OkHttpClient
import okhttp3.Request

internal class DefaultArmadaNetworkConnectivityRepository(
    private val connectivityRepository: ConnectivityRepository,
    private val httpClient: OkHttpClient
) : ArmadaNetworkConnectivityRepository {

    companion object {
        /**
         * Waits between failed probes start at 100 ms and double up to one minute, for example
         * 100, 200, 400 … 51200 ms, then 102400 is capped to 60000.
         */
        private val INITIAL_DELAY = TimeUnit.MILLISECONDS.toMillis(100L)
        private val MAX_DELAY = TimeUnit.MINUTES.toMillis(1L)
        private const val RETRY_FACTOR = 2
        private const val HEALTH_CHECK_URL = "https://api.stripe.com/healthcheck"
    }

    override fun getNetworkConnectivityState(): Flow<Boolean> {
        return connectivityRepository.generalConnectivityStatusFlow
            .map { status ->
                when (status) {
                    // UNKNOWN is treated like UNAVAILABLE, so no probe runs until the platform
                    // reports AVAILABLE.
                    ConnectivityStatus.UNKNOWN, ConnectivityStatus.UNAVAILABLE -> false
                    ConnectivityStatus.AVAILABLE -> true
                }
            }
            .transformLatest { connected ->
                if (!connected) {
                    emit(false)
                    return@transformLatest
                }
                // Local to the block, so every new AVAILABLE status restarts the backoff at 100
                // ms.
                var delay = INITIAL_DELAY
                while (true) {
                    // Any exception from building or executing the call counts as unreachable
                    // instead of ending the flow.
                    val isReachable = runCatching {
                        val request = Request.Builder()
                            .url(HEALTH_CHECK_URL)
                            .get()
                            .build()
                        // The use block closes the response, and only a 2xx status code counts as
                        // reachable.
                        FirebasePerfOkHttpClient.execute(httpClient.newCall(request)).use { response ->
                            response.body()?.close()
                            response.isSuccessful
                        }
                    }.getOrElse { false }
                    emit(isReachable)
                    if (!isReachable) {
                        // This suspends, so a newer status cancels the block during the wait.
                        delay(delay)
                        delay = (delay * RETRY_FACTOR).coerceAtMost(MAX_DELAY)
                    }
                    // Stop without reporting success once the collector is cancelled.
                    if (!coroutineContext.isActive) return@transformLatest
                    if (isReachable) break
                }
                emit(true)
            }
    }
}
