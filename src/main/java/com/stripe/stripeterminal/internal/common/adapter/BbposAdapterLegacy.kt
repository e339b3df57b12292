/*
 * Turns callback-style reader events into coroutine flows for two reader operations: starting a
 * session and reading battery information. Each operation builds a callbackFlow that subscribes to
 * status observables, starts the request, and then finishes on the first success or failure event.
 * Closing the flow disposes every subscription it made. The outcome is reported through set or
 * setException on the operation.
 */
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.core.hardware.Reader
import com.stripe.jvmcore.hardware.status.CardStatus
import com.stripe.stripeterminal.external.models.ReaderBatteryInfo
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.Adapter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.rx3.asFlow

abstract class BbposAdapterLegacy {

    private inner class StartSessionOperation : Adapter.ReaderOperation<Unit>() {
        /**
         * Subscribes before calling startSession, so an initialization event raised during that
         * call still reaches the flow.
         */
        suspend fun startSession(reader: Reader): Flow<Unit> = callbackFlow {
            val successSubscription = readerStatusListener.sessionInitializedObservable
                .subscribe {
                    trySendBlocking(Unit)
                    close()
                }
            val errorSubscription = readerStatusListener.sessionExceptionObservable
                .subscribe { cancel(CancellationException(it.message, it)) }

            connectionManager.startSession(reader)
            update()

            awaitClose {
                successSubscription.dispose()
                errorSubscription.dispose()
            }
        }

        suspend fun executeStartSession(hardwareReader: Reader) {
            startSession(hardwareReader)
                .catch {
                    setException(
                        TerminalException(
                            TerminalException.TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                            "Session initialization failed: ${it.message}"
                        )
                    )
                }.firstOrNull()

            // Runs after both success and failure, ending the connection operation before the
            // result is set.
            connectionManager.endOperation()
            update()

            set(Unit)
        }
    }

    internal inner class RequestReaderBatteryInfoOperation : Adapter.ReaderOperation<ReaderBatteryInfo>() {
        private suspend fun executeReaderBatteryInfo() {
            // first() throws NoSuchElementException if the flow closes without sending a value, as
            // on the exception and busy paths, so set is not reached there.
            val readerBatteryInfo = callbackFlow {
                // Suspends until card status reports NO_CARD, and only then subscribes and
                // requests battery info.
                emvTransactionListener.cardStatusObservable.asFlow()
                    .first { it == CardStatus.NO_CARD }

                val subscription = readerStatusListener.readerBatteryInfoObservable
                    .subscribe {
                        trySendBlocking(it.toReaderBatteryInfo())
                        close()
                    }
                // A reader exception sets an exception on the operation with its message, falling
                // back to an empty message when there is none, and closes the flow.
                val exceptionSubscription = readerStatusListener.readerExceptionObservable
                    .subscribe {
                        setException(
                            TerminalException(
                                TerminalException.TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                                it.message ?: ""
                            )
                        )
                        close()
                    }
                val deviceBusySubscription = readerStatusListener.readerDeviceBusyObservable
                    .subscribe {
                        // A busy device stops battery polling and closes the flow without sending
                        // a value.
                        endBatteryInfoPolling()
                        close()
                    }

                readerInfoController.requestReaderBatteryInfo()

                awaitClose {
                    subscription.dispose()
                    exceptionSubscription.dispose()
                    deviceBusySubscription.dispose()
                }
            }.first()

            set(readerBatteryInfo)
        }
    }
}
