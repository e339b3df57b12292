/*
 * Drives software updates for Datecs card readers by answering each reader state with the next
 * update action, and fetches update data from a server when needed. registerReader creates one
 * ReaderStateObserver per tag, stores it in a map under a lock, and attaches its three listeners
 * to network state, auth state and the reader's own state, with eventsLoop passed as the delivery
 * target; unregisterReader detaches them. Inside an observer, the network and auth listeners
 * maintain a combined ReaderAuthState, and the reader listener reads it to decide whether a server
 * request may be made. Preparing, Batching, Rebooting and Finished states each map to their own
 * update actions sent back through the PairingKey.
 */
package com.zalsavel.payments.android.readers.vendors.datecs.update

import androidx.annotation.VisibleForTesting
import auth.AuthStateStore
import com.zalsavel.android.auth.AuthState
import com.zalsavel.android.commons.network.Network
import com.zalsavel.android.commons.network.NetworkImpl
import com.zalsavel.android.commons.state.MutableState
import com.zalsavel.android.commons.thread.EventsLoop
import com.zalsavel.payments.android.readers.core.ReaderModel
import com.zalsavel.payments.android.readers.core.update.UpdateReaderError
import com.zalsavel.payments.android.readers.storage.ReadersManager
import com.zalsavel.payments.android.readers.vendors.datecs.update.DatecsSoftwareUpdaterImpl.ReaderStateObserver.ReaderAuthState.Connected
import com.zalsavel.payments.android.readers.vendors.datecs.update.DatecsSoftwareUpdaterImpl.ReaderStateObserver.ReaderAuthState.Disconnected
import environment.LocationInfoModel
import environment.LocationInfoModelImpl
import environment.ReaderConfig
import environment.ReaderConfigImpl
import json.putClockInfo
import json.putConfig
import json.putDeviceInfo
import json.putPayload
import observable.StateListener
import observable.StateObservable
import reader.Reader2.State.Batching
import reader.Reader2.State.Finished
import reader.Reader2.State.Preparing
import reader.Reader2.State.Rebooting
import readers.PairingKey
import readers.ReaderSoftwareUpdater
import readers.ReaderState
import sdk.SdkVersionChecker
import softwareupdate.UpdateAction.Completed
import softwareupdate.UpdateAction.Failed
import softwareupdate.UpdateAction.Finish
import softwareupdate.UpdateAction.Loaded
import softwareupdate.UpdateAction.NoPayment
import softwareupdate.UpdateAction.Prepare
import softwareupdate.UpdateAction.Reboot
import softwareupdate.UpdateAction.SendCommand
import softwareupdate.UpdateContext
import softwareupdate.UpdateRebootCallback
import softwareupdate.UpdateRequestCallback
import softwareupdate.UpdateStatus
import java.util.concurrent.TimeUnit
import org.json.JSONObject

/**
 * Implements ReaderSoftwareUpdater for the three Datecs models, keeping one observer per
 * registered tag.
 */
class DatecsSoftwareUpdaterImpl constructor(
    private val storage: ReadersManager,
    network: NetworkImpl,
    config: ReaderConfigImpl,
    private val deviceInfo: SdkVersionChecker,
    clock: LocationInfoModelImpl,
    authState: AuthStateStore,
    private val eventsLoop: EventsLoop
) : ReaderSoftwareUpdater {

    /**
     * The constructor takes concrete implementations, and these fields narrow them to the
     * interfaces the observers are built with.
     */
    private val network: Network = network
    private val config: ReaderConfig = config
    private val clock: LocationInfoModel = clock
    private val authState: StateObservable<AuthState> = authState

    /**
     * Keyed by reader tag; every read and write happens inside synchronized(this), so concurrent
     * register and unregister calls see a consistent map.
     */
    private val observers = mutableMapOf<String, ReaderStateObserver>()

    override fun registerReader(tag: String, readerModel: ReaderModel, readerClient: PairingKey) {
        // Any other model returns without registering, so a later unregisterReader for that tag
        // finds nothing and does nothing.
        if (readerModel != ReaderModel.DatecsV1 && readerModel != ReaderModel.DatecsV2 && readerModel != ReaderModel.DatecsTouchV1) return

        // The duplicate check and the insert share one lock, so two registrations of the same tag
        // cannot both succeed; the second throws and leaves the map unchanged.
        val readerObserver = synchronized(this) {
            if (observers.containsKey(tag)) throw AssertionError("Reader with tag '$tag' already registered")
            ReaderStateObserver(
                tag,
                readerClient,
                storage,
                network,
                config,
                deviceInfo,
                clock,
                authState,
                eventsLoop
            ).also {
                observers[tag] = it
            }
        }

        // Listeners are attached after the lock is released, and only once the observer is fully
        // constructed and stored.
        network.state.addObserverOn(readerObserver.networkObserver, eventsLoop)
        authState.addObserverOn(readerObserver.authStateObserver, eventsLoop)
        readerClient.state.addObserverOn(readerObserver.readerStateObserver, eventsLoop)
    }

    /**
     * Removal happens under the lock; an unknown or already removed tag gives null and the run
     * block is skipped.
     */
    override fun unregisterReader(tag: String) {
        val readerObserver = synchronized(this) {
            observers.remove(tag)
        }
        // Inside run, readerClient and the listener fields belong to the removed observer, so the
        // same listener objects that were added are removed.
        readerObserver?.run {
            network.state.removeObserver(networkObserver)
            authState.removeObserver(authStateObserver)
            readerClient.state.removeObserver(readerStateObserver)
        }
    }

    /**
     * Per-reader state machine: each reader state it receives is turned into one update action,
     * gated on connectivity and login.
     */
    @VisibleForTesting
    class ReaderStateObserver(
        val tag: String,
        val readerClient: PairingKey,
        val updateStorage: ReadersManager,
        val network: Network,
        val config: ReaderConfig,
        val deviceInfo: SdkVersionChecker,
        val clock: LocationInfoModel,
        val authState: StateObservable<AuthState>,
        val eventsLoop: EventsLoop
    ) {
        /**
         * The subclass records connectivity and the flag records whether the user is logged in;
         * the two change independently through separate listeners.
         */
        sealed class ReaderAuthState(val authorized: Boolean) {
            class Disconnected(authorized: Boolean) : ReaderAuthState(authorized)
            class Connected(authorized: Boolean) : ReaderAuthState(authorized)
        }

        val logger = datecsSoftwareUpdaterLog.get(tag)
        /**
         * Tags built from the reader tag keep the delayed tasks of different readers apart on the
         * shared events loop.
         */
        val rebootTaskTag = "reboot-task-$tag"
        val batchDelayTaskTag = "batch-delay-task-$tag"
        val readerStateObserver = object : StateListener<ReaderState> {
            override fun onNext(value: ReaderState) {
                // The lambda always returns readerAuth unchanged, so this listener only reads the
                // combined state and sends actions as side effects.
                state.update { readerAuth ->
                    when (value) {
                        is Preparing -> {
                            val status = value.session.status
                            when (status) {
                                is UpdateStatus.PendingPayment -> {
                                    // The context id is compared as a string with the one stored
                                    // alongside the cached update info.
                                    val contextId = status.context.id.toString()
                                    val updateInfo = updateStorage.get(tag)
                                    // Example: stored contextId "7" and a session context id of 7
                                    // reuse the cached commands via Loaded; no stored entry or a
                                    // different id leads to a server request.
                                    if (updateInfo == null || updateInfo.contextId != contextId) {
                                        when {
                                            // Connectivity is checked before login, so a reader
                                            // that is offline and logged out fails with
                                            // NetworkError rather than AuthRequired.
                                            readerAuth is Disconnected -> {
                                                readerClient.sendUpdateAction(Failed(UpdateReaderError.NetworkError))
                                            }
                                            !readerAuth.authorized -> {
                                                readerClient.sendUpdateAction(Failed(UpdateReaderError.AuthRequired))
                                            }
                                            else -> {
                                                val clockInfo = clock.currentInfo()
                                                // The body carries config, clock, device info, the
                                                // conversation context, the session payload and the
                                                // reader serial number.
                                                val requestBodyJsonObject = JSONObject().apply {
                                                    putConfig(config)
                                                    putClockInfo(clockInfo)
                                                    putDeviceInfo(deviceInfo)
                                                    put("CONVERSATION_CONTEXT", status.context.conversation)
                                                    putPayload(status.payload)
                                                    putOpt("EMV_PROTOCOL_STATE", "RESPONSE_FROM_READER")
                                                    putOpt("READER_SERIAL_NUMBER", value.reader.serialNumber)
                                                }
                                                // On success the info is stored under the tag before
                                                // Prepare is sent, so a later Preparing state with
                                                // the same context id takes the Loaded branch
                                                // instead of requesting again.
                                                status.context.service.request(
                                                    "datecs/readersoftware/update",
                                                    requestBodyJsonObject.toString(),
                                                    UpdateRequestCallback(
                                                        logger,
                                                        onSuccess = {
                                                            updateStorage.put(tag, it)
                                                            readerClient.sendUpdateAction(Prepare)
                                                        },
                                                        onFailure = {
                                                            readerClient.sendUpdateAction(Failed(it))
                                                        },
                                                        contextId = contextId
                                                    )
                                                )
                                            }
                                        }
                                    } else {
                                        // The UpdateContext keeps the session's id, command and
                                        // service but takes its version from the stored update
                                        // info.
                                        readerClient.sendUpdateAction(
                                            Loaded(
                                                updateInfo.commands,
                                                UpdateContext(status.context.id, updateInfo.version, status.context.command, status.context.service)
                                            )
                                        )
                                    }
                                }
                                is UpdateStatus.Batch -> {
                                    // A Batch status while preparing sends NoPayment instead of
                                    // any request.
                                    readerClient.sendUpdateAction(NoPayment)
                                }
                                else -> throw AssertionError("Not expected status [$status] for current state $value")
                            }
                        }
                        is Batching -> {
                            val status = value.session.status
                            when (status) {
                                is UpdateStatus.Batch -> {
                                    // done.size is used as the index of the next command. Example:
                                    // 3 entries in remaining and 1 in done sends remaining[1];
                                    // with 3 done, the context command is sent with Finish
                                    // instead.
                                    if (status.done.size < status.remaining.size) {
                                        val cmd = status.remaining[status.done.size].builder()
                                        // For DatecsV2 only, the command is sent 750 ms later as a
                                        // task under batchDelayTaskTag, after quit is called on
                                        // that tag; other models get it at once.
                                        if (value.reader.model == ReaderModel.DatecsV2) {
                                            eventsLoop.run {
                                                quit(batchDelayTaskTag)
                                                postDelayed(batchDelayTaskTag, 750, TimeUnit.MILLISECONDS) {
                                                    readerClient.sendUpdateAction(SendCommand(cmd))
                                                }
                                            }
                                        } else {
                                            readerClient.sendUpdateAction(SendCommand(cmd))
                                        }
                                    } else {
                                        val command = status.context.command.builder()
                                        readerClient.sendUpdateAction(Finish(command))
                                    }
                                }
                                else -> throw AssertionError("Not expected status [$status] for current state $value")
                            }
                        }
                        is Rebooting -> {
                            val status = value.session.status
                            when (status) {
                                is UpdateStatus.Batch -> {
                                    // The reboot is posted 120 seconds ahead whatever the network
                                    // or login state, so it does not depend on the report below
                                    // being sent or answered.
                                    eventsLoop.postDelayed(rebootTaskTag, 120, TimeUnit.SECONDS) {
                                        readerClient.sendUpdateAction(Reboot)
                                    }

                                    when {
                                        // Without network or authorization the result is not reported
                                        readerAuth is Disconnected -> {
                                        }
                                        !readerAuth.authorized -> {
                                        }
                                        else -> {
                                            // Same request shape as the preparing request, but the
                                            // payload is the list of done results instead of the
                                            // session payload.
                                            val clockInfo = clock.currentInfo()
                                            val requestBodyJsonObject = JSONObject().apply {
                                                putConfig(config)
                                                putClockInfo(clockInfo)
                                                putDeviceInfo(deviceInfo)
                                                put("CONVERSATION_CONTEXT", status.context.conversation)
                                                putPayload(status.done)
                                                putOpt("EMV_PROTOCOL_STATE", "RESPONSE_FROM_READER")
                                                putOpt("READER_SERIAL_NUMBER", value.reader.serialNumber)
                                            }
                                            // UpdateRebootCallback gets only the logger, so the
                                            // response cannot change the actions sent to the
                                            // reader.
                                            status.context.service.request(
                                                "datecs/readersoftware/update",
                                                requestBodyJsonObject.toString(),
                                                UpdateRebootCallback(logger)
                                            )
                                        }
                                    }
                                }
                                else -> throw AssertionError("Not expected status [$status] for current state $value")
                            }
                        }
                        is Finished -> {
                            // A finished reader gets Completed regardless of network or login
                            // state.
                            readerClient.sendUpdateAction(Completed)
                        }
                    }
                    readerAuth
                }
            }
        }
        /**
         * Unknown connectivity is treated the same as disconnected, and the authorization flag is
         * carried over unchanged.
         */
        val networkObserver = object : StateListener<Network.ConnectionState2> {
            override fun onNext(value: Network.ConnectionState2) {
                state.update { readerAuth ->
                    when (value) {
                        is Network.ConnectionState2.DisconnectedState,
                        is Network.ConnectionState2.UnknownState -> {
                            Disconnected(readerAuth.authorized)
                        }
                        is Network.ConnectionState2.ConnectedState -> {
                            Connected(readerAuth.authorized)
                        }
                    }
                }
            }
        }
        val authStateObserver = object : StateListener<AuthState> {
            override fun onNext(value: AuthState) {
                // Only LOGGED_IN counts as authorized; every other AuthState clears the flag while
                // the connectivity subclass is kept.
                val authorized = value == AuthState.LOGGED_IN
                state.update { readerAuth ->
                    when (readerAuth) {
                        is Disconnected -> {
                            Disconnected(authorized)
                        }
                        is Connected -> {
                            Connected(authorized)
                        }
                    }
                }
            }
        }
        /**
         * Starts as connected but not authorized, so until the auth listener reports a login a
         * pending payment is answered with AuthRequired. The listeners above read it only inside
         * onNext, which registerReader attaches after construction.
         */
        private val state = MutableState.create<ReaderAuthState>(Connected(false))
    }
}
