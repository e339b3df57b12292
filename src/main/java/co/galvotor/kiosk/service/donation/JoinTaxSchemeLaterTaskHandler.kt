/*
 * Runs a background task that defers joining the tax scheme. It decodes the task's JSON into
 * JoinTaxSchemeLaterData, then passes the donation id and optional email to the donation service
 * or the recurring-instruction service, depending on the recurring flag. Exceptions from either
 * service are not caught here, so they reach whatever called run.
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
class JoinTaxSchemeLaterTaskHandler @Inject constructor(
    val donationService: DonationService,
    val recurringInstructionService: RecurringInstructionService,
): TaskHandler {
    companion object {
        const val NAME = "joinTaxSchemeLater"
        private val TAG = JoinTaxSchemeLaterTaskHandler::class.simpleName
    }

    override suspend fun run(task: BackgroundTask) {
        Log.d(TAG, "Joining tax scheme later")

        val data = Gson().fromJson(task.data, JoinTaxSchemeLaterData::class.java)
        val donationId = data.donationId
        val isRecurring = data.isRecurring
        val emailAddress = data.emailAddress

        // A false flag means a one-off donation and goes to DonationService; true goes to
        // RecurringInstructionService.
        if (!isRecurring) {
            donationService.joinTaxSchemeLater(donationId, emailAddress)
        } else {
            recurringInstructionService.joinTaxSchemeLater(donationId, emailAddress)
        }

        Log.d(TAG, "Complete")
    }
}
