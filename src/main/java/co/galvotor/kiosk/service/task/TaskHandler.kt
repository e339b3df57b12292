/*
 * The contract for code that carries out one stored task: the job service looks up an
 * implementation by task name and calls run.
 */
package co.galvotor.kiosk.service.task

import co.galvotor.kiosk.service.device.DeviceServiceException
import co.galvotor.kiosk.service.donation.DonationServiceBadRequestException
import co.galvotor.kiosk.service.donation.DonationServiceException
import co.galvotor.kiosk.service.recurringinstruction.RecurringInstructionServiceBadRequestException
import co.galvotor.kiosk.service.recurringinstruction.RecurringInstructionServiceException

interface TaskHandler {
    @Throws(
        DeviceServiceException::class,
        DonationServiceBadRequestException::class,
        DonationServiceException::class,
        RecurringInstructionServiceBadRequestException::class,
        RecurringInstructionServiceException::class
    )
    /**
     * Throwing leaves the task stored for a later retry, while returning normally lets the job
     * service delete it.
     */
    suspend fun run(task: BackgroundTask)
}
