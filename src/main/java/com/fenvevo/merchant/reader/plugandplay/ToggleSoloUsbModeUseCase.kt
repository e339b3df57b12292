/*
 * Sends a USB mode toggle command that carries the device locale to a connected reader, and
 * suspends until the send succeeds or fails. invoke registers a callback on a listener stub, then
 * creates a UsbCableTransport with that stub. Once the transport reports ready, the callback sends
 * toggleUSbCommand. The sent or error event then resumes the caller with true or false. The
 * callback is removed from the stub after either outcome or on cancellation.
 */
package com.fenvevo.merchant.reader.plugandplay

import android.content.Context

import com.fenvevo.android.logging.Log
import com.fenvevo.reader.core.pinplus.transport.UsbCableTransport

import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.Locale

import javax.inject.Inject

import kotlin.text.Charsets

import kotlinx.coroutines.suspendCancellableCoroutine

class ToggleSoloUsbModeUseCase @Inject constructor(
    @ApplicationContext private val context: Context
) {
    suspend operator fun invoke(): Boolean {
        return suspendCancellableCoroutine { cont ->
            val usbTransportListeners = UsbTransportListenerStub()
            // This is nullable and assigned only after the callback is built, because the callback
            // refers to it before the transport exists. If a ready event arrives while it is still
            // null, nothing is sent.
            var usbCableTransport: UsbCableTransport? = null

            val callback = object : UsbTransportListenerStub.UsbTransportCallback {

                val onCancelLogMsg = "Failed to resume with result because coroutine was cancelled"

                override fun onError() {
                    Log.v("onError")
                    cont.resume(false) {
                        Log.w(onCancelLogMsg)
                    }
                    removeCallback()
                }

                override fun onMessageSent() {
                    Log.v("onMessageSent")
                    cont.resume(true) {
                        Log.w(onCancelLogMsg)
                    }
                    removeCallback()
                }

                override fun onTransportReady() {
                    Log.v("onTransportReady ... sending toggle usb command")
                    usbCableTransport?.sendData(toggleUSbCommand)
                }

                fun removeCallback() {
                    usbTransportListeners.setCallback(null)
                }

            }

            usbTransportListeners.setCallback(callback)
            usbCableTransport = UsbCableTransport(context, usbTransportListeners)

            cont.invokeOnCancellation {
                Log.v("Coroutine cancelled")
                callback.removeCallback()
            }
        }

    }

    val toggleUSbCommand: ByteArray
        get() {
            val locale: Locale = Locale.getDefault()
            // Maps the non-ISO country code "UK" to "GB".
            val country =
                (if (locale.country == "UK") "GB" else locale.country)

            // For example, with language "en" and country "UK", the command is the UTF-8 bytes of
            // "TOGGLE_USB:lang=en-GB".
            return "TOGGLE_USB:lang=${locale.language}-${country}"
                .toByteArray(charset = Charsets.UTF_8)
                .also { Log.v("Toggle usb command: ${it.bsToString()}") }
        }
}
