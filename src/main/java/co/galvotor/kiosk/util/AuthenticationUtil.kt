/*
 * Sorts an exception by its HTTP status text or its network exception type. For authentication or
 * transient network failures it logs the exception to Crashlytics and asks AccountService for a
 * forced re-authentication, passing that result to the callback. Anything unmatched, including
 * null, reports false at once without refreshing.
 */
package co.galvotor.kiosk.util

import android.content.Context
import co.galvotor.kiosk.service.account.AccountService
import com.github.kittinunf.fuel.core.HttpException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

fun handleAuthenticationException(
    context: Context,
    accountService: AccountService,
    exception: Exception?,
    callback: (Boolean) -> Unit,
) {
    // Branches are tested in order, so a 401 or 403 is taken here before the later checks run.
    if (isNonRetryableAuthError(exception)) {
        FirebaseCrashlytics.getInstance().log("Non-retryable authentication error - triggering re-authentication")
        // Each predicate returns false for null, so exception is non-null inside any matched
        // branch.
        FirebaseCrashlytics.getInstance().recordException(exception!!)
        bg {
            accountService.refreshAuthentication(true) { result ->
                callback(result)
            }
        }
    } else if (isTemporaryNetworkError(exception)) {
        FirebaseCrashlytics.getInstance().log("Temporary network error - will retry with backoff")
        FirebaseCrashlytics.getInstance().recordException(exception!!)
        bg {
            accountService.refreshAuthentication(true) { result ->
                // Pass the authentication result on to the caller
                callback(result)
            }
        }
    } else if (isAuthenticationError(exception)) {
        FirebaseCrashlytics.getInstance().log("Authentication error - triggering re-authentication")
        FirebaseCrashlytics.getInstance().recordException(exception!!)
        bg {
            accountService.refreshAuthentication(true) { result ->
                // Pass the authentication result on to the caller
                callback(result)
            }
        }
    } else {
        // Not an authentication or network error: report failure without re-authenticating
        callback(false)
    }
}

fun isAuthenticationError(exception: Exception?): Boolean {
    // Only one level of cause is unwrapped, so an HttpException nested deeper is not seen.
    val httpException = when (exception) {
        is HttpException -> exception
        else -> exception?.cause as? HttpException
    }
    // For example, "HTTP Exception 401 Unauthorized" matches, while a 403 message does not.
    return httpException?.message?.matches(Regex("^HTTP Exception 401.*")) ?: false
}

fun isNonRetryableAuthError(exception: Exception?): Boolean {
    val httpException = when (exception) {
        is HttpException -> exception
        else -> exception?.cause as? HttpException
    }
    // For example, "HTTP Exception 403 Forbidden" matches, and so does any 401.
    return httpException?.message?.matches(Regex("^HTTP Exception (401|403).*")) ?: false
}

fun isTemporaryNetworkError(exception: Exception?): Boolean {
    // Unlike the two HTTP checks above, this one never looks at the cause, so a wrapped timeout
    // returns false.
    return when (exception) {
        is SocketTimeoutException, is UnknownHostException, is IOException, is SSLException -> true
        is HttpException -> {
            val message = exception.message
            // For example, 503 matches 5\d\d and 429 is listed, but 404 falls through to false.
            message?.matches(Regex("^HTTP Exception (5\\d\\d|408|429).*")) ?: false
        }
        else -> false
    }
}
