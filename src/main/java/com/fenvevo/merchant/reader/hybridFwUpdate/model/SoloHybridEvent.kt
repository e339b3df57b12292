/*
 * Firmware update states that SoloHybridNotificationComposable turns into toasts, dialog callbacks
 * or the legacy fallback.
 */
package com.fenvevo.merchant.reader.hybridFwUpdate.model

internal enum class SoloHybridEvent {
    IDLE,
    DOWNLOAD_STARTED,
    DOWNLOADING,
    READY_TO_INSTALL,
    REBOOTING_CARD_READER,
    FALL_BACK_TO_LEGACY_UPDATE_FLOW,
    BATTERY_LEVEL_TOO_LOW_TO_INSTALL,
}
