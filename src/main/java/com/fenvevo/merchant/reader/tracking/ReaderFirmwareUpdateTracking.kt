/*
 * Reports the outcome of a reader firmware update as one analytics event. recordStartState saves
 * the current main version as the origin before an update. recordEvent later compares the origin
 * with the saved version to choose the destination. The Bundle is a field reused across calls, so
 * keys from an earlier event are overwritten rather than cleared.
 */
package com.fenvevo.merchant.reader.tracking

import android.os.Bundle
import com.fenvevo.analyticskit.Analytics
import com.fenvevo.merchant.reader.helpers.CardReaderHelper
import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager
import com.fenvevo.merchant.reader.util.StringUtils
import javax.inject.Inject

class ReaderFirmwareUpdateTracking @Inject constructor(
    private val tracker: Analytics,
    private val cardReaderHelper: CardReaderHelper,
    private val readerPreferencesManager: ReaderPreferencesManager,
) {

    private val args = Bundle()

    fun recordEvent(state: State) {
        val duration = readerPreferencesManager.firmwareUploadDuration
        args.putString("reader_type", cardReaderHelper.readerModelName)
        args.putString("serial_number", readerPreferencesManager.deviceSerialNumber)
        // The destination is the saved version only on SUCCESS, and only when it is not judged
        // equal to the origin. For example, origin 1.2.0 with saved 1.3.0 gives 1.3.0, while equal
        // versions or any other state give "Unknown".
        val destinationVersion = when {
             state == State.SUCCESS &&
                !StringUtils.areBothSemanticVersionsEqual(
                    readerPreferencesManager.savedReaderMainSoftwareVersion,
                    readerPreferencesManager.readerOriginFirmwareVersion,
                 ) -> readerPreferencesManager.savedReaderMainSoftwareVersion
            else -> "Unknown"
        }
        args.putString("origin_firmware_version", readerPreferencesManager.readerOriginFirmwareVersion)
        args.putString("destination_fw_version", destinationVersion)
        args.putString("state", state.name)
        args.putInt("time", duration)
        // The success flag is reset to false before every event, whatever the state.
        readerPreferencesManager.setIsFirmwareUpdateSuccessful(false)
        tracker.trackEvent(EVENT_READER_FW_UPDATE_DURATION, args)
    }

    fun recordStartState() {
        readerPreferencesManager.readerOriginFirmwareVersion =
            readerPreferencesManager.savedReaderMainSoftwareVersion
    }

    companion object {
        private const val EVENT_READER_FW_UPDATE_DURATION = "reader_fw_update_tracking"
    }

    enum class State {
        SUCCESS, FAILED, CANCELED
    }
}
