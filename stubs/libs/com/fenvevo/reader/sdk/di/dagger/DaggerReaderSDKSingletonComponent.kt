/*
 * Stand-in for the reader SDK's generated DaggerReaderSDKSingletonComponent (the eleven pieces in
 * src/main/java/com/fenvevo/reader/sdk/di/dagger and the merchant reader core's older .java copy stay out with the component they
 * implement). It builds, once per graph, the tree's own classes that the compiled code reaches, from the same
 * constructors and stores as the generated component: the SDK's event bus, the merchant's identity and its
 * preferences, the affiliate model, the card reader's preferences and core manager, and the provider's
 * sign-in and payment servers (their stand-in) behind the RPC manager; and the offline session's helpers over
 * the offline preferences and the offline Room database. The SDK opens that database through SQLCipher, whose
 * key manager and native library are not part of this build: it opens on Room's default SQLite here.
 */
package com.fenvevo.reader.sdk.di.dagger

import android.content.Context
import com.fenvevo.core.localstorage.PreferencesDataStoreProvider
import com.fenvevo.core.tmp.bridge.identity.AccessTokenChecker
import com.fenvevo.eventbus.integration.EventBusWrapper
import com.fenvevo.eventbus.integration.di.HiltEventBusModule
import com.fenvevo.identity.login.helpers.IdentityAuthLoginToggle
import com.fenvevo.identity.login.models.IdentityModel
import com.fenvevo.identity.login.preferences.IdentityPreferencesManager
import com.fenvevo.merchant.reader.ReaderModuleCoreState
import com.fenvevo.merchant.reader.auth.IdentityDetailsProvider
import com.fenvevo.merchant.reader.cardreader.ReaderCoreManager
import com.fenvevo.merchant.reader.helpers.CardReaderHelper
import com.fenvevo.merchant.reader.helpers.GetCurrentOfflineSessionInfoHelper
import com.fenvevo.merchant.reader.helpers.StartOfflineSessionSdkHelper
import com.fenvevo.merchant.reader.identitylib.helpers.AccessTokenHelper
import com.fenvevo.merchant.reader.identitylib.models.LegacyIdentityModel
import com.fenvevo.merchant.reader.managers.CardReaderProperties
import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager
import com.fenvevo.merchant.reader.models.AffiliateModel
import com.fenvevo.merchant.reader.models.AffiliateModelDetailsProvider
import com.fenvevo.merchant.reader.models.ReaderConfigurationModel
import com.fenvevo.merchant.reader.network.rpcReaderManager
import com.fenvevo.merchant.reader.offline.CanHandleOfflinePaymentEventsUseCase
import com.fenvevo.merchant.reader.offline.OfflinePreferencesManager
import com.fenvevo.merchant.reader.offline.OfflineSharedPreferencesDataStore
import com.fenvevo.merchant.reader.offline.limits.data.OfflineLimitsDataSourceImpl
import com.fenvevo.merchant.reader.offline.session.data.OfflineSessionRepositoryImpl
import com.fenvevo.merchant.reader.offline.session.domain.contracts.StopOfflineSessionCallback
import com.fenvevo.merchant.reader.offline.session.domain.model.OfflineOperationResult
import com.fenvevo.merchant.reader.offline.session.domain.usecase.StartOfflineSessionUseCase
import com.fenvevo.merchant.reader.offline.session.domain.usecase.ValidateOfflineSessionStartConditionsUseCase
import com.fenvevo.merchant.reader.offline.session.domain.usecase.ValidateOfflineSessionStopConditionsUseCase
import com.fenvevo.merchant.reader.offline.storage.OfflineDatabaseStorageManager
import com.fenvevo.merchant.reader.offline.storage.SumUpAppDatabase
import com.fenvevo.merchant.reader.offline.usecase.GetCurrentOfflineSessionInfoUseCase
import com.fenvevo.merchant.reader.offline.usecase.GetOfflineSessionCurrencyUseCase
import com.fenvevo.merchant.reader.offline.usecase.OfflinePaymentEligibilityUseCase
import com.fenvevo.merchant.reader.offline.usecase.ValidateSameMerchantUseCase
import com.fenvevo.merchant.reader.offline.utils.OfflineTimestampProvider
import com.fenvevo.merchant.reader.ui.activities.CardReaderPaymentAPIDrivenPageActivity
import com.fenvevo.merchant.reader.ui.activities.CardReaderSetupActivity
import com.fenvevo.merchant.reader.usecase.GetSavedReaderDetailsUseCase
import com.fenvevo.merchant.reader.usecase.IsOfflineFeatureEnabledUseCase
import com.fenvevo.contract.offline.models.OfflineOrderModelTransactionInfo
import com.fenvevo.core.system.concurrency.CoroutinesDispatcherProvider
import com.fenvevo.reader.sdk.contracts.SdkPaymentEventsContract
import com.fenvevo.reader.sdk.contracts.identity.login.SdkIdentityAuthLoginToggleContract
import com.fenvevo.standin.ProviderApiStandIn
import androidx.room.Room
import dagger.internal.DoubleCheck
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Builds the reader SDK's object graph by hand. The companion's factory returns a Factory whose
 * create wraps the given Context in a new ReaderSDKSingletonComponentImpl, and each such instance
 * keeps its own graph. Fields made through singleton go through DoubleCheck.provider, so each one
 * is built lazily on its first get and then reused. These providers call each other's get, so
 * asking for the RPC manager first builds the identity model and the identity preferences. The
 * private functions and the helper getters build new use cases on every call, on top of those
 * shared singletons. Opening the Room database also marks the offline preferences as initialized.
 * The stop call runs its checks on the IO dispatcher and reports the result to the callback on the
 * main dispatcher.
 */
class DaggerReaderSDKSingletonComponent private constructor() {

    companion object {
        @JvmStatic
        fun factory(): ReaderSDKSingletonComponent.Factory = Factory()
    }

    private class Factory : ReaderSDKSingletonComponent.Factory {
        override fun create(context: Context): ReaderSDKSingletonComponent = ReaderSDKSingletonComponentImpl(context)
    }

    private class ReaderSDKSingletonComponentImpl(private val context: Context) : ReaderSDKSingletonComponent {

        private val provideEventBusProvider: Provider<EventBusWrapper> =
            singleton { EventBusWrapper(HiltEventBusModule.provideEventBus()) }

        private val affiliateModelProvider: Provider<AffiliateModel> = singleton { AffiliateModel() }

        // The identity store migrates the legacy preferences' keys, as the identity module's store does.
        private val identityPreferencesManagerProvider: Provider<IdentityPreferencesManager> = singleton {
            IdentityPreferencesManager(
                PreferencesDataStoreProvider(context).provide(
                    IdentityPreferencesManager.IDENTITY_PREFERENCES_FILE_NAME,
                    PreferencesDataStoreProvider.Migration(
                        IdentityPreferencesManager.ORIGINAL_SHARED_PREFS_FILE_NAME,
                        setOf(
                            "user.name", "user.password", "user.token", "user.lastMid",
                            "user.lastAccessTokenSuccessfulCheck", "user.country", "register.serialnumber",
                            "PREVIOUSLY_LOGGED_IN_MERCHANT",
                        ),
                    ),
                ),
            )
        }

        // No auth-request provider or device UUID: the SDK's login toggle keeps the auth login off.
        private val identityModelProvider: Provider<IdentityModel> = singleton {
            IdentityModel(
                IdentityAuthLoginToggle(
                    SdkIdentityAuthLoginToggleContract(
                        AffiliateModelDetailsProvider(affiliateModelProvider.get()),
                        identityPreferencesManagerProvider.get(),
                    ),
                ),
                null,
                null,
            )
        }

        private val legacyIdentityModelProvider: Provider<LegacyIdentityModel> =
            singleton { LegacyIdentityModel(identityModelProvider.get(), identityPreferencesManagerProvider.get()) }

        private val readerConfigurationModelProvider: Provider<ReaderConfigurationModel> =
            singleton { ReaderConfigurationModel() }

        private val readerPreferencesManagerProvider: Provider<ReaderPreferencesManager> = singleton {
            ReaderPreferencesManager(context.getSharedPreferences(IdentityPreferencesManager.ORIGINAL_SHARED_PREFS_FILE_NAME, 0), context)
        }

        private val readerCoreManagerProvider: Provider<ReaderCoreManager> =
            singleton { ReaderCoreManager(readerPreferencesManagerProvider.get(), provideEventBusProvider.get()) }

        private val rpcReaderManagerProvider: Provider<rpcReaderManager> =
            singleton { rpcReaderManager(identityModelProvider.get(), ProviderApiStandIn()) }

        private val accessTokenHelperProvider: Provider<AccessTokenHelper> = singleton {
            AccessTokenHelper(identityModelProvider.get(), identityPreferencesManagerProvider.get(), rpcReaderManagerProvider.get())
        }

        private val offlinePreferencesManagerProvider: Provider<OfflinePreferencesManager> = singleton {
            OfflinePreferencesManager(OfflineSharedPreferencesDataStore(context.getSharedPreferences("kaching_user_preferences", 0)))
        }

        private val provideRoomDatabaseProvider: Provider<SumUpAppDatabase> = singleton {
            Room.databaseBuilder(context, SumUpAppDatabase::class.java, "offline-transaction-db").build()
                .also { offlinePreferencesManagerProvider.get().isOfflineDatabaseInitialized = true }
        }

        private val offlineDatabaseStorageManagerProvider: Provider<OfflineDatabaseStorageManager> = singleton {
            OfflineDatabaseStorageManager(
                provideRoomDatabaseProvider.get(),
                com.fenvevo.merchant.reader.offline.utils.CoroutinesDispatcherProvider(),
            )
        }

        private fun identityDetailsProvider() = IdentityDetailsProvider(identityModelProvider.get())

        private fun offlineSessionRepositoryImpl() =
            OfflineSessionRepositoryImpl(offlinePreferencesManagerProvider.get(), OfflineTimestampProvider())

        private fun isOfflineFeatureEnabledUseCase() = IsOfflineFeatureEnabledUseCase(readerConfigurationModelProvider.get())

        private fun offlinePaymentEligibilityUseCase() = OfflinePaymentEligibilityUseCase(
            CanHandleOfflinePaymentEventsUseCase(SdkPaymentEventsContract()),
            CardReaderProperties(readerPreferencesManagerProvider.get(), CardReaderHelper(readerPreferencesManagerProvider.get())),
            isOfflineFeatureEnabledUseCase(),
        )

        private fun validateOfflineSessionStartConditionsUseCase() = ValidateOfflineSessionStartConditionsUseCase(
            identityDetailsProvider(),
            OfflineLimitsDataSourceImpl(offlinePreferencesManagerProvider.get()),
            isOfflineFeatureEnabledUseCase(),
            provideRoomDatabaseProvider.get(),
            offlineSessionRepositoryImpl(),
            offlinePaymentEligibilityUseCase(),
        )

        // The SDK's order model (checkout.core.OrderModel) stays out with the SDK's checkout: between checkouts,
        // when the session is asked for, no order is open and the order info is empty.
        private fun getOfflineSessionCurrencyUseCase() = GetOfflineSessionCurrencyUseCase {
            OfflineOrderModelTransactionInfo(null, null, null, null, null, null, null, null)
        }

        override fun getStartOfflineSessionHelper(): StartOfflineSessionSdkHelper = StartOfflineSessionSdkHelper(
            StartOfflineSessionUseCase(offlineSessionRepositoryImpl(), validateOfflineSessionStartConditionsUseCase()),
            CoroutinesDispatcherProvider(),
        )

        override fun getCurrentOfflineSessionInfoHelper(): GetCurrentOfflineSessionInfoHelper =
            GetCurrentOfflineSessionInfoHelper(
                GetCurrentOfflineSessionInfoUseCase(
                    offlineDatabaseStorageManagerProvider.get(),
                    offlineSessionRepositoryImpl(),
                    getOfflineSessionCurrencyUseCase(),
                ),
                CoroutinesDispatcherProvider(),
                identityModelProvider.get(),
                ValidateSameMerchantUseCase(offlinePreferencesManagerProvider.get(), identityDetailsProvider()),
            )

        // StopOfflineSessionSdkHelper's use case hands the stored transactions to the upload use case, whose
        // network layer stays out (README): the stop runs that use case's checks and ends the session, and
        // the stored transactions stay in the database, where the session info keeps reporting them.
        override fun stopOfflineSession(callback: StopOfflineSessionCallback) {
            val dispatcherProvider = CoroutinesDispatcherProvider()
            CoroutineScope(SupervisorJob() + dispatcherProvider.io).launch {
                val repository = offlineSessionRepositoryImpl()
                val result = ValidateOfflineSessionStopConditionsUseCase(identityDetailsProvider(), repository)()
                if (result == OfflineOperationResult.StopOfflineSessionResult.Success) {
                    repository.stopOfflineSession()
                }
                withContext(dispatcherProvider.main) { callback.onResult(result) }
            }
        }

        override val eventBus: EventBusWrapper get() = provideEventBusProvider.get()

        override val affiliateModel: AffiliateModel get() = affiliateModelProvider.get()

        override val identityPreferencesManager: IdentityPreferencesManager
            get() = identityPreferencesManagerProvider.get()

        override val identityModel: IdentityModel get() = identityModelProvider.get()

        override val readerPreferencesManager: ReaderPreferencesManager get() = readerPreferencesManagerProvider.get()

        override val readerCoreManager: ReaderCoreManager get() = readerCoreManagerProvider.get()

        override val savedCardReaderDetails: GetSavedReaderDetailsUseCase
            get() = GetSavedReaderDetailsUseCase(CardReaderHelper(readerPreferencesManagerProvider.get()))

        override fun accessTokenChecker(): AccessTokenChecker = accessTokenHelperProvider.get()

        // The module's state has no injected fields.
        override fun inject(readerModuleCoreState: ReaderModuleCoreState) = Unit

        override fun inject(cardReaderPaymentAPIDrivenPageActivity: CardReaderPaymentAPIDrivenPageActivity) {
            cardReaderPaymentAPIDrivenPageActivity.identityModel = identityModelProvider.get()
            cardReaderPaymentAPIDrivenPageActivity.readerCoreManager = readerCoreManagerProvider.get()
            cardReaderPaymentAPIDrivenPageActivity.rpcReaderManager = rpcReaderManagerProvider.get()
            cardReaderPaymentAPIDrivenPageActivity.eventBusWrapper = provideEventBusProvider.get()
        }

        override fun inject(cardReaderSetupActivity: CardReaderSetupActivity) {
            cardReaderSetupActivity.readerCoreManager = readerCoreManagerProvider.get()
            cardReaderSetupActivity.eventBusWrapper = provideEventBusProvider.get()
        }

        private fun <T : Any> singleton(create: () -> T): Provider<T> = DoubleCheck.provider(Provider { create() })
    }
}
