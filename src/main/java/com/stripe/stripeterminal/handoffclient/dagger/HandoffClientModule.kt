/*
 * Dagger module that exposes the SDK objects passed to its constructor as bindings and assembles
 * the handoff reader stack from them. The chain is built from the bottom up: an
 * AidlConnectionListener reports disconnects to terminalStatusManager, and an
 * AidlServiceConnection wraps that listener. An AidlRpcClient is then built over the connection
 * and serves as the AidlWireClient. A HandoffRpcClient wraps that wire client, and a
 * HandoffReaderController uses the client. The rpc client, wire client, connection, connection
 * listener, application context and status manager are singletons. The controller, the callback
 * listeners and the other pass-through bindings are unscoped, so they are produced again on each
 * injection.
 */
package com.stripe.stripeterminal.handoffclient.dagger

import android.content.Context

import com.stripe.core.aidlrpcclient.AidlConnectionListener
import com.stripe.core.aidlrpcclient.AidlRpcClient
import com.stripe.core.aidlrpcclient.AidlServiceConnection
import com.stripe.jvmcore.crpcclient.CrpcClient
import com.stripe.jvmcore.dagger.Aidl
import com.stripe.jvmcore.dagger.ForApplication
import com.stripe.jvmcore.dagger.IO
import com.stripe.jvmcore.logging.terminal.log.Log
import com.stripe.jvmcore.offlinemode.readerevent.ReaderEventContracts
import com.stripe.jvmcore.offlinemode.repositories.OfflineStatusDetailsListener
import com.stripe.jvmcore.terminal.requestfactories.JackRabbitApiRequestFactory
import com.stripe.stripeterminal.handoffclient.HandoffReaderController
import com.stripe.stripeterminal.handoffclient.HandoffRpcCallbackListener
import com.stripe.stripeterminal.handoffclient.HandoffRpcClient
import com.stripe.stripeterminal.internal.common.CurrentActivityTracker
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.api.ApiRequestFactory
import com.stripe.stripeterminal.internal.common.crpc.RemoteReaderRequestContextProvider
import com.stripe.stripeterminal.internal.common.remotereadercontrollers.ReaderActivator
import com.stripe.wirecrpc.AidlWireClient

import dagger.Module
import dagger.Provides

import javax.inject.Provider
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
class HandoffClientModule(
    private val context: Context,
    private val apiRequestFactory: ApiRequestFactory,
    private val remoteReaderRequestContextProvider: RemoteReaderRequestContextProvider,
    private val currentActivityTracker: CurrentActivityTracker,
    private val terminalStatusManager: TerminalStatusManager,
    private val jackRabbitApiRequestFactory: JackRabbitApiRequestFactory,
    private val offlineStatusDetailsListener: OfflineStatusDetailsListener,
    private val readerEventsListener: ReaderEventContracts.Listener,
    private val readerActivator: ReaderActivator
) {
    /**
     * Built on first use and tagged with HandoffReaderController's class. It is shared by the
     * controller and every callback listener this module creates.
     */
    private val logger: Log by lazy {
        Log.getLogger(HandoffReaderController::class.java)
    }

    /**
     * Unscoped, so each injection yields a new controller. The controller gets a Provider instead
     * of a listener, so it can obtain HandoffRpcCallbackListener instances on demand, and each get
     * builds a fresh one because that binding is also unscoped.
     */
    @Provides
    internal fun provideHandoffReaderController(
        handoffRpcClient: HandoffRpcClient,
        jackRabbitApiRequestFactory: JackRabbitApiRequestFactory,
        @Aidl remoteReaderRequestContextProvider: CrpcClient.CrpcRequestContextProvider,
        currentActivityTracker: CurrentActivityTracker,
        callbackListenerFactory: Provider<HandoffRpcCallbackListener>
    ): HandoffReaderController {
        return HandoffReaderController(
            handoffRpcClient,
            jackRabbitApiRequestFactory,
            remoteReaderRequestContextProvider,
            currentActivityTracker,
            callbackListenerFactory,
            logger
        )
    }

    /**
     * The dispatcher and status manager are injected, while the offline status, reader events and
     * activator objects come straight from this module's constructor fields, which have no
     * bindings of their own here.
     */
    @Provides
    internal fun provideHandoffRpcCallbackListener(
        @IO dispatcher: CoroutineDispatcher,
        terminalStatusManager: TerminalStatusManager,
    ): HandoffRpcCallbackListener {
        return HandoffRpcCallbackListener(
            dispatcher,
            terminalStatusManager,
            offlineStatusDetailsListener,
            logger,
            readerEventsListener,
            readerActivator
        )
    }

    /**
     * Singleton, so every controller shares one HandoffRpcClient and therefore one wire client and
     * one binding state. Its logger is tagged with HandoffRpcClient, unlike the module's logger.
     */
    @Provides
    @Singleton
    internal fun provideHandoffRpcClient(
        readerAidlWireClient: AidlWireClient
    ): HandoffRpcClient {
        return HandoffRpcClient(
            readerAidlWireClient,
            Log.getLogger(HandoffRpcClient::class.java)
        )
    }

    @Provides
    @Singleton
    fun provideReaderAidlRpcClient(
        @ForApplication context: Context,
        @Aidl crpcRequestContextProvider: CrpcClient.CrpcRequestContextProvider,
        aidlServiceConnection: AidlServiceConnection
    ): AidlWireClient {
        return AidlRpcClient(
            context,
            crpcRequestContextProvider,
            aidlServiceConnection
        )
    }

    @Provides
    @Singleton
    fun provideReaderAidlServiceConnection(
        readerConnectionListener: AidlConnectionListener
    ): AidlServiceConnection {
        return AidlServiceConnection(
            readerConnectionListener
        )
    }

    @Provides
    @Singleton
    fun provideAidlConnectionListener(): AidlConnectionListener {
        // Forwards a disconnect reported through the service connection to terminalStatusManager
        // as an unexpected disconnect.
        return object : AidlConnectionListener {
            override fun onDisconnect() {
                terminalStatusManager.unexpectedDisconnect()
            }
        }
    }

    @Provides
    fun provideApiRequestFactory(): ApiRequestFactory {
        return apiRequestFactory
    }

    @Provides
    @Singleton
    @ForApplication
    fun provideContext(): Context {
        // Returning applicationContext means the singletons never keep a reference to the context
        // passed to the module itself, for example an Activity.
        return context.applicationContext
    }

    @Provides
    @Aidl
    fun provideCrpcRequestContextProvider(): CrpcClient.CrpcRequestContextProvider {
        // The @Aidl qualifier marks this as the request context provider that the controller and
        // AidlRpcClient receive. The constructor's RemoteReaderRequestContextProvider is bound
        // under the CrpcClient.CrpcRequestContextProvider type.
        return remoteReaderRequestContextProvider
    }

    @Provides
    fun provideCurrentActivityTracker(): CurrentActivityTracker {
        return currentActivityTracker
    }

    @Provides
    @IO
    fun provideIoDispatcher(): CoroutineDispatcher {
        // Bound under @IO and consumed by each HandoffRpcCallbackListener.
        return Dispatchers.IO
    }

    @Provides
    fun provideJackrabbitApiRequestFactory(): JackRabbitApiRequestFactory {
        return jackRabbitApiRequestFactory
    }

    /**
     * Scoped as a singleton, but every call returns the same constructor-supplied instance anyway.
     */
    @Provides
    @Singleton
    fun provideTerminalStatusManager(): TerminalStatusManager {
        return terminalStatusManager
    }
}
