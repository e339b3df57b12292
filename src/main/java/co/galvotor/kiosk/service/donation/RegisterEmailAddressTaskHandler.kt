/*
 * Runs as a background task that attaches an email address to a donation: run decodes the task's
 * JSON data into a RegisterEmailAddressData and forwards both fields to
 * DonationService.registerEmailAddress. Exceptions from the service propagate out of run uncaught,
 * so the closing log line is reached only on success.
 */
package co.galvotor.kiosk.service.donation

import android.util.Log
import co.galvotor.kiosk.service.task.BackgroundTask
import co.galvotor.kiosk.service.task.TaskHandler
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RegisterEmailAddressTaskHandler @Inject constructor(
        val donationService: DonationService
) :
        TaskHandler {


    @Throws(DonationServiceBadRequestException::class, DonationServiceException::class)
    override suspend fun run(task: BackgroundTask) {
        Log.d(TAG, "Registering email address")
        val data = Gson().fromJson(task.data, RegisterEmailAddressData::class.java)
        donationService.registerEmailAddress(
            data.donationId,
            data.emailAddress
        )
        Log.d(TAG, "Email address registered")
    }

    companion object {
        const val NAME = "registerEmailAddress"
        private val TAG = RegisterEmailAddressTaskHandler::class.simpleName
    }

}
