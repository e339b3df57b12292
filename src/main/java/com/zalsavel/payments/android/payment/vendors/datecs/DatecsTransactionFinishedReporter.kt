/*
 * Sends a finished or aborted card transaction from a Datecs reader to the backend. attachReader
 * ignores other models. For a Datecs reader it creates one ReaderStateObserver per tag and
 * subscribes it to three sources: network state, login state and the reader's own state, all on
 * eventsLoop. The network and login callbacks keep a small gate state up to date. The reader
 * callback reads that gate and posts to datecs/finalize or datecs/abort only when the network is
 * connected and the user is logged in. detachReader removes the observer and unsubscribes the same
 * three callbacks.
 */
package com.zalsavel.payments.android.payment.vendors.datecs

import androidx.annotation.VisibleForTesting
import auth.AuthStateStore
import com.zalsavel.android.auth.AuthState
import com.zalsavel.android.commons.network.Network
import com.zalsavel.android.commons.network.NetworkImpl
import com.zalsavel.android.commons.state.MutableState
import com.zalsavel.android.commons.thread.EventsLoop
import com.zalsavel.payments.android.readers.core.ReaderModel
import environment.ClientConfig
import environment.ClientConfigImpl
import environment.DeviceInfoProvider
import environment.DeviceInfoProviderImpl
import http.NetworkService
import java.io.IOException
import observable.StateListener
import observable.StateObservable
import org.json.JSONObject
import readers.PairingKey
import readers.ReaderState
import readers.ReadersListener
import requests.putDefaultParameters
import requests.putDeviceInfo
import requests.putReaderConfig
import session.SessionProvider
import transactions.BackendConnectionImpl
import transactions.ReaderTransactionState
import transactions.Transaction

/**
 * Listens for reader attach and detach events, and keeps one observer per tag for as long as the
 * reader stays attached.
 */
internal class DatecsTransactionFinishedReporter(
    network: NetworkImpl,
    config: ClientConfigImpl,
    sessionProvider: SessionProvider.Default,
    // Where to get deviceInfo from
    deviceInfoProvider: DeviceInfoProviderImpl,
    authStateSource: AuthStateStore,
    val eventsLoop: EventsLoop,
) : ReadersListener {

    /**
     * Concrete constructor arguments are stored here under their interface types, and only those
     * types are passed on to each observer.
     */
    val network: Network = network
    val config: ClientConfig = config
    val sessionProvider: SessionProvider = sessionProvider
    val deviceInfoProvider: DeviceInfoProvider = deviceInfoProvider
    val authStateSource: StateObservable<AuthState> = authStateSource

    /**
     * Keyed by reader tag. Every read and write happens inside synchronized on this reporter.
     */
    private val observersByTag = mutableMapOf<String, ReaderStateObserver>()

    override fun attachReader(tag: String, readerModel: ReaderModel, reader: PairingKey) {
        // Only the three Datecs models get an observer. Any other model returns without
        // registering anything, so a later detachReader for its tag does nothing.
        if (readerModel !in arrayOf(ReaderModel.DatecsV2, ReaderModel.DatecsV1, ReaderModel.DatecsTouchV1)) {
            return
        }

        // The duplicate check and the insert share one lock, so a tag can't be registered twice. A
        // second attach with the same tag throws before any new observer is created.
        val observer = synchronized(DatecsTransactionFinishedReporter@this) {
            if (tag in observersByTag) {
                throw AssertionError("Reader with tag '$tag' already registered")
            }
            ReaderStateObserver(
                tag,
                reader,
                network,
                config,
                sessionProvider,
                deviceInfoProvider,
                authStateSource
            ).also {
                observersByTag += tag to it
            }
        }
        // Subscribing happens outside the lock, after the observer is already stored in the map.
        // All three callbacks run on eventsLoop.
        network.readableState.addObserverOn(observer.networkCallback, eventsLoop)
        authStateSource.addObserverOn(observer.authStateCallback, eventsLoop)
        reader.state.addObserverOn(observer.readerStateCallback, eventsLoop)
    }

    override fun detachReader(tag: String) {
        // Removal happens under the lock. An unknown tag returns at once, without unsubscribing
        // anything.
        val observer = synchronized(DatecsTransactionFinishedReporter@this) {
            observersByTag.remove(tag)
        } ?: return
        // Unsubscribes from the sources held by the observer itself, which are the same ones used
        // in attachReader.
        observer.network.readableState.removeObserver(observer.networkCallback)
        observer.authStateSource.removeObserver(observer.authStateCallback)
        observer.reader.state.removeObserver(observer.readerStateCallback)
    }

    @VisibleForTesting
    internal class ReaderStateObserver(
        tag: String,
        val reader: PairingKey,
        val network: Network,
        val config: ClientConfig,
        val sessionProvider: SessionProvider,
        // Where to get deviceInfo from
        val deviceInfoProvider: DeviceInfoProvider,
        val authStateSource: StateObservable<AuthState>,
    ) {
        /**
         * Log from the shared lazy logger, fetched with this reader's tag.
         */
        val log = logger.value.get(tag)

        // region State
        val state = MutableState.create<AuthorizationState>(AuthorizationState.Unauthorized())

        /**
         * The subclass follows the network: Authorized means unknown or disconnected, and
         * Unauthorized means connected. The flag follows login, so only Unauthorized(true) allows
         * reports.
         */
        sealed class AuthorizationState(val authorized: Boolean) {
            class Unauthorized(authorized: Boolean = false) : AuthorizationState(authorized)
            class Authorized(authorized: Boolean = false) : AuthorizationState(authorized)
        }
        // endregion

        // region Callbacks
        val readerStateCallback = StateListener<ReaderState> { readerState ->
            state.update {
                // nextState is never reassigned, so this update only reads the gate and leaves it
                // unchanged.
                var nextState = it
                when (readerState) {
                    is ReaderTransactionState.TransactionEvent -> {
                        // Reader info gives the identifier. backendConnection may be null, and it
                        // is checked in the condition below.
                        val buildInfo = readerState.readerInfo()
                        val oldState = readerState.backendConnection()
                        val transaction = readerState.transaction

                        when {
                            // A report is sent only for Unauthorized with authorized true, which
                            // is a connected network and a logged-in user, and only when the
                            // reader state has a backend connection.
                            it is AuthorizationState.Authorized || !it.authorized || oldState == null -> Unit
                            else -> {
                                val session = sessionProvider.current()
                                val deviceInfo = deviceInfoProvider.current()
                                val body = JSONObject()
                                // Each request body is filled in this order: defaults, then device
                                // info, then reader config from the current session.
                                body.putDefaultParameters(config) // 1. Default
                                body.putDeviceInfo(deviceInfo)    // 2. DeviceInfo
                                body.putReaderConfig(session)     // 3. ReaderConfig

                                val references = JSONObject()
                                // putOpt leaves the key out when the identifier is null.
                                body.putOpt("READER_IDENTIFIER", buildInfo.model.identifier(buildInfo.identity))

                                // The transaction must be a Transaction, or this cast throws
                                // inside the state update.
                                val transactionRequestProvider = transaction as Transaction

                                // References hold the transaction identifiers plus the local UUID
                                // as a string. They are nested under REFERENCES.
                                transactionRequestProvider.identifiers.writeTo(references)
                                references.put("localUUID", transactionRequestProvider.localUuid.toString())
                                body.put("REFERENCES", references)
                                val payload = body.toString()
                                // The full payload is logged at debug level before it is posted.
                                log.debug("App -> Backend [datecs/finalize] $payload", null)
                                (oldState as BackendConnectionImpl).service.post("datecs/finalize", payload, requestCallback)
                            }
                        }
                    }
                    is ReaderTransactionState.Aborted -> {
                        // Same gate as the finalize branch. Here the null check on the backend
                        // connection is done separately below.
                        when {
                            it is AuthorizationState.Authorized || !it.authorized -> Unit
                            else -> {
                                val pairedPrinter = readerState.backendConnection()
                                if (pairedPrinter != null) {
                                    val session = sessionProvider.current()
                                    val deviceInfo = deviceInfoProvider.current()
                                    val body = JSONObject()
                                    body.putDefaultParameters(config) // 1. Default
                                    body.putDeviceInfo(deviceInfo)    // 2. DeviceInfo
                                    body.putReaderConfig(session)     // 3. ReaderConfig
                                    // The reversal reason is added only in the abort request.
                                    // putOpt skips it when the value is null.
                                    body.putOpt("REVERSAL_REASON", readerState.reversalReason().value)
                                    body.putOpt(
                                        "READER_IDENTIFIER",
                                        readerState.readerInfo().model.identifier(readerState.readerInfo().identity)
                                    )

                                    val references = JSONObject()
                                    (readerState.transaction as Transaction).run {
                                        identifiers.writeTo(references)
                                        references.put("localUUID", localUuid.toString())
                                        body.put("REFERENCES", references)
                                    }
                                    val payload = body.toString()
                                    log.debug("App -> Backend [datecs/abort] $payload", null)
                                    (pairedPrinter as BackendConnectionImpl).service.post("datecs/abort", payload, requestCallback)
                                }
                            }
                        }
                    }
                }
                // Whichever branch ran, the gate state is returned as it was.
                nextState
            }
        }

        val networkCallback = StateListener<Network.ConnectionState> { response ->
            state.update {
                // The login flag is carried over while the subclass changes. For example,
                // Unauthorized(true) followed by a disconnect gives Authorized(true), which blocks
                // reports until the network reconnects.
                when (response) {
                    is Network.ConnectionState.UnknownState,
                    is Network.ConnectionState.DisconnectedState -> AuthorizationState.Authorized(it.authorized)
                    is Network.ConnectionState.ConnectedState -> AuthorizationState.Unauthorized(it.authorized)
                }
            }
        }

        val authStateCallback = StateListener<AuthState> { authState ->
            val authorized = authState == AuthState.LOGGED_IN
            // Any AuthState other than LOGGED_IN counts as logged out.
            state.update {
                // A new instance is made only when the flag changes, and the subclass is kept. For
                // example, Authorized(false) followed by LOGGED_IN gives Authorized(true).
                if (it.authorized != authorized) {
                    when (it) {
                        is AuthorizationState.Authorized -> AuthorizationState.Authorized(authorized)
                        is AuthorizationState.Unauthorized -> AuthorizationState.Unauthorized(authorized)
                    }
                } else {
                    it
                }
            }
        }

        /**
         * One callback serves both endpoints. It only logs, through this observer's log.
         */
        val requestCallback = BackendCallback(this)

        /**
         * Results are only logged. A failure changes no state and nothing is retried.
         */
        class BackendCallback(private val observer: ReaderStateObserver) : NetworkService.Callback {
            override fun onFailure(error: IOException) {
                observer.log.error("Request failed", error)
            }

            override fun onSuccess(response: NetworkService.Response) {
                // An unsuccessful response logs only its HTTP code, and a successful one logs its
                // body.
                if (!response.isSuccessful) {
                    observer.log.debug("App <- Backend http code: ${response.code}", null)
                } else {
                    observer.log.debug("App <- Backend ${response.body()}", null)
                }
            }
        }

        // endregion
    }
}
