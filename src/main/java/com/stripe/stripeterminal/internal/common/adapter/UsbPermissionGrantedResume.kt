package com.stripe.stripeterminal.internal.common.adapter

import android.hardware.usb.UsbDevice

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Implementation of a [Function1] that forwards invocation arguments to the original [Continuation] class.
 */
internal class UsbPermissionGrantedResume(
    private val continuation: Continuation<UsbDevice>
) : Function1<UsbDevice, Unit> {
    /**
     * Must run at most once, since resuming the same continuation twice throws
     * IllegalStateException.
     */
    override fun invoke(device: UsbDevice) {
        continuation.resume(device)
    }
}
