/*
 * Records marketing consent for a queued task. It decodes the JSON payload, rejects a payload with
 * no channel selected, and then sends the consent either to the donation service or to the
 * recurring instruction service, depending on the recurring flag.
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
class GiveMarketingConsentTaskHandler @Inject constructor(
    val donationService: DonationService,
    val recurringInstructionService: RecurringInstructionService
) : TaskHandler {
    companion object {
        const val NAME = "giveMarketingConsent"
        private val TAG = GiveMarketingConsentTaskHandler::class.simpleName
    }

    override suspend fun run(task: BackgroundTask) {
        Log.d(TAG, "Giving marketing consent")
        // Destructuring is by position, so reordering the data class fields would silently swap
        // these values.
        val (
            donationId,
            isRecurring,
            email,
            post,
            phone,
            sms,
            emailAddress,
            phoneNumber
        ) = Gson().fromJson(task.data, GiveMarketingConsentData::class.java)

        // With all four flags false, this throws before either service is called.
        if (!email && !post && !phone && !sms) {
            throw Exception("Give marketing consent false for every channel")
        }

        if (!isRecurring) {
            // Channels are passed as email, phone, sms, post, which is not the payload's field
            // order.
            donationService.giveMarketingConsent(
                donationId,
                email,
                phone,
                sms,
                post,
                emailAddress,
                phoneNumber
            )
        } else {
            recurringInstructionService.giveMarketingConsent(
                donationId,
                email,
                phone,
                sms,
                post,
                emailAddress,
                phoneNumber
            )
        }
        // Reached only when the service call returns without throwing.
        Log.d(TAG, "Marketing consent given")
    }
}
