/*
 * Runs one QRC payment as a state machine. dispatch posts each command to eventsLoop, where a
 * transition table maps the current State and the command to the next State; on Start, a limits
 * check decides between session creation and an immediate failure. onMutate reacts to state
 * changes by creating the session, connecting and subscribing the socket, fetching the result or
 * cancelling the session. The callbacks of those calls feed their outcomes back through dispatch.
 * track reports analytics and payment timing whenever a transition yields a different State
 * instance.
 */
package com.zalsavel.android.qrc.transaction

import com.zalsavel.android.auth.model.CurrencyId
import com.zalsavel.android.auth.model.PaymentType
import com.zalsavel.android.commons.state.MutableState
import com.zalsavel.android.commons.thread.EventsLoop
import com.zalsavel.android.commons.util.Log
import com.zalsavel.android.core.data.result.Failure
import com.zalsavel.android.core.data.result.Result
import com.zalsavel.android.core.data.result.Success
import com.zalsavel.android.core.data.result.getOrNull
import com.zalsavel.android.qrc.transaction.QrcTransactionInternal.State
import com.zalsavel.android.qrc.transaction.QrcTransactionInternal.TransactionEngineCommand
import location.LocationInfoModel
import model.GeoLocation
import observable.ObservableState
import qrc.PaymentResult
import qrc.QrcTransactionInfo
import qrc.SocketStateListener
import qrc.paymentResultOf
import qrcsession.CancelSessionResult
import qrcsession.CreateSessionResult
import qrcsession.InStoreSessionResult
import qrcsession.QrcSocket
import qrcsession.RefundOperation
import readers.ReadersManager.Action
import readers.ReadersManagerImpl
import reporting.PaymentOperation
import reporting.PaymentOutcome
import tracking.PaymentTimerImpl
import tracking.QrcTransactionTracker

/**
 * Holds a single payment attempt for device. address supplies the settings and payment type for
 * the limits check, refundOperation performs the session create, result and cancel calls,
 * socketFactory yields a new socket per created session, sessionSource gives the location for
 * session creation, and trackingSink receives analytics and timing.
 */
internal class QrcTransactionInternalImpl(
    override val device: QrcTransactionInfo,
    private val address: ReadersManagerImpl,
    private val refundOperation: RefundOperation,
    private val socketFactory: () -> QrcSocket,
    private val sessionSource: LocationInfoModel,
    private val trackingSink: QrcTransactionTracker,
    private val eventsLoop: EventsLoop,
    log: Log
) :
    QrcTransactionInternal {
    /**
     * The logger is indexed first by "QrcTransaction" and then by the device id, so each line
     * carries the transaction it came from.
     */
    private val log = log["QrcTransaction"][device.id.toString()]
    /**
     * The state starts at Initial, and onMutate is registered as the mutation callback, so it
     * receives the old and new state of each change.
     */
    override val state: ObservableState<State> = MutableState.create(State.Initial, ::onMutate)

    /**
     * Callers and internal callbacks all change state through this method; it returns before the
     * transition runs, because the work is posted to eventsLoop.
     */
    override fun dispatch(action: TransactionEngineCommand) {
        eventsLoop.post {
            // The lambda returns the next state. Commands a state does not handle fall to else and
            // return old unchanged. Completed and Failed return old for every command, so they are
            // terminal. Cancel is ignored in Processing and FetchingResult, so once the buyer has
            // approved, the attempt can only end through the result. The usual path runs Initial,
            // CreatingSession, Socket.Connecting, Subscribing, WaitingForBuyer, Scanned,
            // Processing, FetchingResult and Completed. A Completed event from any subscribed
            // socket state skips straight to FetchingResult.
            state.update { old ->
                val new = when (old) {
                    is State.Initial -> when (action) {
                        is TransactionEngineCommand.Start -> {
                            // The requested amount is compared as a raw number against the
                            // configured bounds. For example, with min 100 and max 50000, an
                            // amount of 50 gives BelowMinimum(100), and an amount of exactly 50000
                            // is still WithinLimits, because the checks are strict.
                            val requestedAmount = device.total.amount
                            // Checks the requested amount against the limits configured for the payment type
                            val action = address.settings.current().getOrNull()?.let { config ->
                                val currencyId: CurrencyId = config.organization().currency
                                // The limits table is keyed by the organization's currency from
                                // the settings, not by device.currency. A missing settings value
                                // (getOrNull gives null) yields NoSettings, and a currency absent
                                // from the table yields CurrencyNotSupported.
                                config.paymentLimits().byCurrency[currencyId]
                                    ?.let { limits ->
                                        limits[
                                            when (address.paymentType) {
                                                // Each supported payment type maps to a fixed limits
                                                // key. Any other type throws AssertionError inside
                                                // the state update, so no transition happens.
                                                PaymentType.KLARNA -> "KLARNA_INSTORE"
                                                PaymentType.PAYPAL -> "PAYPAL_QRC"
                                                PaymentType.VENMO -> "VENMO_QRC"
                                                PaymentType.ALIPAY -> "ALIPAY_QRC"
                                                PaymentType.CARD -> "EMV"
                                                else -> throw AssertionError(
                                                    "PaymentType ${address.paymentType} not supported"
                                                )
                                            }
                                        ]?.let { typeDescriptor ->
                                            typeDescriptor.minAmount().let { min -> if (min == null || min <= 0L) null else min }
                                                ?.let { min ->
                                                    typeDescriptor.maxAmount().let { max -> if (max == null || max <= 0L) null else max }
                                                        ?.let {
                                                            // A bound of null, zero or below counts as absent
                                                            // and yields MissingMinimum or MissingMaximum. The
                                                            // minimum is checked before the maximum, so the
                                                            // minimum wins if both are violated.
                                                            when {
                                                                requestedAmount < min -> Action.BelowMinimum(min)
                                                                requestedAmount > it -> Action.AboveMaximum(it)
                                                                else -> Action.WithinLimits
                                                            }
                                                        } ?: Action.MissingMaximum
                                                } ?: Action.MissingMinimum
                                        } ?: Action.PaymentTypeNotSupported
                                    } ?: Action.CurrencyNotSupported
                            } ?: Action.NoSettings

                            // Only WithinLimits proceeds, and entering CreatingSession makes
                            // onMutate start session creation. The other outcomes fail at once:
                            // settings, currency and payment-type problems become
                            // NotAuthenticated, missing bounds become PaymentFailed, and the
                            // out-of-range cases carry the violated limit. The WithinLimits branch
                            // inside the when cannot be reached and exists only to keep the when
                            // exhaustive.
                            if (action is Action.WithinLimits) {
                                State.CreatingSession
                            } else {
                                State.Failed(
                                    device.id, when (action) {
                                        is Action.AboveMaximum -> PaymentResult.AboveMaximum(action.limit)
                                        is Action.BelowMinimum -> PaymentResult.BelowMinimum(action.limit)
                                        is Action.CurrencyNotSupported -> PaymentResult.NotAuthenticated
                                        is Action.PaymentTypeNotSupported -> PaymentResult.NotAuthenticated
                                        is Action.MissingMaximum -> PaymentResult.PaymentFailed
                                        is Action.MissingMinimum -> PaymentResult.PaymentFailed
                                        is Action.NoSettings -> PaymentResult.NotAuthenticated
                                        is Action.WithinLimits -> throw AssertionError()
                                    }
                                )
                            }
                        }
                        is TransactionEngineCommand.Cancel -> State.Failed(
                            device.id,
                            PaymentResult.CancelledByMerchant
                        )
                        else -> old
                    }
                    is State.CreatingSession -> when (action) {
                        is TransactionEngineCommand.Cancel -> State.Failed(device.id, PaymentResult.CancelledByMerchant)
                        is TransactionEngineCommand.NotAuthenticated -> State.Failed(device.id, PaymentResult.NotAuthenticated)
                        is TransactionEngineCommand.CreateSession.Failed -> State.Failed(device.id, PaymentResult.NetworkError)
                        is TransactionEngineCommand.CreateSession.LocationFailed -> State.Failed(device.id, PaymentResult.LocationFailed)
                        is TransactionEngineCommand.CreateSession.Created -> when (val result = action.result) {
                            is CreateSessionResult.SessionCreated -> State.Socket.Connecting(result.session, socketFactory())
                            is CreateSessionResult.Rejected -> State.Failed(device.id, PaymentResult.PaymentFailed)
                            is CreateSessionResult.OnboardingNotCompleted -> State.Failed(device.id, PaymentResult.OnboardingNotCompleted)
                            is CreateSessionResult.Unexpected -> State.Failed(device.id, PaymentResult.PaymentFailed)
                            is CreateSessionResult.FeatureNotEnabled -> State.Failed(device.id, PaymentResult.FeatureNotEnabled)
                            // The when over action.result has no else, so every
                            // CreateSessionResult case is listed. MissingProductName is matched by
                            // equality, not with is, so it is a single object. SessionCreated is
                            // the only outcome that moves on, and it calls socketFactory to get a
                            // new socket for that session.
                            CreateSessionResult.MissingProductName -> State.Failed(device.id, PaymentResult.MissingProductName)
                            is CreateSessionResult.SellerData -> State.Failed(device.id, PaymentResult.SellerData)
                            is CreateSessionResult.BackendError -> State.Failed(device.id, PaymentResult.BackendError)
                        }
                        else -> old
                    }
                    is State.Socket.Connecting -> when (action) {
                        is TransactionEngineCommand.Cancel -> State.Failed(device.id, PaymentResult.CancelledByMerchant)
                        is TransactionEngineCommand.NotAuthenticated -> State.Failed(device.id, PaymentResult.NotAuthenticated)
                        is TransactionEngineCommand.Socket.Connected -> State.Socket.Subscribing(old.session, old.socket)
                        is TransactionEngineCommand.Socket.ConnectionFailed -> State.Failed(device.id, PaymentResult.PaymentFailed)
                        is TransactionEngineCommand.Socket.Update -> State.Failed(device.id, PaymentResult.PaymentFailed)
                        else -> old
                    }
                    is State.Socket.WaitingForBuyer -> when (action) {
                        is TransactionEngineCommand.Cancel -> State.Failed(device.id, PaymentResult.CancelledByMerchant)
                        is TransactionEngineCommand.NotAuthenticated -> State.Failed(device.id, PaymentResult.NotAuthenticated)
                        is TransactionEngineCommand.Socket.ConnectionFailed -> State.Failed(device.id, PaymentResult.NetworkError)
                        is TransactionEngineCommand.Socket.Update -> when (val event = action.event) {
                            is QrcSocket.Event.Waiting -> old
                            is QrcSocket.Event.Scanned -> State.Socket.Scanned(old.session, old.socket)
                            is QrcSocket.Event.Approved -> State.Socket.Processing(old.session, old.socket)
                            is QrcSocket.Event.Completed -> State.FetchingResult(event.resultId, old.session)
                            is QrcSocket.Event.Error -> State.Failed(device.id, paymentResultOf(event.code))
                        }
                        else -> old
                    }
                    is State.Socket.Subscribing -> when (action) {
                        is TransactionEngineCommand.Cancel -> State.Failed(device.id, PaymentResult.CancelledByMerchant)
                        is TransactionEngineCommand.NotAuthenticated -> State.Failed(device.id, PaymentResult.NotAuthenticated)
                        is TransactionEngineCommand.Socket.ConnectionFailed -> State.Failed(device.id, PaymentResult.NetworkError)
                        is TransactionEngineCommand.Socket.Update -> when (val event = action.event) {
                            is QrcSocket.Event.Waiting -> State.Socket.WaitingForBuyer(old.session, old.socket)
                            is QrcSocket.Event.Scanned -> State.Socket.Scanned(old.session, old.socket)
                            is QrcSocket.Event.Approved -> State.Socket.Processing(old.session, old.socket)
                            is QrcSocket.Event.Completed -> State.FetchingResult(event.resultId, old.session)
                            is QrcSocket.Event.Error -> State.Failed(device.id, paymentResultOf(event.code))
                        }
                        else -> old
                    }
                    is State.Socket.Scanned -> when (action) {
                        is TransactionEngineCommand.Cancel -> State.Failed(device.id, PaymentResult.CancelledByMerchant)
                        is TransactionEngineCommand.NotAuthenticated -> State.Failed(device.id, PaymentResult.NotAuthenticated)
                        is TransactionEngineCommand.Socket.ConnectionFailed -> State.Failed(device.id, PaymentResult.NetworkError)
                        is TransactionEngineCommand.Socket.Update -> when (val event = action.event) {
                            is QrcSocket.Event.Waiting -> old
                            is QrcSocket.Event.Scanned -> old
                            is QrcSocket.Event.Approved -> State.Socket.Processing(old.session, old.socket)
                            is QrcSocket.Event.Completed -> State.FetchingResult(event.resultId, old.session)
                            is QrcSocket.Event.Error -> State.Failed(device.id, paymentResultOf(event.code))
                        }
                        else -> old
                    }
                    is State.Socket.Processing -> when (action) {
                        is TransactionEngineCommand.Cancel -> old
                        is TransactionEngineCommand.NotAuthenticated -> State.Failed(device.id, PaymentResult.NotAuthenticated)
                        is TransactionEngineCommand.Socket.ConnectionFailed -> State.Failed(device.id, PaymentResult.NetworkError)
                        is TransactionEngineCommand.Socket.Update -> when (val event = action.event) {
                            is QrcSocket.Event.Waiting -> old
                            is QrcSocket.Event.Scanned -> old
                            is QrcSocket.Event.Approved -> old
                            is QrcSocket.Event.Completed -> State.FetchingResult(event.resultId, old.session)
                            is QrcSocket.Event.Error -> State.Failed(device.id, paymentResultOf(event.code))
                        }
                        else -> old
                    }
                    is State.FetchingResult -> when (action) {
                        is TransactionEngineCommand.Cancel -> old
                        is TransactionEngineCommand.NotAuthenticated -> State.Failed(device.id, PaymentResult.NotAuthenticated)
                        is TransactionEngineCommand.SessionResult.Failed -> State.Failed(device.id, PaymentResult.NetworkError)
                        is TransactionEngineCommand.SessionResult.Received -> when (val result = action.result) {
                            is InStoreSessionResult.Paid -> State.Completed(device.id, result.payment)
                            is InStoreSessionResult.Failed -> State.Failed(device.id, PaymentResult.PaymentFailed)
                            is InStoreSessionResult.FeatureNotEnabled -> State.Failed(device.id, PaymentResult.FeatureNotEnabled)
                            is InStoreSessionResult.SellerData -> State.Failed(device.id, PaymentResult.SellerData)
                            is InStoreSessionResult.BackendError -> State.Failed(device.id, PaymentResult.BackendError)
                        }
                        else -> old
                    }
                    is State.Completed -> old
                    is State.Failed -> old
                }
                // Every dispatched command is logged, including those that leave the state
                // unchanged.
                log.debug("State: " + old + " -> " + new + " Action: " + action, null)
                // An identity check: branches that return old keep the same instance, so ignored
                // commands and repeated events such as Waiting in WaitingForBuyer produce no
                // tracking.
                if (old !== new) {
                    track(old, new, action)
                }
                // The value returned from the lambda is what update stores as the current state.
                new
            }
        }
    }

    /**
     * Kotlin initializes properties in declaration order, so log and state already exist when this
     * object receives this.
     */
    override val transaction = QrcTransactionImpl(this, eventsLoop)
    /**
     * One listener instance is kept for the whole transaction, so onMutate passes the same object
     * to removeObserver that it passed to addObserver.
     */
    private val applyTransactionUpdate: SocketStateListener = SocketStateListener(this)

    // Starts and stops the session requests and the socket as the state changes
    private fun onMutate(old: State, new: State) {
        // CreatingSession is entered only from Initial. Without a last known location,
        // LocationFailed is dispatched, which turns CreatingSession into Failed(LocationFailed).
        // Otherwise the session request runs with the total, coordinates and currency, and its
        // answer arrives in onCreateSession.
        if (old !is State.CreatingSession && new is State.CreatingSession) {
            val merchantInfo = sessionSource.lastLocation()
            if (merchantInfo == null) {
                dispatch(TransactionEngineCommand.CreateSession.LocationFailed)
            } else {
                refundOperation.createSession(
                    device.total,
                    GeoLocation(merchantInfo.latitude, merchantInfo.longitude),
                    device.currency,
                    ::onCreateSession
                )
            }
        }

        // This fires only when the state first enters the Socket family, which in dispatch is
        // Connecting. Moves between Socket substates keep the same socket and do not reconnect.
        if (old !is State.Socket && new is State.Socket) {
            new.socket.perform(QrcSocket.Command.Connect(new.session.url))
            new.socket.state.addObserver(applyTransactionUpdate)
        }
        // Leaving the Socket family, to FetchingResult or to Failed, stops forwarding socket
        // updates and closes the socket. Later sessions never reuse it, because each
        // SessionCreated takes a new one from socketFactory.
        if (old is State.Socket && new !is State.Socket) {
            old.socket.state.removeObserver(applyTransactionUpdate)
            old.socket.perform(QrcSocket.Command.Disconnect)
        }
        // Subscribing is entered after the socket reports Connected, so the Subscribe message with
        // the session id is sent on an open connection.
        if (old !is State.Socket.Subscribing && new is State.Socket.Subscribing) {
            new.socket.perform(QrcSocket.Command.Send(QrcSocket.Message.Subscribe(new.session.id)))
        }
        // The result id comes from the socket's Completed event, and the answer arrives in
        // onGetInStoreSessionResult.
        if (old !is State.FetchingResult && new is State.FetchingResult) {
            refundOperation.getSessionResult(new.resultId, ::onGetInStoreSessionResult)
        }
        // A failure after a session exists asks the backend to cancel it. Failures from Initial or
        // CreatingSession hold no session and cancel nothing. For a Socket state, this runs
        // alongside the disconnect above.
        if (old is State.Socket && new is State.Failed) {
            refundOperation.cancelSession(old.session.id, ::onCancelSession)
        }
        // A failure while fetching the result, such as NotAuthenticated or a failed result
        // request, also cancels the session.
        if (old is State.FetchingResult && new is State.Failed) {
            refundOperation.cancelSession(old.session.id, ::onCancelSession)
        }
    }

    // Reports analytics and payment timing for a state change
    private fun track(old: State, new: State, action: TransactionEngineCommand) {
        val analytics = trackingSink.analytics
        // Leaving Initial covers the immediate failures too, such as a limits failure or Cancel,
        // so those count as started and set the timer.
        if (old is State.Initial && new !is State.Initial) {
            analytics.trackStarted()
            // startedAt is set only here. The success and failure timing reports below are skipped
            // while it is null.
            val timer = trackingSink.timer as PaymentTimerImpl
            timer.startedAt = timer.clock.now()
        }
        if (old !is State.Socket.Scanned && new is State.Socket.Scanned) {
            analytics.trackScanned()
        }
        if (old !is State.Socket.Processing && new is State.Socket.Processing) {
            analytics.trackProcessing()
        }
        // FetchingResult is only reached from Socket states, so this counts each move from the
        // socket phase to the result fetch.
        if (old is State.Socket && new is State.FetchingResult) {
            analytics.trackFetchingResult()
        }
        // The success timing covers the interval from leaving Initial to the moment the result
        // arrived.
        if (old !is State.Completed && new is State.Completed) {
            analytics.trackCompleted(new.payment.type)
            val timer = trackingSink.timer as PaymentTimerImpl
            val startedAt = timer.startedAt
            if (startedAt != null) {
                timer.reporter.report(
                    PaymentOperation(timer.paymentMethod, startedAt, timer.clock.now(), PaymentOutcome.Success)
                )
            }
        }
        // Each reason gets its own analytics event. The first six reasons are tracked here and
        // leave reported false, so they can still get a timing report below.
        if (old !is State.Failed && new is State.Failed) {
            val reason = new.reason
            // true when the failure was already reported as a websocket error
            val reported = when (reason) {
                is PaymentResult.Timeout -> {
                    analytics.trackTimeout()
                    false
                }
                is PaymentResult.CancelledByBuyer -> {
                    analytics.trackCancelledByBuyer()
                    false
                }
                is PaymentResult.CancelledByMerchant -> {
                    analytics.trackCancelledByMerchant()
                    false
                }
                is PaymentResult.LocationFailed -> {
                    analytics.trackLocationFailed()
                    false
                }
                is PaymentResult.BelowMinimum -> {
                    analytics.trackBelowMinimum()
                    false
                }
                is PaymentResult.AboveMaximum -> {
                    analytics.trackAboveMaximum()
                    false
                }
                else -> {
                    // The other reasons are handled by their origin. A socket Error event in a
                    // Socket state sends its own timing report, tagged with the event message, and
                    // sets reported, which suppresses the generic report.
                    var socketErrorReported = false
                    if (old is State.Socket) {
                        if (action is TransactionEngineCommand.Socket.Update) {
                            val event = action.event
                            if (event is QrcSocket.Event.Error) {
                                val timer = trackingSink.timer as PaymentTimerImpl
                                val startedAt = timer.startedAt
                                if (startedAt != null) {
                                    timer.reporter.report(
                                        PaymentOperation(
                                            timer.paymentMethod,
                                            startedAt,
                                            timer.clock.now(),
                                            PaymentOutcome.Failure("websocketError<" + event.message + ">")
                                        )
                                    )
                                }
                                analytics.trackSocketError(event.message)
                                socketErrorReported = true
                            }
                        }
                        // A dropped connection is tracked as a socket error without a message but
                        // does not set reported, so the generic timing report can still follow.
                        if (action is TransactionEngineCommand.Socket.ConnectionFailed) {
                            analytics.trackSocketError(null)
                        }
                    }
                    // Failures while fetching the result or creating the session are tracked with
                    // the reason they ended on.
                    if (old is State.FetchingResult) {
                        analytics.trackResultFailed(reason)
                    }
                    if (old is State.CreatingSession) {
                        analytics.trackSessionFailed(reason)
                    }
                    socketErrorReported
                }
            }
            // This runs for every failure that did not already send a websocket timing report.
            if (!reported) {
                // Timing failures are reported only from these states. For example, Cancel in
                // WaitingForBuyer gives Failed(CancelledByMerchant) and only the analytics event.
                // Cancel in Scanned also sends a "paymentCancelledByMerchant" timing report.
                // Limits failures from Initial never send one.
                val reportFailure = when (old) {
                    is State.Completed, is State.FetchingResult, is State.CreatingSession,
                    is State.Socket.Processing, is State.Socket.Scanned -> true
                    is State.Failed, is State.Socket.WaitingForBuyer, is State.Socket.Subscribing,
                    is State.Socket.Connecting, is State.Initial -> false
                }
                if (reportFailure) {
                    val timer = trackingSink.timer as PaymentTimerImpl
                    val startedAt = timer.startedAt
                    if (startedAt != null) {
                        val finishedAt = timer.clock.now()
                        // The when has no else, so each PaymentResult case needs its own fixed
                        // failure name here.
                        val failure = when (reason) {
                            is PaymentResult.OnboardingNotCompleted -> "onboardingNotCompleted"
                            is PaymentResult.BackendError -> "backendError"
                            is PaymentResult.CancelledByBuyer -> "paymentCancelledByBuyer"
                            is PaymentResult.CancelledByMerchant -> "paymentCancelledByMerchant"
                            is PaymentResult.FeatureNotEnabled -> "featureNotEnabled"
                            is PaymentResult.LocationFailed -> "locationFailed"
                            is PaymentResult.NetworkError -> "networkError"
                            is PaymentResult.NotAuthenticated -> "notAuthenticated"
                            is PaymentResult.MissingProductName -> "missingProductName"
                            is PaymentResult.SellerData -> "sellerData"
                            is PaymentResult.PaymentFailed -> "paymentFailed"
                            is PaymentResult.Timeout -> "timeout"
                            is PaymentResult.AboveMaximum -> "aboveMaximum"
                            is PaymentResult.BelowMinimum -> "belowMinimum"
                        }
                        timer.reporter.report(
                            PaymentOperation(timer.paymentMethod, startedAt, finishedAt, PaymentOutcome.Failure(failure))
                        )
                    }
                }
            }
        }
    }

    /**
     * The backend answer is turned back into a command, so it goes through the same transition
     * table. If the state has already left CreatingSession, for example after Cancel, the command
     * falls to else or a terminal state and is ignored. An error is logged and becomes
     * NetworkError.
     */
    private fun onCreateSession(result: Result<CreateSessionResult, Throwable>) {
        if (result is Success) {
            dispatch(
                TransactionEngineCommand.CreateSession.Created(
                    (result as Success).value
                )
            )
        }
        if (result is Failure) {
            log.error(
                "Session creation failed",
                (result as Failure).error
            )
            dispatch(TransactionEngineCommand.CreateSession.Failed)
        }
    }

    /**
     * A received result decides between Completed and the mapped failure. An error is logged and,
     * from FetchingResult, becomes NetworkError. Results arriving after the transaction has ended
     * are ignored by the terminal states.
     */
    private fun onGetInStoreSessionResult(result: Result<InStoreSessionResult, Throwable>) {
        if (result is Success) {
            dispatch(
                TransactionEngineCommand.SessionResult.Received(
                    result.value
                )
            )
        }
        if (result is Failure) {
            log.error(
                "Session get session result failed",
                (result as Failure).error
            )
            dispatch(TransactionEngineCommand.SessionResult.Failed)
        }
    }

    /**
     * The cancellation outcome is only logged and never dispatched, so it does not change the
     * state; the transaction is already Failed when cancellation is requested.
     */
    private fun onCancelSession(result: Result<CancelSessionResult, Throwable>) {
        if (result is Success) {
            log.debug(
                "Session cancellation with result " + (result as Success).value,
                null
            )
        }
        if (result is Failure) {
            log.error(
                "Session cancellation failed",
                (result as Failure).error
            )
        }
    }
}
