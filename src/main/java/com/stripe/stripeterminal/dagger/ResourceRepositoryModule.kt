/*
 * Builds the singleton repositories that serve resources to the terminal SDK. Dagger wires each
 * one from its dependencies. The local session token and connection token repositories feed the
 * activation auth repository. The remote reader repository takes its tokens from that auth
 * repository, and it joins the direct router to form the proxy repository. The online direct
 * repository is built separately from API, transaction, offline-config and logging inputs. Dagger
 * creates each provider's inputs first, so the order of the methods here does not matter, and each
 * result is made once per component.
 */
package com.stripe.stripeterminal.dagger

import com.stripe.activate.ReaderActivationInfoProvider
import com.stripe.jvmcore.dagger.IO
import com.stripe.jvmcore.logging.HealthLogger
import com.stripe.jvmcore.offlinemode.storage.OfflineKeyValueStore
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.logwriter.LogWriter
import com.stripe.offlinemode.cipher.LocalSessionTokenCipher
import com.stripe.offlinemode.cipher.OfflineAesKeyProvider
import com.stripe.offlinemode.cipher.OfflineCipherProvider
import com.stripe.offlinemode.helpers.OfflineConfigHelper
import com.stripe.offlinemode.simoffline.SimulatedOfflineModeRepository
import com.stripe.offlinemode.storage.OfflineDatabase
import com.stripe.offlinemode.storage.OfflineDatabaseProvider
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.DiscreteScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.OfflineDomain
import com.stripe.stripeterminal.internal.common.ActiveConnectionTypeProvider
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.api.ApiClient
import com.stripe.stripeterminal.internal.common.api.ApiRequestFactory
import com.stripe.stripeterminal.internal.common.remotereadercontrollers.ProxyRemoteReaderController
import com.stripe.stripeterminal.internal.common.resourcerepository.ActivationAuthRepository
import com.stripe.stripeterminal.internal.common.resourcerepository.AndroidLocalSessionTokenRepository
import com.stripe.stripeterminal.internal.common.resourcerepository.DefaultActivationAuthRepository
import com.stripe.stripeterminal.internal.common.resourcerepository.DirectResourceRepositoryRouter
import com.stripe.stripeterminal.internal.common.resourcerepository.LocalSessionTokenRepository
import com.stripe.stripeterminal.internal.common.resourcerepository.NoopLocalSessionTokenRepository
import com.stripe.stripeterminal.internal.common.resourcerepository.OnlineDirectResourceRepository
import com.stripe.stripeterminal.internal.common.resourcerepository.ProxyResourceRepository
import com.stripe.stripeterminal.internal.common.resourcerepository.RemoteReaderResourceRepository
import com.stripe.stripeterminal.internal.common.tokenrepositories.ConnectionTokenRepository
import com.stripe.transaction.ChargeAttemptManager
import com.stripe.transaction.TransactionRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Pulls in the Bindings interface so any abstract bindings declared there join the same graph as
 * the providers below.
 */
@Module(
    includes = [ResourceRepositoryModule.Bindings::class],
)
/**
 * Declared as an object, so Dagger calls these providers without creating a module instance.
 */
internal object ResourceRepositoryModule {

    /**
     * Declares no bindings at present; it is only the target of the includes list above.
     */
    @Module
    interface Bindings

    @Provides
    @Singleton
    fun provideOnlineDirectResourceRepository(
        apiClient: ApiClient,
        chargeAttemptManager: ChargeAttemptManager,
        statusManager: TerminalStatusManager,
        transactionRepository: TransactionRepository,
        connectionTokenRepository: ConnectionTokenRepository,
        apiRequestFactory: ApiRequestFactory,
        offlineConfigHelper: OfflineConfigHelper,
        offlineDiscreteLogger: HealthLogger<OfflineDomain, OfflineDomain.Builder, DiscreteScope, DiscreteScope.Builder>,
        logWriter: LogWriter,
        @IO dispatcher: CoroutineDispatcher,
        readerActivationInfoProvider: ReaderActivationInfoProvider,
        activeConnectionTypeProvider: ActiveConnectionTypeProvider,
        loggerFactory: LoggerFactory,
    ) = OnlineDirectResourceRepository(
        apiClient = apiClient,
        chargeAttemptManager = chargeAttemptManager,
        statusManager = statusManager,
        transactionRepository = transactionRepository,
        connectionTokenRepository = connectionTokenRepository,
        apiRequestFactory = apiRequestFactory,
        offlineConfigHelper = offlineConfigHelper,
        offlineDiscreteLogger = offlineDiscreteLogger,
        logWriter = logWriter,
        dispatcher = dispatcher,
        readerActivationInfoProvider = readerActivationInfoProvider,
        activeConnectionTypeProvider = activeConnectionTypeProvider,
        loggerFactory = loggerFactory,
    )

    /**
     * Takes the DirectResourceRepositoryRouter rather than the online repository directly; named
     * arguments map both inputs even though the parameter order differs from the constructor's.
     */
    @Provides
    @Singleton
    fun provideProxyResourceRepository(
        remoteReaderResourceRepository: RemoteReaderResourceRepository,
        directResourceRepository: DirectResourceRepositoryRouter,
    ) = ProxyResourceRepository(
        directRepository = directResourceRepository,
        remoteReaderRepository = remoteReaderResourceRepository,
    )

    /**
     * isSimulated is passed as a lambda, so sdkOfflineMode is read from the simulated
     * configuration each time it is invoked rather than fixed at construction, and later changes
     * to that configuration are seen.
     */
    @Provides
    @Singleton
    fun provideActivationAuthRepository(
        connectionTokenRepository: ConnectionTokenRepository,
        localSessionTokenRepository: LocalSessionTokenRepository,
        simulatedOfflineModeRepository: SimulatedOfflineModeRepository,
        loggerFactory: LoggerFactory,
    ): ActivationAuthRepository = DefaultActivationAuthRepository(
        connectionTokenRepository = connectionTokenRepository,
        localSessionTokenRepository = localSessionTokenRepository,
        isSimulated = { simulatedOfflineModeRepository.configuration.sdkOfflineMode },
        loggerFactory = loggerFactory,
    )

    /**
     * The remote reader repository takes its tokens from the activation auth repository, not from
     * the connection token repository directly.
     */
    @Provides
    @Singleton
    fun provideRemoteReaderResourceRepository(
        proxyRemoteReaderController: ProxyRemoteReaderController,
        activationAuthRepository: ActivationAuthRepository,
        loggerFactory: LoggerFactory,
    ) = RemoteReaderResourceRepository(
        proxyController = proxyRemoteReaderController,
        tokenRepository = activationAuthRepository,
        loggerFactory = loggerFactory
    )

    /**
     * Returns the interface type so that either the database-backed repository or the no-op
     * fallback can be handed to callers.
     */
    @Provides
    @Singleton
    fun provideLocalSessionTokenRepository(
        offlineDatabaseProvider: OfflineDatabaseProvider,
        cipherProvider: OfflineCipherProvider,
        keyProvider: OfflineAesKeyProvider,
        offlineKeyValueStore: OfflineKeyValueStore,
        loggerFactory: LoggerFactory,
    ): LocalSessionTokenRepository {
        // This is a delegated property: the provider's getValue runs when offlineDatabase is read,
        // which happens only inside the try below, so a failure there is caught too.
        val offlineDatabase: OfflineDatabase by offlineDatabaseProvider
        // Created with the AndroidLocalSessionTokenRepository class even when the no-op fallback
        // is returned, so the warning below is tagged with that class.
        val logger = loggerFactory.create(AndroidLocalSessionTokenRepository::class)
        // any failure while setting up encryption or storage falls back to the no-op repository
        return try {
            // The cipher and AES key are fetched before the database is touched; if either throws,
            // no database access happens.
            val cipher = cipherProvider.get()
            val aesKey = keyProvider.get()
            AndroidLocalSessionTokenRepository(
                dao = offlineDatabase.localSessionTokenDao(),
                cipher = LocalSessionTokenCipher(cipher, aesKey),
                offlineKeyValueStore = offlineKeyValueStore,
                logger = logger,
            )
        } catch (e: Exception) {
            // Only Exception is caught; because the provider is @Singleton, a fallback chosen here
            // lasts for the component's lifetime with no retry.
            logger.w(e, "Failed to initialize LocalSessionTokenRepository, local session tokens will be unavailable")
            NoopLocalSessionTokenRepository()
        }
    }
}
