/*
 * Connects a USB card reader as a suspend call: it enables the card reader payment option, toggles
 * solo USB mode, then makes up to two connection attempts, each limited to 30 seconds. Each
 * attempt stores a cancellable continuation, registers this object on the event bus and drives the
 * setup controller. The bus handlers then move the flow along: a USB connection event starts a
 * cable scan, a ready event queues a device-info command, and a device-info event resumes with
 * success, while error or USB-failure events resume with failure. The continuation field is the
 * state shared between an attempt and the handlers, and unSubscribe clears it.
 */
package com.fenvevo.merchant.reader.plugandplay

import com.fenvevo.android.logging.Log
import com.fenvevo.eventbus.integration.EventBusWrapper
import com.fenvevo.merchant.reader.cardreader.events.CardReaderDeviceInfoEvent
import com.fenvevo.merchant.reader.cardreader.events.CardReaderErrorEvent
import com.fenvevo.merchant.reader.cardreader.events.CardReaderReadyEvent
import com.fenvevo.merchant.reader.controllers.CardReaderSetupController
import com.fenvevo.merchant.reader.events.UsbConnectionEvent
import com.fenvevo.merchant.reader.events.UsbConnectionFailedEvent
import com.fenvevo.reader.core.Devices.CardReaderDevice
import com.fenvevo.reader.core.Devices.PinPlusReaderDevice
import com.fenvevo.reader.core.Devices.PinPlusReaderDeviceCallback
import com.fenvevo.reader.core.model.ConnectionMode
import com.fenvevo.reader.core.pinplus.model.readercommands.GetDeviceInfoCommand
import javax.inject.Inject
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import org.greenrobot.eventbus.EventBusException
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ConnectUSBCardReaderUseCase @Inject constructor(
    private val cardReaderSetupController: CardReaderSetupController,
    private val toggleSoloUsbModeUseCase: ToggleSoloUsbModeUseCase,
    private val enableCardReaderPaymentOptionUseCase: EnableCardReaderPaymentOptionUseCase,
    private val eventBusWrapper: EventBusWrapper
) {
    private companion object {
        /**
         * Milliseconds per attempt, so with two attempts the connection phase can wait about 60
         * seconds in the worst case.
         */
        const val CONNECTION_TIMEOUT = 30_000L
        const val MAX_CONNECTION_ATTEMPTS = 2
    }

    /**
     * Non-null only while an attempt is pending; because it is nulled on unsubscribe, events that
     * arrive afterwards resume nothing.
     */
    private var continuation: CancellableContinuation<Result<Boolean>>? = null

    suspend operator fun invoke(): Result<Boolean> {
        val isEnabled = enableCardReaderPaymentOptionUseCase()
        // Fails before touching USB mode or the event bus.
        if (!isEnabled) {
            return Result.failure(Exception("Failed to enable card reader payment option"))
        }
        val isSoloUsbModeToggled = toggleSoloUsbModeUseCase()
        // The toggle result is only logged; the attempts run whether it succeeded or not.
        Log.v("isSoloUsbModeToggled result = $isSoloUsbModeToggled")
        repeat(MAX_CONNECTION_ATTEMPTS) { index ->
            val result = withTimeoutOrNull(CONNECTION_TIMEOUT) { doConnectUSBCardReader() }
            if (result?.isSuccess == true) {
                return result
            }
            // index is zero-based, so the logs read "0/2" and then "1/2".
            Log.v("Connection attempt $index/$MAX_CONNECTION_ATTEMPTS failed")
            // Clears the registration before the next attempt registers again, because registering
            // an already registered subscriber raises EventBusException.
            unSubscribe()
        }
        return Result.failure(Exception("Exceeded max connection attempts"))
    }

    // Suspends until one of the event bus handlers below resumes the stored continuation.
    private suspend fun doConnectUSBCardReader(): Result<Boolean> {
        return suspendCancellableCoroutine { continuation ->
            Log.v("Connecting USB card reader")
            // Stored before subscribing and driving the controller, so any handler those calls
            // trigger can find it.
            this.continuation = continuation
            subscribe()
            cardReaderSetupController.setConnectionMode(ConnectionMode.CABLE)
            cardReaderSetupController.forgetSelectedReaderType()
            cardReaderSetupController.onUsbInterfaceSelected()
            // On cancellation, such as the timeout, this object is unregistered so its handlers
            // stop acting.
            this.continuation?.invokeOnCancellation {
                unSubscribe()
            }
        }
    }

    private fun resumeAndUnsubscribe(result: Result<Boolean>) {
        // If the coroutine was already cancelled, the result is dropped and only the cause is
        // logged.
        continuation?.resume(result) { cause ->
            Log.v("Coroutine cancelled: ${cause.message}")
        }
        unSubscribe()
    }

    private fun sendGetDeviceInfoCommand(cardReader: CardReaderDevice) {
        Log.v("sendGetDeviceInfoCommand() called")
        // Only a PinPlus reader gets the device-info request; success is reported only once
        // CardReaderDeviceInfoEvent arrives.
        if (cardReader is PinPlusReaderDevice) {
            cardReader.queueReaderCommand(
                GetDeviceInfoCommand(
                    "C1C2C3C4C5C6C7C8C9CACBCCCDCECFD0DF1FDF20",
                    PinPlusReaderDeviceCallback(cardReader)
                )
            )
        } else {
            Log.e("Card reader is not a PinPlusReaderDevice")
            // Ends this attempt with a failure, which invoke then retries like a timeout.
            resumeAndUnsubscribe(Result.failure(Exception("Card reader is not a PinPlusReaderDevice")))
        }
    }

    private fun startDeviceScan() {
        Log.v("startDeviceScan() called")
        cardReaderSetupController.startDeviceScan(ConnectionMode.CABLE, false)
    }

    private fun subscribe() {
        Log.v("subscribe() called ... registering event bus")
        try {
            eventBusWrapper.register(this)
        } catch (exception: EventBusException) {
            // A failed registration is only logged, so that attempt can then end only by timing
            // out.
            Log.e("Failed to register event bus: ${exception.message}")
        }
    }

    private fun unSubscribe() {
        Log.v("unSubscribe() called ... unregistering event bus")
        try {
            eventBusWrapper.unregister(this)
        } catch (exception: EventBusException) {
            Log.e("Failed to unregister event bus: ${exception.message}")
        }
        continuation = null
    }

    /**
     * Every handler is delivered on the main thread, so they never run concurrently with each
     * other.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCardReaderError(event: CardReaderErrorEvent) {
        Log.v("CardReaderErrorEvent received")
        resumeAndUnsubscribe(Result.failure(Exception("Card reader error")))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCardReaderReady(event: CardReaderReadyEvent) {
        Log.v("CardReaderReadyEvent received ... sending get device info command")
        // A ready reader does not finish the attempt; it only triggers the info request.
        sendGetDeviceInfoCommand(event.device)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceInfoReceived(event: CardReaderDeviceInfoEvent) {
        Log.v("CardReaderDeviceInfoEvent received")
        resumeAndUnsubscribe(Result.success(true))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUSBConnectionEvent(event: UsbConnectionEvent) {
        Log.v("UsbConnectionEvent received in ConnectUSBCardReaderUseCase ... starting device scan")
        // A USB link alone is not a result; it only starts the cable scan.
        startDeviceScan()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUSBConnectionFailedEvent(event: UsbConnectionFailedEvent) {
        Log.v("UsbConnectionFailedEvent received")
        // Fails the current attempt; invoke retries while attempts remain.
        resumeAndUnsubscribe(Result.failure(Exception("Solo USB connection failed")))
    }
}
