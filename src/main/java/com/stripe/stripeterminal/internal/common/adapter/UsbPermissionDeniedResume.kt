package com.stripe.stripeterminal.internal.common.adapter

import android.hardware.usb.UsbDevice

import com.stripe.stripeterminal.external.models.TerminalException

import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

/**
 * Implementation of a [Function0] that forwards a specific [Exception] to the original [Continuation] class.
 */
internal class UsbPermissionDeniedResume(
    private val continuation: Continuation<UsbDevice>
) : Function0<Unit> {
    /**
     * The suspended caller throws USB_PERMISSION_DENIED instead of receiving a device. Like the
     * granted path, this may run only once per continuation.
     */
    override fun invoke() {
        continuation.resumeWithException(
            TerminalException(
                TerminalException.TerminalErrorCode.USB_PERMISSION_DENIED,
                "You must grant Terminal SDK permission to connect to USB reader."
            )
        )
    }
}
