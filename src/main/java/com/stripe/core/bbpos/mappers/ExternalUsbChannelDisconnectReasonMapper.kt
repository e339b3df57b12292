/*
 * Converts disconnect reasons in both directions between the reader library's USB channel
 * interface enum and the terminal SDK's external USB channel enum. Each of the six constants maps
 * to the constant of the same name, so converting one way and then back returns the original
 * value. Both when expressions are exhaustive and have no else branch, so a constant added to
 * either enum makes them fail to compile until a branch is added.
 */
package com.stripe.core.bbpos.mappers

import com.stripe.bbpos.bbdevice.SCPExternalUsbChannelInterface
import com.stripe.stripeterminal.external.models.ExternalUsbChannel

@JvmSynthetic
internal fun SCPExternalUsbChannelInterface.DisconnectReason.convert():
    ExternalUsbChannel.DisconnectReason {
    return when (this) {
        SCPExternalUsbChannelInterface.DisconnectReason.READER_DISCONNECTED ->
            ExternalUsbChannel.DisconnectReason.READER_DISCONNECTED
        SCPExternalUsbChannelInterface.DisconnectReason.STAND_DISCONNECTED ->
            ExternalUsbChannel.DisconnectReason.STAND_DISCONNECTED
        SCPExternalUsbChannelInterface.DisconnectReason.REQUESTED ->
            ExternalUsbChannel.DisconnectReason.REQUESTED
        SCPExternalUsbChannelInterface.DisconnectReason.READER_RESET ->
            ExternalUsbChannel.DisconnectReason.READER_RESET
        SCPExternalUsbChannelInterface.DisconnectReason.READ_ERROR ->
            ExternalUsbChannel.DisconnectReason.READ_ERROR
        SCPExternalUsbChannelInterface.DisconnectReason.WRITE_ERROR ->
            ExternalUsbChannel.DisconnectReason.WRITE_ERROR
    }
}

/**
 * Inverse of the mapping above; each branch mirrors one there.
 */
@JvmSynthetic
internal fun ExternalUsbChannel.DisconnectReason.convert():
    SCPExternalUsbChannelInterface.DisconnectReason {
    return when (this) {
        ExternalUsbChannel.DisconnectReason.READER_DISCONNECTED ->
            SCPExternalUsbChannelInterface.DisconnectReason.READER_DISCONNECTED
        ExternalUsbChannel.DisconnectReason.STAND_DISCONNECTED ->
            SCPExternalUsbChannelInterface.DisconnectReason.STAND_DISCONNECTED
        ExternalUsbChannel.DisconnectReason.REQUESTED ->
            SCPExternalUsbChannelInterface.DisconnectReason.REQUESTED
        ExternalUsbChannel.DisconnectReason.READER_RESET ->
            SCPExternalUsbChannelInterface.DisconnectReason.READER_RESET
        ExternalUsbChannel.DisconnectReason.READ_ERROR ->
            SCPExternalUsbChannelInterface.DisconnectReason.READ_ERROR
        ExternalUsbChannel.DisconnectReason.WRITE_ERROR ->
            SCPExternalUsbChannelInterface.DisconnectReason.WRITE_ERROR
    }
}
