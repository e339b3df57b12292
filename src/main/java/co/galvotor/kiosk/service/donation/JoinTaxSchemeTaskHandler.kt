/*
 * Runs a background task that joins a donor to the tax scheme from a JSON payload. When the full
 * name and address are present, it calls joinTaxScheme on the recurring-instruction service or the
 * donation service, chosen by the recurring flag. When they are missing, a one-off donation only
 * has a declaration recorded, and a recurring one is logged and skipped. Bad-request exceptions
 * from either service are swallowed; any other exception is rethrown.
 */
package co.galvotor.kiosk.service.donation

import android.util.Log
import co.galvotor.kiosk.service.recurringinstruction.RecurringInstructionService
import co.galvotor.kiosk.service.recurringinstruction.RecurringInstructionServiceBadRequestException
import co.galvotor.kiosk.service.task.BackgroundTask
import co.galvotor.kiosk.service.task.TaskHandler
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class JoinTaxSchemeTaskHandler @Inject constructor(
    val donationService: DonationService,
    val recurringInstructionService: RecurringInstructionService,
): TaskHandler {
    companion object {
        const val NAME = "joinTaxScheme"
        private val TAG = JoinTaxSchemeTaskHandler::class.simpleName
    }

    override suspend fun run(task: BackgroundTask) {
        Log.d(TAG, "Joining tax scheme")

        val data = Gson().fromJson(task.data, JoinTaxSchemeData::class.java)
        val donationId = data.donationId
        val isRecurring = data.isRecurring
        val firstName = data.firstName
        val lastName = data.lastName
        val firstLineOfAddress = data.firstLineOfAddress
        val postcode = data.postcode
        val declarationText = data.declarationText
        val emailAddress = data.emailAddress
        val applyToPast = data.applyToPast
        val applyToFuture = data.applyToFuture

        try {
            // All four fields must be non-null. If only one is missing, for example the postcode,
            // the else branch runs even though the other three are set.
            if (firstName != null && lastName != null && firstLineOfAddress != null && postcode != null) {
                if (isRecurring) {
                    recurringInstructionService.joinTaxScheme(
                        donationId,
                        firstName,
                        lastName,
                        firstLineOfAddress,
                        postcode,
                        declarationText,
                        applyToPast,
                        applyToFuture,
                        emailAddress
                    )
                } else {
                    donationService.joinTaxScheme(
                        donationId,
                        firstName,
                        lastName,
                        firstLineOfAddress,
                        postcode,
                        declarationText,
                        applyToPast,
                        applyToFuture,
                        emailAddress
                    )
                }
            } else {
                // No full address available. Can't join for recurring instructions
                if (isRecurring) {
                    // This ends without an exception, so run returns normally and nothing is sent
                    // for this recurring instruction.
                    Log.e(
                        TAG,
                        "Cannot join tax scheme for recurring instruction without address"
                    )
                } else {
                    // Records the declaration and its past and future scope without any personal
                    // details; emailAddress is not passed on this path.
                    donationService.makeTaxSchemeDeclaration(
                        donationId,
                        declarationText,
                        applyToPast,
                        applyToFuture
                    )
                }
            }

            // This is also logged after the recurring no-address branch, which joined nothing.
            Log.d(TAG, "Tax scheme joined")
        } catch (e: Exception) {
            // Only the two bad-request types are absorbed, and only as a debug log. Everything
            // else is rethrown out of run, including coroutine cancellation.
            when (e) {
                is RecurringInstructionServiceBadRequestException -> Log.d(TAG, "Ignoring bad request exception")
                is DonationServiceBadRequestException -> Log.d(TAG, "Ignoring bad request exception")
                else -> throw e
            }
        }
    }
}
