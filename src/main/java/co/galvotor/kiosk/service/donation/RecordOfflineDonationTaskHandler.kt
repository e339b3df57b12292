/*
 * Replays an offline donation as a background task: run decodes the task's JSON data into a
 * RecordOfflineDonationData and passes its eight fields, in declaration order, to
 * DonationService.recordOffline. Any exception the service throws leaves run before the second log
 * line, so that line marks only a completed call.
 */
package co.galvotor.kiosk.service.donation

import android.util.Log
import co.galvotor.kiosk.service.task.BackgroundTask
import co.galvotor.kiosk.service.task.TaskHandler
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RecordOfflineDonationTaskHandler @Inject constructor(
        val donationService: DonationService
) :
        TaskHandler {


    @Throws(DonationServiceBadRequestException::class, DonationServiceException::class)
    override suspend fun run(task: BackgroundTask) {
        Log.d(TAG, "Recording offline donation")
        val data = Gson().fromJson(task.data, RecordOfflineDonationData::class.java)
        donationService.recordOffline(
            data.donationId,
            data.campaignId,
            data.deviceId,
            data.userId,
            data.paymentProvider,
            data.currency,
            data.amount,
            data.createdAt
        )
        Log.d(TAG, "Offline donation recorded")
    }

    companion object {
        const val NAME = "recordOfflineDonation"
        private val TAG = RecordOfflineDonationTaskHandler::class.simpleName
    }

}
