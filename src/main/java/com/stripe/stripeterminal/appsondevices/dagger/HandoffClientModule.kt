/*
 * Builds the handoff client's object graph from values the caller passes in, which the module
 * hands back as-is or wires into new objects. Reader calls go through a chain built bottom-up:
 * HandoffAidlConnectionListener feeds an AidlServiceConnection, an AidlRpcClient uses that
 * connection as the AidlWireClient, and HandoffRpcClient wraps it. The token provider and the
 * reader controller both take that one HandoffRpcClient. Everything marked @Singleton is shared
 * within one component, while controllers and callback listeners are built fresh per request. Both
 * turn component health logging on only when the host app's package name matches
 * STANDALONE_PACKAGE_NAME.
 */
package com.stripe.stripeterminal.appsondevices.dagger

import android.content.Context
import com.stripe.core.aidlrpc.AidlServers
import com.stripe.core.aidlrpc.dagger.AidlRpcModule
import com.stripe.core.aidlrpcclient.AidlConnectionListener
import com.stripe.core.aidlrpcclient.AidlRpcClient
import com.stripe.core.aidlrpcclient.AidlServiceConnection
import com.stripe.core.device.SerialSupplier
import com.stripe.crpcclient.CrpcRequestContextProvider
import com.stripe.jvmcore.dagger.AppScope
import com.stripe.jvmcore.dagger.ForApplication
import com.stripe.jvmcore.featureflag.FeatureFlagsRepository
import com.stripe.jvmcore.terminal.requestfactories.JackRabbitApiRequestFactory
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.loggingmodels.ComponentHealthLogger
import com.stripe.offlinemode.OfflineStatusDetailsListener
import com.stripe.offlinemode.ReaderEventContracts
import com.stripe.stripeterminal.appsondevices.DefaultHandoffConnectionTokenProvider
import com.stripe.stripeterminal.appsondevices.HandoffAidlConnectionListener
import com.stripe.stripeterminal.appsondevices.HandoffReaderController
import com.stripe.stripeterminal.appsondevices.HandoffRpcCallbackListener
import com.stripe.stripeterminal.appsondevices.HandoffRpcClient
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.api.ApiRequestFactory
import com.stripe.stripeterminal.internal.common.crpc.RemoteReaderRequestContextProvider
import com.stripe.stripeterminal.internal.common.remotereadercontrollers.ReaderActivator
import com.stripe.wirecrpc.AidlWireClient
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

/**
 * Includes AidlRpcModule so its bindings join this graph; the constructor values are fixed once
 * the module is built and must be supplied before the component is created.
 */
@Module(includes = [AidlRpcModule::class])
internal class HandoffClientModule(
    private val context: Context,
    private val apiRequestFactory: ApiRequestFactory,
    private val remoteReaderRequestContextProvider: RemoteReaderRequestContextProvider,
    private val terminalStatusManager: TerminalStatusManager,
    private val jackRabbitApiRequestFactory: JackRabbitApiRequestFactory,
    private val offlineStatusDetailsListener: OfflineStatusDetailsListener,
    private val readerEventsListener: ReaderEventContracts.Listener,
    private val readerActivator: ReaderActivator,
    @AppScope
    private val appScope: CoroutineScope,
    private val featureFlagsRepository: FeatureFlagsRepository,
    private val loggerFactory: LoggerFactory,
    private val serialSupplier: SerialSupplier,
    private val componentHealthLogger: ComponentHealthLogger
) {

    @ForApplication
    @Provides
    @Singleton
    fun provideContext(): Context {
        return context.applicationContext
    }

    /**
     * Consumers asking for the general CrpcRequestContextProvider type receive the remote reader
     * implementation; the binding is unscoped, but it returns the same held instance each time.
     */
    @Provides
    fun provideCrpcRequestContextProvider(): CrpcRequestContextProvider {
        return remoteReaderRequestContextProvider
    }

    @Provides
    @Singleton
    fun provideTerminalStatusManager(): TerminalStatusManager {
        return terminalStatusManager
    }

    @Provides
    fun provideJackrabbitApiRequestFactory(): JackRabbitApiRequestFactory {
        return jackRabbitApiRequestFactory
    }

    @Provides
    fun provideFeatureFlagsRepository(): FeatureFlagsRepository {
        return featureFlagsRepository
    }

    @Provides
    fun provideLoggerFactory(): LoggerFactory {
        return loggerFactory
    }

    @Provides
    fun provideComponentHealthLogger(): ComponentHealthLogger {
        return componentHealthLogger
    }

    @Provides
    @Singleton
    internal fun provideSerialSupplier(): SerialSupplier =
        serialSupplier

    /**
     * Built once per component. shouldSendComponentHealthLogs is true only when the app's package
     * name equals STANDALONE_PACKAGE_NAME, so the flag is false in any other host app.
     */
    @Provides
    @Singleton
    internal fun provideHandoffConnectionTokenProvider(
        handoffRpcClient: HandoffRpcClient,
        readerAidlServer: AidlServers.Reader,
        loggerFactory: LoggerFactory,
        componentHealthLogger: ComponentHealthLogger,
        @ForApplication
        context: Context
    ): DefaultHandoffConnectionTokenProvider =
        DefaultHandoffConnectionTokenProvider(
            handoffRpcClient, readerAidlServer, loggerFactory, componentHealthLogger,
            shouldSendComponentHealthLogs = context.packageName == STANDALONE_PACKAGE_NAME
        )

    /**
     * Singleton, so the token provider and every reader controller share one RPC client over the
     * same AidlWireClient.
     */
    @Provides
    @Singleton
    internal fun provideHandoffRpcClient(readerAidlWireClient: AidlWireClient): HandoffRpcClient =
        HandoffRpcClient(readerAidlWireClient, loggerFactory.create(HandoffRpcClient::class))

    /**
     * Unscoped, so Dagger calls this for each request and every injection or component read yields
     * a new controller. The callback listener arrives as a Provider so the controller can get
     * listeners when it needs them; because that binding is also unscoped, each get() builds a new
     * one.
     */
    @Provides
    internal fun provideHandoffReaderController(
        @ForApplication
        context: Context,
        handoffRpcClient: HandoffRpcClient,
        jackRabbitApiRequestFactory: JackRabbitApiRequestFactory,
        remoteReaderRequestContextProvider: CrpcRequestContextProvider,
        callbackListenerFactory: Provider<HandoffRpcCallbackListener>,
        terminalStatusManager: TerminalStatusManager,
        readerAidlServer: AidlServers.Reader,
        featureFlagsRepository: FeatureFlagsRepository,
        loggerFactory: LoggerFactory
    ): HandoffReaderController =
        HandoffReaderController(
            context = context,
            handoffRpcClient = handoffRpcClient,
            jackRabbitApiRequestFactory = jackRabbitApiRequestFactory,
            crpcRequestContextProvider = remoteReaderRequestContextProvider,
            callbackListenerFactory = callbackListenerFactory,
            featureFlagsRepository = featureFlagsRepository,
            loggerFactory = loggerFactory,
            log = loggerFactory.create(HandoffReaderController::class),
            terminalStatusManager = terminalStatusManager,
            readerAidlServer = readerAidlServer,
            shouldSendComponentHealthLogs = context.packageName == STANDALONE_PACKAGE_NAME
        )

    /**
     * Uses the module's app scope, listeners, activator and feature flags directly; only
     * terminalStatusManager comes through the graph, and it resolves to the same held instance.
     */
    @Provides
    internal fun provideHandoffRpcCallbackListener(
        terminalStatusManager: TerminalStatusManager
    ): HandoffRpcCallbackListener {
        return HandoffRpcCallbackListener(
            appScope = appScope,
            terminalStatusManager = terminalStatusManager,
            offlineStatusDetailsListener = offlineStatusDetailsListener,
            callbackLogger = loggerFactory.create(HandoffRpcCallbackListener::class),
            readerEventsListener = readerEventsListener,
            readerActivator = readerActivator,
            featureFlagsRepository = featureFlagsRepository
        )
    }

    /**
     * One connection per component, built around the singleton AidlConnectionListener and labelled
     * "HandoffClient".
     */
    @Provides
    @Singleton
    fun provideReaderAidlServiceConnection(
        readerConnectionListener: AidlConnectionListener,
        loggerFactory: LoggerFactory
    ): AidlServiceConnection {
        return AidlServiceConnection(readerConnectionListener, "HandoffClient", loggerFactory)
    }

    /**
     * The single connection listener is a HandoffAidlConnectionListener that reports into the held
     * TerminalStatusManager; it is bound by interface type, which is the type the service
     * connection above receives.
     */
    @Provides
    @Singleton
    internal fun provideAidlConnectionListener(): AidlConnectionListener {
        val handoffAidlConnectionListener =
            HandoffAidlConnectionListener(terminalStatusManager, loggerFactory.create(HandoffAidlConnectionListener::class))
        return handoffAidlConnectionListener
    }

    /**
     * The AidlRpcClient is returned as AidlWireClient, the type HandoffRpcClient asks for, and it
     * combines the application context, the request context provider and the singleton service
     * connection.
     */
    @Provides
    @Singleton
    fun provideReaderAidlRpcClient(
        @ForApplication
        context: Context,
        crpcRequestContextProvider: CrpcRequestContextProvider,
        aidlServiceConnection: AidlServiceConnection,
        loggerFactory: LoggerFactory
    ): AidlWireClient {
        return AidlRpcClient(context, crpcRequestContextProvider, aidlServiceConnection, loggerFactory)
    }

    companion object {
        /**
         * Compared against context.packageName to set the component health logging flags of the
         * token provider and the reader controller.
         */
        private const val STANDALONE_PACKAGE_NAME = "com.stripe.standalone.app"
    }
}
