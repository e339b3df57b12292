/*
 * Fetches the card reader's device info as one suspending call built on a queued reader command
 * and event-bus replies. invoke checks that the reader is ready, moves to the main dispatcher and
 * bounds getDeviceInfo with a timeout, which it reports as TimeoutError. getDeviceInfo registers a
 * one-off subscriber, queues a GetDeviceInfoCommand on the PinPlus device, and suspends until a
 * device-info or error event resumes it. The subscriber is registered before the command is
 * queued, so it is already listening when the reply arrives, and each outcome unregisters it
 * again.
 */
package com.fenvevo.merchant.reader.controllers.usecase.soloSwUpdate

import com.fenvevo.android.logging.Log
import com.fenvevo.core.system.concurrency.CoroutinesDispatcherProvider
import com.fenvevo.eventbus.integration.EventBusWrapper
import com.fenvevo.merchant.reader.cardreader.ReaderCoreManager
import com.fenvevo.merchant.reader.cardreader.events.CardReaderDeviceInfoEvent
import com.fenvevo.merchant.reader.cardreader.events.CardReaderErrorEvent
import com.fenvevo.merchant.reader.controllers.usecase.IsReaderReadyToTransmitUseCase
import com.fenvevo.merchant.reader.controllers.usecase.model.GetDeviceInfoFailureException
import com.fenvevo.reader.core.Devices.PinPlusReaderDevice
import com.fenvevo.reader.core.Devices.PinPlusReaderDeviceCallback
import com.fenvevo.reader.core.model.CardReaderDeviceInfo
import com.fenvevo.reader.core.pinplus.model.readercommands.GetDeviceInfoCommand
import javax.inject.Inject
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.suspendCancellableCoroutine
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GetDeviceInfoUseCase @Inject constructor(
    private val readerCoreManager: ReaderCoreManager,
    private val isReaderReadyToTransmitUseCase: IsReaderReadyToTransmitUseCase,
    private val eventBusWrapper: EventBusWrapper,
    private val coroutinesDispatcherProvider: CoroutinesDispatcherProvider
) {
    suspend operator fun invoke(tags: String = GET_DEVICE_INFO_DEFAULT_TAGS): Result<CardReaderDeviceInfo> {
        Log.v("GetDeviceInfoUseCase invoked()")
        // A reader that is not ready fails at once, without touching the event bus or starting the
        // timeout.
        if (!isReaderReadyToTransmitUseCase()) {
            return Result.failure(GetDeviceInfoFailureException.CardReaderNotReady)
        }

        // Runs on main, the same thread the subscriber's handlers use. withTimeoutOrNull returns
        // null once the limit passes, and the elvis turns that null into TimeoutError.
        return withContext(coroutinesDispatcherProvider.main) {
            withTimeoutOrNull(GET_DEVICE_INFO_TIMEOUT) {
                getDeviceInfo(tags)
            } ?: Result.failure(GetDeviceInfoFailureException.TimeoutError)
        }
    }

    @Suppress("LongMethod")
    private suspend fun getDeviceInfo(
        tags: String
    ): Result<CardReaderDeviceInfo> = suspendCancellableCoroutine { cont ->
        Log.v("Getting device info...")
        // Listens on the event bus for the reader's answer to the queued command
        val subscriber = object : Any() {
            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onCardReaderDeviceInfo(event: CardReaderDeviceInfoEvent) {
                Log.d("CardReaderDeviceInfoEvent received in GetDeviceInfoUseCase")
                // Removes the sticky event so it is not delivered again to the next subscriber
                // that registers.
                eventBusWrapper.removeStickyEvent(event)

                // The event's own fields are not read here. The info comes from whichever device
                // the manager currently holds.
                val cardReaderDevice = readerCoreManager.getDevice()
                if (cardReaderDevice == null) {
                    Log.i("Received CardReaderDeviceInfoEvent with null device info")
                    resumeAndUnsubscribe(
                        Result.failure(GetDeviceInfoFailureException.ReaderNotAvailable)
                    )
                    return
                }

                val deviceInfo = cardReaderDevice.deviceInfo

                if (deviceInfo != null) {
                    resumeAndUnsubscribe(
                        Result.success(deviceInfo)
                    )
                    return
                }

                Log.i("Received CardReaderDeviceInfoEvent with null device info")
                resumeAndUnsubscribe(
                    Result.failure(GetDeviceInfoFailureException.EmptyResult)
                )
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onCardReaderDisconnect(event: CardReaderErrorEvent) {
                Log.d("CardReaderErrorEvent received in GetDeviceInfoUseCase")
                // Any CardReaderErrorEvent ends the wait as CardReaderError, whatever caused it.
                eventBusWrapper.removeStickyEvent(event)

                resumeAndUnsubscribe(
                    Result.failure(GetDeviceInfoFailureException.CardReaderError)
                )
            }

            fun resumeAndUnsubscribe(result: Result<CardReaderDeviceInfo>) {
                // The empty lambda is resume's cancellation handler, so nothing extra happens if
                // the coroutine was cancelled before this result is used. Unregistering afterwards
                // stops later events from reaching this subscriber.
                cont.resume(result) {}
                eventBusWrapper.unregister(this)
            }
        }

        eventBusWrapper.register(subscriber)

        // as? yields null both when there is no device and when the device is another type. Either
        // way the call ends with ReaderNotAvailable and no command is sent.
        val device = readerCoreManager.getDevice() as? PinPlusReaderDevice
        if (device == null) {
            Log.i("Device is not a PinPlusReaderDevice or is null! Cannot get device info")
            subscriber.resumeAndUnsubscribe(Result.failure(GetDeviceInfoFailureException.ReaderNotAvailable))
        } else {
            device.queueReaderCommand(
                GetDeviceInfoCommand(
                    tags,
                    PinPlusReaderDeviceCallback(
                        device,
                        0
                    )
                )
            )

            // Registered only once a command is queued. When the timeout cancels the coroutine,
            // this is what removes the subscriber from the bus.
            cont.invokeOnCancellation {
                Log.v("Coroutine cancelled, unSubscribing from event bus")
                eventBusWrapper.unregister(subscriber)
            }
        }
    }

    companion object {
        /**
         * Sent unchanged to GetDeviceInfoCommand unless the caller passes its own tags to invoke.
         */
        const val GET_DEVICE_INFO_DEFAULT_TAGS = "C1C2C3C4C5C6C7C8C9CACBCCCDCECFD0DF1FDF20"
        /**
         * In milliseconds, so withTimeoutOrNull waits ten seconds.
         */
        private const val GET_DEVICE_INFO_TIMEOUT = 10000L
    }
}
