package co.galvotor.kiosk.service.device

/**
 * Gson payload of a queued setTapAndGoMode task.
 */
data class SetTapAndGoModeData(
    val tapAndGoMode: Boolean
)
