/*
 * Wires the tap-to-pay pieces into the dependency graph, all gated on one check that reads the
 * app's own package info and looks for a declared service with a fixed class name. That Boolean
 * decides whether the real and simulated clients exist; when it is false both client providers
 * return null, and the adapter providers, which pass their client through createTtpAdapter, then
 * return null as well. Both clients share the same kinds of helpers: a PreFlightChecks built from
 * a key generator with StrongBox enforcement and a root checker, plus a TtpConnectionManager of
 * their own. Two TtpAdapter bindings come out, an unqualified one on the real client and one
 * qualified with Simulated on the simulated client.
 */
package com.stripe.stripeterminal.dagger

import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.ProcessLifecycleOwner
import com.scottyab.rootbeer.RootBeer
import com.stripe.core.device.BuildValues
import com.stripe.cots.common.DefaultTtpClient
import com.stripe.cots.common.ExpiringValueFactory
import com.stripe.cots.common.NfcAntennaLogger
import com.stripe.cots.common.SimulatedTtpClient
import com.stripe.cots.common.TtpClient
import com.stripe.cots.common.TtpConnectionManager
import com.stripe.cots.common.compatibility.AndroidPreFlightKeyGenerator
import com.stripe.cots.common.compatibility.DefaultStrongBoxEnforcement
import com.stripe.cots.common.compatibility.PreFlightChecks
import com.stripe.cots.common.compatibility.PreFlightKeyGenerator
import com.stripe.cots.common.compatibility.StrongBoxEnforcement
import com.stripe.jvmcore.dagger.AppScope
import com.stripe.jvmcore.dagger.ForApplication
import com.stripe.jvmcore.dagger.IO
import com.stripe.jvmcore.dagger.IsTtpIncluded
import com.stripe.jvmcore.featureflag.FeatureFlagsRepository
import com.stripe.localeconfig.LocaleConfigRepository
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.stripeterminal.internal.common.ActiveConnectionTypeProvider
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.adapter.SimulatorConfigurationRepository
import com.stripe.stripeterminal.internal.common.adapter.TtpAdapter
import com.stripe.stripeterminal.internal.common.log.ErrorReporter
import com.stripe.stripeterminal.internal.common.resourcerepository.ResourceRepository
import com.stripe.terminal.appinfo.ApplicationInformationProvider
import com.stripe.terminal.tokenrepositories.SessionTokenRepository
import com.stripe.transaction.SettingsRepository
import com.stripe.transaction.TransactionLocaleRepository
import com.stripe.transaction.TransactionRepository
import dagger.Module
import dagger.Provides
import dagger.Reusable
import javax.inject.Qualifier
import javax.inject.Singleton
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * A module that provides TTP-related bindings.
 */
@Module
class TtpModule {
    /**
     * @return true if TTP stub is included in the application
     */
    @IsTtpIncluded
    @Provides
    @Singleton
    fun isTtpAdapterIncluded(@ForApplication context: Context): Boolean =
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SERVICES)
            .services?.any { serviceInfo -> serviceInfo.name == "com.stripe.cots.aidlservice.TtpService" } == true

    /**
     * A [TtpClient] which communicates with Stripe's TTP stub over AIDL.
     */
    @Provides
    @Singleton
    fun provideDefaultTtpClient(
        @ForApplication applicationContext: Context,
        @IsTtpIncluded isTtpIncluded: Boolean,
        preFlightChecks: PreFlightChecks,
        @IO dispatcher: CoroutineDispatcher,
        loggerFactory: LoggerFactory,
        errorReporter: ErrorReporter,
    ): DefaultTtpClient? =
        if (isTtpIncluded) {
            // The TtpConnectionManager is built inline, not injected, so this client owns its
            // manager; being a singleton provider, the component holds one real client and one
            // manager for it, tagged "DefaultTtpClient" with simulated set to false.
            DefaultTtpClient(
                applicationContext = applicationContext,
                preflightCheck = preFlightChecks,
                ttpConnectionManager = TtpConnectionManager(
                    applicationContext = applicationContext,
                    dispatcher = dispatcher,
                    loggerFactory = loggerFactory,
                    tag = "DefaultTtpClient",
                    simulated = false,
                    errorReporter = errorReporter,
                ),
                logger = loggerFactory.create(DefaultTtpClient::class),
            )
        } else {
            // Reached when the service is not declared in the manifest; provideTtpAdapter then
            // gets a null client and returns null too, so anything injecting TtpAdapter? must
            // handle its absence.
            null
        }

    /**
     * Unscoped, so each injection, including each adapter built by the two adapter providers, gets
     * a new NfcAntennaLogger; the OS level comes from buildValues.sdkInt, not read directly here.
     */
    @Provides
    fun provideNfcAntennaLogger(
        @ForApplication applicationContext: Context,
        buildValues: BuildValues,
        loggerFactory: LoggerFactory,
    ): NfcAntennaLogger = NfcAntennaLogger(
        applicationContext = applicationContext,
        osLevel = buildValues.sdkInt,
        logger = loggerFactory.create(NfcAntennaLogger::class),
    )

    /**
     * A [TtpAdapter] which communicates with the [DefaultTtpClient].
     */
    @Suppress("LongParameterList")
    @Provides
    fun provideTtpAdapter(
        applicationInformationProvider: ApplicationInformationProvider,
        defaultTtpClient: DefaultTtpClient?,
        terminalStatusManager: TerminalStatusManager,
        activeConnectionTypeProvider: ActiveConnectionTypeProvider,
        featureFlagsRepository: FeatureFlagsRepository,
        @AppScope appScope: CoroutineScope,
        nfcAntennaLogger: NfcAntennaLogger,
        loggerFactory: LoggerFactory,
        settingsRepository: SettingsRepository,
        transactionRepository: TransactionRepository,
        expiringValueFactory: ExpiringValueFactory,
        sessionTokenRepository: SessionTokenRepository,
        localeConfigRepository: LocaleConfigRepository,
        transactionLocaleRepository: TransactionLocaleRepository,
        resourceRepository: ResourceRepository,
    ): TtpAdapter? = createTtpAdapter(
        applicationInformationProvider = applicationInformationProvider,
        ttpClient = defaultTtpClient,
        terminalStatusManager = terminalStatusManager,
        activeConnectionTypeProvider = activeConnectionTypeProvider,
        featureFlagsRepository = featureFlagsRepository,
        appScope = appScope,
        nfcAntennaLogger = nfcAntennaLogger,
        settingsRepository = settingsRepository,
        transactionRepository = transactionRepository,
        expiringValueFactory = expiringValueFactory,
        sessionTokenRepository = sessionTokenRepository,
        localeConfigRepository = localeConfigRepository,
        transactionLocaleRepository = transactionLocaleRepository,
        resourceRepository = resourceRepository,
        loggerFactory = loggerFactory,
    )

    /**
     * Reusable lets Dagger cache the generator but does not promise one instance; the enforcement
     * it receives is whatever provideStrongBoxEnforcement binds, currently
     * DefaultStrongBoxEnforcement.
     */
    @Provides
    @Reusable
    fun providePreFlightKeyGenerator(
        @ForApplication applicationContext: Context,
        buildValues: BuildValues,
        strongBoxEnforcement: StrongBoxEnforcement,
        loggerFactory: LoggerFactory,
    ): PreFlightKeyGenerator = AndroidPreFlightKeyGenerator(
        applicationContext = applicationContext,
        osLevel = buildValues.sdkInt,
        enforcement = strongBoxEnforcement,
        logger = loggerFactory.create(PreFlightKeyGenerator::class),
    )

    /**
     * Both the real and simulated client providers take this object, and because it is only
     * Reusable they may or may not receive the same instance; it combines the OS level, the
     * supported ABIs and the key generator above.
     */
    @Provides
    @Reusable
    fun providePreFlightChecks(
        @ForApplication applicationContext: Context,
        @AppScope appScope: CoroutineScope,
        buildValues: BuildValues,
        loggerFactory: LoggerFactory,
        keyGenerator: PreFlightKeyGenerator,
    ): PreFlightChecks = PreFlightChecks(
        applicationContext = applicationContext,
        appScope = appScope,
        rootBeerVerifier = RootBeer(applicationContext).apply {
            // The RootBeer checker is configured inside apply so the instance handed to
            // PreFlightChecks already has the library's own logging switched off.
            setLogging(false)
        },
        osLevel = buildValues.sdkInt,
        supportedAbis = buildValues.supportedAbis,
        keyGenerator = keyGenerator,
        logger = loggerFactory.create(PreFlightChecks::class),
    )

    /**
     * A [TtpAdapter] which uses the [SimulatedTtpClient] to simulate tap transactions.
     */
    @Simulated
    @Provides
    fun provideSimulatedTtpAdapter(
        applicationInformationProvider: ApplicationInformationProvider,
        simulatedTtpClient: SimulatedTtpClient?,
        terminalStatusManager: TerminalStatusManager,
        activeConnectionTypeProvider: ActiveConnectionTypeProvider,
        featureFlagsRepository: FeatureFlagsRepository,
        @AppScope appScope: CoroutineScope,
        nfcAntennaLogger: NfcAntennaLogger,
        loggerFactory: LoggerFactory,
        settingsRepository: SettingsRepository,
        transactionRepository: TransactionRepository,
        expiringValueFactory: ExpiringValueFactory,
        sessionTokenRepository: SessionTokenRepository,
        localeConfigRepository: LocaleConfigRepository,
        transactionLocaleRepository: TransactionLocaleRepository,
        resourceRepository: ResourceRepository,
    ): TtpAdapter? = createTtpAdapter(
        applicationInformationProvider = applicationInformationProvider,
        ttpClient = simulatedTtpClient,
        terminalStatusManager = terminalStatusManager,
        activeConnectionTypeProvider = activeConnectionTypeProvider,
        featureFlagsRepository = featureFlagsRepository,
        appScope = appScope,
        nfcAntennaLogger = nfcAntennaLogger,
        settingsRepository = settingsRepository,
        transactionRepository = transactionRepository,
        expiringValueFactory = expiringValueFactory,
        sessionTokenRepository = sessionTokenRepository,
        localeConfigRepository = localeConfigRepository,
        transactionLocaleRepository = transactionLocaleRepository,
        resourceRepository = resourceRepository,
        loggerFactory = loggerFactory,
    )

    /**
     * Gated on the same flag as provideDefaultTtpClient, so the real and simulated clients are
     * either both present or both null; being a singleton, one simulated client and its manager
     * are kept per component.
     */
    @Provides
    @Singleton
    fun provideSimulatedTtpClient(
        @ForApplication applicationContext: Context,
        @IsTtpIncluded isTtpIncluded: Boolean,
        preFlightChecks: PreFlightChecks,
        simulatorConfigurationRepository: SimulatorConfigurationRepository,
        @IO dispatcher: CoroutineDispatcher,
        loggerFactory: LoggerFactory,
        errorReporter: ErrorReporter,
    ): SimulatedTtpClient? =
        if (isTtpIncluded) {
            // simulatedCard is a lambda, so the simulator configuration is read each time the
            // client calls it rather than once here; a card changed in
            // SimulatorConfigurationRepository after this provider runs is still seen. Its manager
            // uses the tag "SimulatedTtpClient" and simulated set to true.
            SimulatedTtpClient(
                preflightCheck = preFlightChecks,
                simulatedCard = { simulatorConfigurationRepository.simulatorConfiguration.simulatedCard.emvBlob.blob },
                ttpConnectionManager = TtpConnectionManager(
                    applicationContext = applicationContext,
                    dispatcher = dispatcher,
                    loggerFactory = loggerFactory,
                    tag = "SimulatedTtpClient",
                    simulated = true,
                    errorReporter = errorReporter,
                ),
            )
        } else {
            // Same case as the real client: without the declared service there is no simulated
            // client, and the Simulated adapter provider returns null.
            null
        }

    /**
     * Binds the StrongBoxEnforcement interface to DefaultStrongBoxEnforcement, so
     * providePreFlightKeyGenerator depends only on the interface and swapping the implementation
     * needs a change only here.
     */
    @Provides
    fun provideStrongBoxEnforcement(
        defaultStrongBoxEnforcement: DefaultStrongBoxEnforcement,
    ): StrongBoxEnforcement = defaultStrongBoxEnforcement

    /**
     * Shared by both adapter providers, whose only difference is which client they pass in; being
     * private and not annotated with Provides, Dagger never calls it directly. The safe call means
     * a null client skips construction and yields null, for example isTtpIncluded false, client
     * null, adapter null, so the return type is TtpAdapter? without being written out.
     */
    @Suppress("LongParameterList")
    private fun createTtpAdapter(
        applicationInformationProvider: ApplicationInformationProvider,
        ttpClient: TtpClient?,
        terminalStatusManager: TerminalStatusManager,
        activeConnectionTypeProvider: ActiveConnectionTypeProvider,
        featureFlagsRepository: FeatureFlagsRepository,
        appScope: CoroutineScope,
        nfcAntennaLogger: NfcAntennaLogger,
        settingsRepository: SettingsRepository,
        transactionRepository: TransactionRepository,
        expiringValueFactory: ExpiringValueFactory,
        sessionTokenRepository: SessionTokenRepository,
        localeConfigRepository: LocaleConfigRepository,
        transactionLocaleRepository: TransactionLocaleRepository,
        resourceRepository: ResourceRepository,
        loggerFactory: LoggerFactory,
    ) = ttpClient?.let {
        // Inside let, it is the non-null client. Values not taken from the graph are fixed here:
        // the process-wide ProcessLifecycleOwner and a 60-second processorTimeout. The adapter
        // providers are unscoped, so each injection builds a new TtpAdapter, while all of them
        // share the singleton client passed in.
        TtpAdapter(
            applicationInformationProvider = applicationInformationProvider,
            ttpClient = it,
            terminalStatusManager = terminalStatusManager,
            activeConnectionTypeProvider = activeConnectionTypeProvider,
            featureFlagsRepository = featureFlagsRepository,
            appScope = appScope,
            nfcAntennaLogger = nfcAntennaLogger,
            processLifecycleOwner = ProcessLifecycleOwner.get(),
            processorTimeout = 60.seconds,
            settingsRepository = settingsRepository,
            transactionRepository = transactionRepository,
            expiringValueFactory = expiringValueFactory,
            sessionTokenRepository = sessionTokenRepository,
            localeConfigRepository = localeConfigRepository,
            transactionLocaleRepository = transactionLocaleRepository,
            resourceRepository = resourceRepository,
            logger = loggerFactory.create(TtpAdapter::class),
        )
    }
}

/**
 * Qualifies the [TtpAdapter] built on the [SimulatedTtpClient], so it is bound apart from the
 * unqualified one built on the [DefaultTtpClient].
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Simulated
