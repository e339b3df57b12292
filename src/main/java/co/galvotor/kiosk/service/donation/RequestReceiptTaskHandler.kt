/*
 * Requests a donation receipt as a background task: run decodes the task's JSON data into a
 * RequestReceiptData and calls DonationService.requestReceipt with its three fields. Service
 * exceptions propagate out of run, so the final log line only follows a successful request.
 */
package co.galvotor.kiosk.service.donation

import android.util.Log
import co.galvotor.kiosk.service.recurringinstruction.RecurringInstructionService
import co.galvotor.kiosk.service.task.BackgroundTask
import co.galvotor.kiosk.service.task.TaskHandler
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RequestReceiptTaskHandler @Inject constructor(
    val donationService: DonationService,
    val recurringInstructionService: RecurringInstructionService
) :
        TaskHandler {


    @Throws(DonationServiceBadRequestException::class, DonationServiceException::class)
    override suspend fun run(task: BackgroundTask) {
        Log.d(TAG, "Requesting receipt")
        val data = Gson().fromJson(task.data, RequestReceiptData::class.java)
        // Arguments go email first, then flag, the reverse of RequestReceiptData's field order.
        donationService.requestReceipt(
            data.donationId,
            data.emailAddress,
            data.retainForFutureDonations
        )
        Log.d(TAG, "Receipt requested")
    }

    companion object {
        const val NAME = "requestReceipt"
        private val TAG = RequestReceiptTaskHandler::class.simpleName
    }

}
