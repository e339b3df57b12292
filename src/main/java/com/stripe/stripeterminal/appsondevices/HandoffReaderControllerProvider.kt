/*
 * Builds one dependency-injection component on first use from the constructor's dependencies, and
 * serves the handoff connection token provider and the handoff reader controller from it. Both of
 * those provide methods read from that same component instance. The sentinel-class method never
 * touches the component, so calling it alone does not build the graph.
 */
package com.stripe.stripeterminal.appsondevices

import android.content.Context
import com.stripe.core.device.SerialSupplier
import com.stripe.jvmcore.dagger.AppScope
import com.stripe.jvmcore.featureflag.FeatureFlagsRepository
import com.stripe.jvmcore.terminal.requestfactories.JackRabbitApiRequestFactory
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.loggingmodels.ComponentHealthLogger
import com.stripe.offlinemode.OfflineStatusDetailsListener
import com.stripe.offlinemode.ReaderEventContracts
import com.stripe.stripeterminal.appsondevices.dagger.DaggerHandoffClientComponent
import com.stripe.stripeterminal.appsondevices.dagger.HandoffClientComponent
import com.stripe.stripeterminal.appsondevices.dagger.HandoffClientModule
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.api.ApiRequestFactory
import com.stripe.stripeterminal.internal.common.crpc.RemoteReaderRequestContextProvider
import com.stripe.stripeterminal.internal.common.remotereadercontrollers.ReaderActivator
import kotlinx.coroutines.CoroutineScope

internal class HandoffReaderControllerProvider(
    private val context: Context,
    private val apiRequestFactory: ApiRequestFactory,
    private val remoteReaderRequestContextProvider: RemoteReaderRequestContextProvider,
    private val terminalStatusManager: TerminalStatusManager,
    private val jackRabbitApiRequestFactory: JackRabbitApiRequestFactory,
    private val offlineStatusDetailsListener: OfflineStatusDetailsListener,
    private val readerEventsListener: ReaderEventContracts.Listener,
    private val readerActivator: ReaderActivator,
    @AppScope private val appScope: CoroutineScope,
    private val loggerFactory: LoggerFactory,
    private val featureFlagsRepository: FeatureFlagsRepository,
    private val serialSupplier: SerialSupplier,
    private val componentHealthLogger: ComponentHealthLogger,
) {

    /**
     * Default Kotlin lazy is synchronized, so concurrent first calls build the component only
     * once. Arguments are positional, so their order must match the HandoffClientModule
     * constructor, which takes featureFlagsRepository before loggerFactory, the reverse of this
     * class's own parameter order.
     */
    private val handoffClientComponent: HandoffClientComponent by lazy {
        DaggerHandoffClientComponent
            .builder()
            .handoffClientModule(
                HandoffClientModule(
                    context,
                    apiRequestFactory,
                    remoteReaderRequestContextProvider,
                    terminalStatusManager,
                    jackRabbitApiRequestFactory,
                    offlineStatusDetailsListener,
                    readerEventsListener,
                    readerActivator,
                    appScope,
                    featureFlagsRepository,
                    loggerFactory,
                    serialSupplier,
                    componentHealthLogger,
                )
            ).build()
    }

    /**
     * The first call of this method or provideHandoffReaderController pays the cost of building
     * the component.
     */
    fun provideHandoffConnectionTokenProvider(): DefaultHandoffConnectionTokenProvider =
        handoffClientComponent.handoffConnectionTokenProvider

    /**
     * Returns a Class object of a different type from the DefaultHandoffConnectionTokenProvider
     * returned above, with no component lookup.
     */
    fun provideHandoffConnectionTokenProviderSentinelClass(): Class<AppsOnDevicesConnectionTokenProvider> =
        AppsOnDevicesConnectionTokenProvider::class.java

    /**
     * Comes from the same component as the token provider.
     */
    fun provideHandoffReaderController(): HandoffReaderController =
        handoffClientComponent.handoffReaderController
}
