/*
 * Loads the signed-in user's account from the remote API. The fetch runs inside cache, with a
 * one-minute duration and the key "user". Each fetch sends the AccountService access token as a
 * bearer header and decodes the body with UserDeserializer. On success it tags Firebase Analytics
 * and Crashlytics with the user id, the merchant id and the test-merchant flag before returning
 * the account. A 400 response becomes UserNotRegisteredException, and any other failure becomes
 * AccountServiceException.
 */
package co.galvotor.kiosk.service

import android.text.format.DateUtils
import android.util.Log
import co.galvotor.kiosk.domain.User
import co.galvotor.kiosk.service.account.AccountService
import co.galvotor.kiosk.util.cache
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.response
import com.github.kittinunf.result.Result
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserService @Inject constructor(
    private val accountService: AccountService,
    private val analytics: FirebaseAnalytics
) {
    companion object {
        private val TAG = UserService::class.simpleName
    }

    /**
     * The Crashlytics instance is fetched lazily, so it is first obtained when a successful
     * response is handled.
     */
    private val crashlytics: FirebaseCrashlytics by lazy { FirebaseCrashlytics.getInstance() }

    /**
     * Get remote user account
     */

    suspend fun getUser(): User = cache(DateUtils.MINUTE_IN_MILLIS, "user") {
        Log.d(TAG, "Getting user's account")

        val accessToken = accountService.getAccessToken()

        // Get account data
        val (_, response, result) = Fuel.get("https://api.donations.example/me")
            .header("Authorization" to "Bearer $accessToken")
            .response(UserDeserializer(Gson()))

        Log.d(TAG, "Find account response code: ${response.statusCode}")

        // Return result as casted account model or throw exception on error
        return@cache when (result) {
            is Result.Success -> {
                val account = result.value as User
                analytics.setUserId(account.id)
                analytics.setUserProperty("merchant", account.merchant.id)
                // The boolean flag is sent as the text "true" or "false", because user properties
                // and custom keys are set here as strings.
                analytics.setUserProperty("test_merchant", account.merchant.testMerchant.toString())
                crashlytics.setUserId(account.id)
                crashlytics.setCustomKey("merchant", account.merchant.id)
                crashlytics.setCustomKey("test_merchant", account.merchant.testMerchant.toString())
                account
            }
            is Result.Failure -> {
                // A failure with no HTTP response carries no 400 status, so it falls to the else
                // branch.
                if (result.error.response.statusCode == 400) {
                    throw UserNotRegisteredException(result.error.exception)
                } else {
                    throw AccountServiceException("Error loading account data", result.error.exception)
                }
            }
        }
    }
}
