package co.galvotor.kiosk.service.device

import android.content.Context
import android.util.Log
import co.galvotor.kiosk.service.task.BackgroundTask
import co.galvotor.kiosk.service.task.TaskHandler
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Applies a queued campaign change, for example one sent by the set-campaign push command. The
 * fundraising screen follows the active campaign stored in preferences.
 */
@Singleton
class SetActiveCampaignTaskHandler @Inject constructor(
    @ApplicationContext private val context: Context,
    private val deviceService: DeviceService
) : TaskHandler {

    /**
     * Service exceptions propagate, so the task stays queued for a retry.
     */
    @Throws(DeviceServiceException::class)
    override suspend fun run(task: BackgroundTask) {
        // Data that is not valid JSON throws JsonSyntaxException here, before any service call.
        val data = Gson().fromJson(task.data, SetActiveCampaignData::class.java)
        Log.d(TAG, "Setting active campaign to ${data.campaignId}")
        // Service exceptions propagate, so the task stays queued for a retry.
        deviceService.setActiveCampaign(data.campaignId)
    }

    companion object {
        /**
         * This is the task name under which queued setActiveCampaign tasks are run by this
         * handler.
         */
        const val NAME = "setActiveCampaign"
        private val TAG = SetActiveCampaignTaskHandler::class.java.simpleName
    }
}
