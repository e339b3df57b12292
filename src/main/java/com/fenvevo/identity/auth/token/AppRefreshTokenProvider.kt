/*
 * Publishes refreshed access tokens to observers and keeps refreshing them as they expire.
 * Subscribing reads the stored expiry and, if no refresh is pending, schedules one for the moment
 * the token expires. A successful refresh emits the new token and schedules the next one from the
 * updated expiry. An error is only logged, which ends the cycle until a later subscription starts
 * it again.
 */
package com.fenvevo.identity.auth.token

import com.fenvevo.base.analytics.monitoring.LogType
import com.fenvevo.base.analytics.monitoring.PythiaLogEvent
import com.fenvevo.base.analytics.monitoring.PythiaMonitoringLogger
import com.fenvevo.identity.auth.data.AuthRepository
import com.fenvevo.identity.auth.data.network.model.TokenError
import com.fenvevo.identity.auth.helper.TaskScheduler
import com.fenvevo.identity.auth.tracking.RefreshTokenMetric
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.onSubscription
import logging.ReadersManager

class AppRefreshTokenProvider @Inject constructor(
    private val tokenProvider: TokenProvider,
    private val taskScheduler: TaskScheduler,
    private val repository: AuthRepository,
    private val logger: PythiaMonitoringLogger
) : RefreshTokenProvider {

    /**
     * One replayed value with DROP_OLDEST means tryEmit never fails. Each new token replaces the
     * last, and late subscribers receive the most recent one.
     */
    private val refreshToken = MutableSharedFlow<String?>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private var taskScheduled: ScheduledFuture<*>? = null

    private fun logEvent(
        type: LogType,
        metric: RefreshTokenMetric,
        tags: Map<String, String?> = emptyMap()
    ) {
        logger.logEvent(
            PythiaLogEvent(
                type,
                metric.name,
                tags,
                metric.counterMetric
            )
        )
    }

    override fun observeTokenRefresh(): SharedFlow<String?> {
        return refreshToken.onSubscription {
            ReadersManager.logI("Start observing auto token refresh.")
            startRefreshTokenIfNeeded()
        }
    }

    private fun startRefreshTokenIfNeeded() {
        val authState = repository.getLatestAuthState()
        // A missing expiry becomes 0, giving a negative timeLeft, so nothing is scheduled; the
        // same holds for an already expired token. A token expiring in 300 000 ms gets a refresh
        // scheduled 300 000 ms from now.
        val expirationTime = authState.accessTokenExpirationTime ?: 0L
        val timeLeft = expirationTime - System.currentTimeMillis()

        if (hasSubscribers && timeLeft >= 0 && !hasScheduledTask) {
            taskScheduled = taskScheduler.schedule(timeLeft) {
                tokenProvider.getToken(object : TokenProvider.TokenCallback {

                    override fun onSuccess(accessToken: String?) {
                        ReadersManager.logI("Token refreshed with success.")
                        logEvent(LogType.INFO, RefreshTokenMetric(true))
                        refreshToken.tryEmit(accessToken)
                        // The task running this callback has a delay of zero or less by now, so
                        // hasScheduledTask is false and the next refresh can be scheduled.
                        startRefreshTokenIfNeeded()
                    }

                    override fun onError(tokenError: TokenError?) {
                        ReadersManager.logI("Error on auto-refresh token. Error: ${tokenError?.message}")
                        logEvent(
                            LogType.ERROR,
                            RefreshTokenMetric(false, tokenError),
                            mapOf("reason" to tokenError?.message)
                        )
                    }
                })
            }
        }
    }

    /**
     * A task counts as pending only while its remaining delay is positive. A started or finished
     * task, or no task at all, does not block a new schedule.
     */
    private val hasScheduledTask: Boolean
        get() = (taskScheduled?.getDelay(TimeUnit.MILLISECONDS) ?: 0L) > 0

    private val hasSubscribers: Boolean
        get() = refreshToken.subscriptionCount.value > 0
}
