package co.galvotor.kiosk.service.account

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.core.os.HandlerCompat

import co.galvotor.kiosk.Prefs
import co.galvotor.kiosk.R
import co.galvotor.kiosk.activity.CurrentActivity
import co.galvotor.kiosk.activity.loading.PreloadingActivity
import co.galvotor.kiosk.notification.Notification
import co.galvotor.kiosk.service.network.ConnectivityMonitor
import co.galvotor.kiosk.terminal.Terminal
import co.galvotor.kiosk.terminal.TerminalSettings
import co.galvotor.kiosk.util.FundraisingInformationDataStore
import co.galvotor.kiosk.util.bg
import co.galvotor.kiosk.util.evict
import co.galvotor.kiosk.util.isTemporaryNetworkError

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.gson.responseObject
import com.github.kittinunf.result.Result
import com.google.gson.Gson

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.math.min
import kotlin.math.pow

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Singleton
class AccountService @Inject constructor(
    @ApplicationContext private val context: Context,
    val prefs: Prefs,
    val terminalSettings: TerminalSettings,
    val terminal: Terminal,
    private val connectivityMonitor: ConnectivityMonitor
) {
    private val refreshHandler = HandlerCompat.createAsync(Looper.getMainLooper())
    private var notification: Notification? = null
    /**
     * Clearing the flag first lets a foreground check run while this refresh is under way. The
     * refresh itself reschedules on success or failure.
     */
    private val refreshRunnable = Runnable {
        // Set refresh flag to false since we're starting it now
        synchronized(refreshHandler) {
            refreshScheduled = false
        }
        bg {
            refreshAuthentication(true) { }
        }
    }

    // Flag for preventing overlapping refreshes
    private var isRefreshInProgress = false
    private val refreshMutex = Mutex()
    private val pendingCallbacks = mutableListOf<(Boolean) -> Unit>()

    // Tracks whether a refresh is scheduled, so that a foreground
    // check does not start another one
    private var refreshScheduled = false

    // Calculate exponential backoff delay based on the attempt number
    private fun calculateRetryDelay(attempt: Int): Long {
        // Attempt 1 waits 1000 ms, 2 waits 2000 ms and 3 waits 4000 ms. From attempt 5 the 16000
        // ms result is capped to 10000 ms. With three attempts, only the 1 s and 2 s delays are
        // used.
        val exponentialDelay = 2.0.pow((attempt - 1).toDouble()).toLong() * 1000L
        return min(exponentialDelay, 10000L)
    }

    private fun hideErrorAuthenticatingNotification() {
        notification?.hide()
        notification = null
    }

    private suspend fun refreshAuthenticationWithRetry(
        notifyAndRetry: Boolean,
        callback: (Boolean) -> Unit,
        maxRetries: Int,
        currentAttempt: Int = 1
    ) {
        Log.d(TAG, "Refreshing GAL authentication (attempt $currentAttempt/$maxRetries)")

        // Only refreshes with notifyAndRetry set reschedule on failure and manage the error
        // notification. Other callers get their callback unchanged.
        val actualCallback: (Boolean) -> Unit = if (notifyAndRetry) {
            { success: Boolean ->
                if (success) {
                    hideErrorAuthenticatingNotification()
                } else {
                    // Schedule retry after the error interval
                    scheduleRefresh(ERROR_REFRESH_INTERVAL)
                    // If network is connected show error, otherwise they are offline
                    if (connectivityMonitor.isNetworkConnected()) {
                        showErrorAuthenticatingNotification()
                    }
                }
                callback(success)
            }
        } else callback

        val userPreferences = prefs.userPreferencesFlow.first()

        val (_, response, result) = Fuel
            .post("$ACCOUNT_ENDPOINT/consume-otp")
            .header("Content-Type" to "application/json")
            .body(Gson().toJson(mapOf("token" to userPreferences.refreshToken)))
            .responseObject<AuthTokenResponse>()

        Log.d(TAG, "Refresh response code: ${response.statusCode}")

        when (result) {
            is Result.Success -> {
                // Storing the new tokens also schedules the next refresh, so success needs no
                // separate scheduling.
                storeCredentials(result.value)
                actualCallback(true)
            }

            is Result.Failure -> {
                val error = result.error
                Log.w(TAG, "Authentication refresh failed on attempt $currentAttempt: ${error.exception}")

                // Check if error is due to transient network issues
                val exception = error.exception as? Exception
                // Only temporary network errors are retried, and only while attempts remain. Any
                // other failure, such as a rejected token, reports false at once.
                val shouldRetry = currentAttempt < maxRetries && shouldRetryAuthFailure(exception)

                if (shouldRetry) {
                    val delay = calculateRetryDelay(currentAttempt)
                    Log.d(TAG, "Retrying authentication refresh in ${delay}ms")

                    delay(delay)
                    // The retry passes the original callback, not actualCallback, so the notify
                    // and reschedule wrapper is built once per attempt. It reports only on the
                    // final outcome.
                    refreshAuthenticationWithRetry(notifyAndRetry, callback, maxRetries, currentAttempt + 1)
                } else {
                    Log.e(TAG, "Authentication refresh failed permanently after $currentAttempt attempts")
                    actualCallback(false)
                }
            }
        }
    }

    private fun scheduleRefresh(delayMillis: Long = REFRESH_INTERVAL) {
        synchronized(refreshHandler) {
            // Any earlier pending run is removed, so at most one refresh is ever queued on the
            // handler.
            refreshHandler.removeCallbacks(refreshRunnable)
            refreshHandler.postDelayed(refreshRunnable, delayMillis)
            refreshScheduled = true
            Log.d(TAG, "Scheduled next refresh in ${delayMillis / 1000} seconds")
        }
    }

    /**
     * Determines if an authentication failure should be automatically retried.
     *
     * Only temporary network errors are retried.
     */
    private fun shouldRetryAuthFailure(exception: Exception?): Boolean {
        return isTemporaryNetworkError(exception)
    }

    private fun showErrorAuthenticatingNotification() {
        // show a message if we are in the foreground and notification isn't already visible
        if (notification != null) {
            return
        }
        // With no foreground activity there is nowhere to show the message, and it is skipped.
        val activity = CurrentActivity.get() ?: return
        val error = activity.getText(R.string.refresh_authentication_message)
        notification = Notification.make(
            activity, error, true,
            activity.getText(R.string.refresh_authentication_action)) { bg { logout() }}.setType(Notification.Type.ERROR)
        // Showing is posted to the main looper, because this can run on a background thread.
        Handler(Looper.getMainLooper()).post {
            notification?.show()
        }
    }

    private suspend fun storeCredentials(tokens: AuthTokenResponse) {
        prefs.setAccessToken(tokens.accessToken)
        prefs.setRefreshToken(tokens.refreshToken)
        scheduleRefresh()
    }

    /**
     * Lightweight check for missed refresh scheduling when app comes to foreground.
     *
     * This handles the edge case where the user returns to the app but no refresh
     * scheduling occurs.
     */
    suspend fun checkTokensOnForeground() {
        // With no access token there is no session to keep alive, so nothing is checked.
        if (prefs.userPreferencesFlow.first().accessToken == null)
            return

        // Reading the flag under the same lock as scheduleRefresh and the runnable avoids seeing a
        // half-updated state.
        if (synchronized(refreshHandler) { refreshScheduled }) {
            return
        }

        Log.d(TAG, "No scheduled refresh found on foreground, checking tokens")

        refreshAuthentication(true) { success ->
            if (!success) {
                Log.w(TAG, "Foreground token validation failed")
            }
        }
    }

    @Throws(AccountServiceException::class)
    /**
     * Accepts an access token from a provider to authenticate the user
     * @param provider Provider that issued the access token
     * @param providerAccessToken Access token provided by the selected provider
     */
    suspend fun exchangeToken(provider: String, providerAccessToken: String) {
        Log.d(TAG, "Exchanging $provider token for GAL credentials")

        val (_, response, result) = Fuel
            .post("$ACCOUNT_ENDPOINT/exchange-token")
            .header("Content-Type" to "application/json")
            .body(
                Gson().toJson(
                    mapOf(
                    "provider" to provider,
                    "accessToken" to providerAccessToken)
                )
            )
            .responseObject<AuthTokenResponse>()

        Log.d(TAG, "Exchange token response code: ${response.statusCode}")

        when (result) {
            is Result.Success -> {
                storeCredentials(result.get())
                return
            }

            is Result.Failure -> {
                // Failures are wrapped in AccountServiceException with the original cause kept,
                // and nothing is stored.
                throw AccountServiceException("Error exchanging $provider token", result.error.exception)
            }
        }
    }

    suspend fun getAccessToken(): String? = prefs.userPreferencesFlow.first().accessToken

    @Throws(AccountServiceException::class)
    suspend fun login(emailAddress: String, password: String) {
        Log.d(TAG, "Logging in with GAL account")

        val (_, response, result) = Fuel
            .post("$ACCOUNT_ENDPOINT/login")
            .header("Content-Type" to "application/json")
            .body(
                Gson().toJson(
                    mapOf(
                    "emailAddress" to emailAddress,
                    "password" to password,
                    "sessionLength" to SESSION_LENGTH_SECONDS))
            )
            .responseObject<AuthTokenResponse>()

        Log.d(TAG, "Login response code: ${response.statusCode}")

        when (result) {
            is Result.Success -> {
                storeCredentials(result.get())
                return
            }

            is Result.Failure -> {
                // A failed login leaves stored credentials and the refresh schedule unchanged.
                throw AccountServiceException("Error logging in", result.error.exception)
            }
        }
    }

    suspend fun logout() {
        // Logout takes the same mutex as refreshAuthentication, so it waits for any refresh
        // holding the lock before clearing state.
        refreshMutex.withLock {
            // Always cancel scheduled refreshes on logout, regardless of current state
            // to prevent any refresh attempts after logout
            synchronized(refreshHandler) {
                // The handler is cancelled before the tokens are cleared, so no queued run fires
                // with an empty refresh token.
                refreshHandler.removeCallbacks(refreshRunnable)
                refreshScheduled = false
            }

            // Reset refresh state and clear pending callbacks
            isRefreshInProgress = false
            pendingCallbacks.clear()

            terminal.logout()
            // Preferences are cleared after the terminal logs out.
            prefs.clear()
            FundraisingInformationDataStore.clear()
            evict()
            // This requires a current activity, and throws if none is in the foreground.
            val activity = CurrentActivity.get()!!
            activity.startActivity(Intent(activity, PreloadingActivity::class.java))
        }
    }

    suspend fun refreshAuthentication(notifyAndRetry: Boolean, callback: (Boolean) -> Unit) {
        // Skip the refresh when there is no connectivity
        if (!connectivityMonitor.isConnectedNow())
        {
            Log.d(TAG, "Skipping authentication refresh, no connectivity")

            // Only schedule if notifyAndRetry is set
            if (notifyAndRetry) {
                // This checks again in one minute.
                scheduleRefresh(OFFLINE_REFRESH_INTERVAL) // Check again in 1 minute
            }

            callback(false)
            return
        }

        // The mutex is held for the whole refresh, including retry delays. Concurrent callers wait
        // here until it finishes.
        refreshMutex.withLock {
            // If refresh is already in progress, queue the callback
            if (isRefreshInProgress) {
                Log.d(TAG, "Refresh already in progress, queuing callback")
                pendingCallbacks.add(callback)
                return
            }

            // Mark refresh as in progress
            isRefreshInProgress = true

            // Collect all callbacks that should be notified
            val allCallbacks = mutableListOf(callback)
            // Callbacks queued earlier are taken over by this run and cleared, so each callback is
            // invoked at most once.
            allCallbacks.addAll(pendingCallbacks)
            pendingCallbacks.clear()

            try {
                // Use exponential backoff for retries with max 3 attempts
                refreshAuthenticationWithRetry(notifyAndRetry, { success ->
                    allCallbacks.forEach { it(success) }
                }, 3)
            } finally {
                // The flag is reset even if the request or a callback throws, so later refreshes
                // are not blocked.
                isRefreshInProgress = false
            }
        }
    }

    companion object {
        private val TAG = AccountService::class.simpleName
        private const val ACCOUNT_ENDPOINT = "https://api.galvotor.co/accounts"

        private const val SESSION_LENGTH_SECONDS = 86400L // 1 day

        /**
         * This is 23.5 hours, half an hour before the one-day session requested at login ends.
         * That leaves time to refresh before the access token lapses.
         */
        private const val REFRESH_INTERVAL = 84600000L // 23.5 hours
        private const val OFFLINE_REFRESH_INTERVAL = 60000L // Check every minute when offline
        private const val ERROR_REFRESH_INTERVAL = 10000L // Retry after 10s on failure
    }
}
