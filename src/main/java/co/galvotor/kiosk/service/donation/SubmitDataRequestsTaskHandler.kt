/*
 * Submits collected data for a donation as a background task: run decodes the task's JSON into a
 * SubmitDataRequestsData and hands its id and value map to DonationService.submitData. Service
 * exceptions propagate, so the closing log line means the submission succeeded.
 */
package co.galvotor.kiosk.service.donation

import android.util.Log
import co.galvotor.kiosk.service.task.BackgroundTask
import co.galvotor.kiosk.service.task.TaskHandler
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SubmitDataRequestsTaskHandler @Inject constructor(
        val donationService: DonationService
) :
        TaskHandler {


    @Throws(DonationServiceBadRequestException::class, DonationServiceException::class)
    override suspend fun run(task: BackgroundTask) {
        Log.d(TAG, "Submitting data requests")
        // With values typed Any, Gson turns JSON numbers in the map into Double.
        val data = Gson().fromJson(task.data, SubmitDataRequestsData::class.java)
        donationService.submitData(
            data.donationId,
            data.values
        )
        Log.d(TAG, "Data requests submitted")
    }

    companion object {
        const val NAME = "submitDataRequests"
        private val TAG = SubmitDataRequestsTaskHandler::class.simpleName
    }

}
