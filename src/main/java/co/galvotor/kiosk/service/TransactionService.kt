/*
 * Fetches the current local day's transactions for this device from a remote API in one
 * authenticated GET. The window runs from local midnight to the next local midnight, both
 * formatted as offset timestamps. The request asks only for page 0 with up to 500 entries, sorted
 * by timestamp, newest first. The device id and bearer token come from DeviceService and
 * AccountService on each call. The body is decoded by TransactionPageDeserializer, and any Fuel
 * failure is rethrown as TransactionServiceException with the original cause.
 */
package co.galvotor.kiosk.service

import android.util.Log
import co.galvotor.kiosk.domain.TransactionPage
import co.galvotor.kiosk.service.account.AccountService
import co.galvotor.kiosk.service.device.DeviceService
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.response
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TransactionService @Inject constructor(
    private val accountService: AccountService,
    private val deviceService: DeviceService,
) {
    companion object {
        private val TAG = TransactionService::class.simpleName

        const val ENDPOINT = "https://api.donations.example/transactions"

        /**
         * Gives millisecond precision and a zone offset such as +02:00, or Z at UTC, for both ends
         * of the query window.
         */
        private val TIMESTAMP_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
    }

    /**
     * List todays transactions
     */
    suspend fun listTransactions(): TransactionPage? {
        Log.d(TAG, "Listing transactions")

        // Calculate desired time window to fetch from and to
        val zone = ZoneId.systemDefault()
        val from = LocalDate.now(zone).atStartOfDay(zone)
        // Adding a day to the zoned start keeps the end at local midnight across a daylight-saving
        // change, when the window then spans 23 or 25 hours.
        val to = from.plusDays(1)

        // Get transaction data
        val (_, response, result) = Fuel.get(
            ENDPOINT,
            listOf(
                "deviceId" to deviceService.getDeviceId(),
                "from" to TIMESTAMP_FORMAT.format(from),
                "to" to TIMESTAMP_FORMAT.format(to),
                "page" to "0",
                "size" to "500",
                "sort" to "timestamp",
                "direction" to "DESC",
            )
        ).header("Authorization" to "Bearer ${accountService.getAccessToken()}")
            .response(TransactionPageDeserializer(Gson()))

        Log.d(TAG, "List transactions response code: ${response.statusCode}")

        // Return result as casted page or throw exception on error
        return when (result) {
            is Result.Success -> {
                // A null page from Gson, as for an empty body, is returned as null.
                result.value as TransactionPage?
            }
            is Result.Failure -> {
                throw TransactionServiceException("Error loading transaction list data", result.error.exception)
            }
        }
    }
}
