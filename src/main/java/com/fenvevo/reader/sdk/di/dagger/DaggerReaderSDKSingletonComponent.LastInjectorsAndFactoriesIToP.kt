/*
 * Supplies a reader SDK's long-lived dependencies through provider fields and uses them to set up
 * screens, list rows and rpc message objects, and to build use cases, mappers and network helpers
 * when asked. Each inject method takes an instance that already exists, fills it through static
 * members-injector calls in a fixed sequence, and returns that same object. Factory methods call
 * one another, so one request can assemble a tree of new objects whose leaves are provider gets,
 * such as use case to repository to preferences manager. The context val and the provider fields
 * are the state that all calls share.
 */
package com.fenvevo.reader.sdk.di.dagger

import android.content.Context
import com.fenvevo.affiliate.AffiliateDetailsProvider
import com.fenvevo.analyticskit.Analytics
import com.fenvevo.base.analytics.observability.FirebaseWrapper
import com.fenvevo.base.common.config.model.DeviceInformation
import com.fenvevo.base.common.permission.PermissionPreferenceStorage
import com.fenvevo.base.common.permission.PermissionUtils
import com.fenvevo.checkout.core.OrderModel
import com.fenvevo.core.datetime.utils.LocaleUtils
import com.fenvevo.core.localstorage.PreferenceStorageBuilder
import com.fenvevo.core.localstorage.PreferencesDataStore
import com.fenvevo.core.localstorage.PreferencesDataStoreProvider
import com.fenvevo.core.system.concurrency.CoroutinesDispatcherProvider
import com.fenvevo.core.system.config.ConfigProvider
import com.fenvevo.core.system.environment.EnvironmentHandler
import com.fenvevo.core.system.location.LocationManager
import com.fenvevo.core.system.utils.OSUtils
import com.fenvevo.core.tmp.bridge.user.UserDetailsProvider
import com.fenvevo.eventbus.integration.EventBusWrapper
import com.fenvevo.identity.auth.api.sso.provider.AuthRequestProvider
import com.fenvevo.identity.login.models.IdentityModel
import com.fenvevo.identity.login.network.NetworkStatusAndApiUseCase
import com.fenvevo.identity.login.preferences.IdentityPreferencesManager
import com.fenvevo.merchant.activation.NotifyFirstTransactionSuccessUseCase
import com.fenvevo.merchant.reader.ObservabilityInitialization
import com.fenvevo.merchant.reader.cardreader.ReaderCoreManager
import com.fenvevo.merchant.reader.controllers.OfflinePaymentEventsProcessor
import com.fenvevo.merchant.reader.controllers.OnlinePaymentEventsProcessor
import com.fenvevo.merchant.reader.controllers.PaymentEventsListenerFactory
import com.fenvevo.merchant.reader.controllers.usecase.IsMobileInitiatedPaymentUseCase
import com.fenvevo.merchant.reader.controllers.usecase.IsReaderReadyToTransmitUseCase
import com.fenvevo.merchant.reader.helpers.CardReaderHelper
import com.fenvevo.merchant.reader.helpers.EndpointResolver
import com.fenvevo.merchant.reader.hybridFwUpdate.useCase.IsSoloFwHybridFeatureEnabledUseCase
import com.fenvevo.merchant.reader.identitylib.authlogin.LegacyLoginObservabilityLogger
import com.fenvevo.merchant.reader.identitylib.authlogin.LoginViewModel
import com.fenvevo.merchant.reader.jsonRpcUtilities.jsonEnvelope_MembersInjector
import com.fenvevo.merchant.reader.location.LocationManagerContractImpl
import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager
import com.fenvevo.merchant.reader.models.AffiliateModel
import com.fenvevo.merchant.reader.models.ReaderConfigurationModel
import com.fenvevo.merchant.reader.network.rpcActions.rpcAction
import com.fenvevo.merchant.reader.network.rpcActions.rpcAction_MembersInjector
import com.fenvevo.merchant.reader.network.rpcEvents.rpcEvent
import com.fenvevo.merchant.reader.network.rpcReaderManager
import com.fenvevo.merchant.reader.offline.OfflineObservability
import com.fenvevo.merchant.reader.offline.OfflineOkHttpProvider
import com.fenvevo.merchant.reader.offline.OfflinePreferencesManager
import com.fenvevo.merchant.reader.offline.OfflineSharedPreferencesDataStore
import com.fenvevo.merchant.reader.offline.encryption.KeyStoreManager
import com.fenvevo.merchant.reader.offline.limits.data.OfflineLimitsDataSourceImpl
import com.fenvevo.merchant.reader.offline.limits.domain.usecase.OfflineTransactionLimitsCheckerUseCase
import com.fenvevo.merchant.reader.offline.network.api.limits.OfflineSecurityPatchRepositoryImpl
import com.fenvevo.merchant.reader.offline.network.providers.MobileAppApiModelProvider
import com.fenvevo.merchant.reader.offline.network.providers.MobileDeviceApiModelProvider
import com.fenvevo.merchant.reader.offline.network.providers.MobileHostAppApiModelProvider
import com.fenvevo.merchant.reader.offline.network.providers.OfflineApiProvider
import com.fenvevo.merchant.reader.offline.network.providers.OfflinePaymentApiProvider
import com.fenvevo.merchant.reader.offline.providers.OfflineTransactionInfoProvider
import com.fenvevo.merchant.reader.offline.session.data.OfflineSessionRepositoryImpl
import com.fenvevo.merchant.reader.offline.session.domain.usecase.IsOfflineSessionActiveUseCase
import com.fenvevo.merchant.reader.offline.storage.OfflineDatabaseStorageManager
import com.fenvevo.merchant.reader.offline.storage.OfflineTransactionModelMapper
import com.fenvevo.merchant.reader.offline.usecase.IsCardBinBlockedUseCase
import com.fenvevo.merchant.reader.offline.usecase.IsCryptoHeaderAvailableUseCase
import com.fenvevo.merchant.reader.offline.usecase.OfflinePaymentEligibilityUseCase
import com.fenvevo.merchant.reader.offline.usecase.OfflinePreTransactionChecksUseCase
import com.fenvevo.merchant.reader.offline.utils.OfflineApplicationPropertiesProvider
import com.fenvevo.merchant.reader.offline.utils.OfflineTimestampProvider
import com.fenvevo.merchant.reader.tracking.modifiers.LocaleModifier
import com.fenvevo.merchant.reader.tracking.modifiers.MerchantEnvironmentModifier
import com.fenvevo.merchant.reader.ui.adapters.ListSelectionAdapter
import com.fenvevo.merchant.reader.ui.adapters.ListSelectionAdapter_ViewHolder_MembersInjector
import com.fenvevo.merchant.reader.ui.fragments.CardReaderPaymentFragment_MembersInjector
import com.fenvevo.merchant.reader.ui.fragments.TxSuccessFragment
import com.fenvevo.merchant.reader.ui.fragments.TxSuccessFragment_MembersInjector
import com.fenvevo.merchant.reader.ui.mapper.MerchantActivationCodeMapper
import com.fenvevo.merchant.reader.usecase.IsMergedCheckoutEnabledUseCase
import com.fenvevo.merchant.reader.usecase.IsOfflineFeatureEnabledUseCase
import com.fenvevo.merchant.reader.usecase.MobileInitiatedPaymentStatusRepositoryImpl
import com.fenvevo.merchant.reader.util.LogoutReaderUtils
import com.fenvevo.merchant.reader.util.NetworkUtils
import com.fenvevo.merchant.reader.viewmodels.TxSuccessViewModel
import com.fenvevo.reader.sdk.contracts.SdkTxSuccessContract
import com.fenvevo.receipt.stub.StubCurrentSaleProvider
import com.fenvevo.receipt.stub.StubReceiptQrCodeNavigator

import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.internal.Provider

import java.security.KeyStore

import okhttp3.OkHttpClient

/**
 * Outer holder for ReaderSDKSingletonComponentImpl, which supplies the dependencies of
 * ReaderSDKSingletonComponent.
 */
@DaggerGenerated
class DaggerReaderSDKSingletonComponent {
    /**
     * Every lateinit provider field below must be assigned before any inject or factory method
     * runs. Reading one that is still unassigned throws UninitializedPropertyAccessException at
     * the first get().
     */
    class ReaderSDKSingletonComponentImpl(
        /**
         * A plain val set once at construction and passed straight to the factories that read it.
         * It is not wrapped in a provider.
         */
        private val context: Context,
    ) : ReaderSDKSingletonComponent {
        /**
         * Affiliate model source, read by injectTxSuccessFragment, both rpc inject methods and
         * logoutReaderUtils(), so every message and the logout helper see whatever this provider
         * returns.
         */
        private lateinit var affiliateModelProvider: Provider<AffiliateModel>
        /**
         * Analytics source for TxSuccessFragment's own analytics member.
         */
        private lateinit var bindAnalyticsProvider: Provider<Analytics>
        /**
         * Auth request source, passed to LogoutReaderUtils as its sixth constructor argument.
         */
        private lateinit var bindAuthRequestProvider: Provider<AuthRequestProvider>
        /**
         * Config source with the most readers here: two gets per TxSuccessFragment, one per rpc
         * message, and one each in networkStatusAndApiUseCase() and oSUtils().
         */
        private lateinit var bindConfigProvider: Provider<ConfigProvider>
        /**
         * Environment handler source, read eagerly by injectrpcAction and
         * observabilityInitialization(), but wrapped lazily in merchantEnvironmentModifier().
         */
        private lateinit var bindEnvironmentHandlerProvider: Provider<EnvironmentHandler>
        private lateinit var bindFirebaseWrapperProvider: Provider<FirebaseWrapper>
        /**
         * Source of the first-transaction notification use case for TxSuccessFragment, despite the
         * field's manager-style name.
         */
        private lateinit var bindFirstTransactionSuccessManagerProvider: Provider<NotifyFirstTransactionSuccessUseCase>
        /**
         * Location manager source, given raw to rpcAction objects and wrapped by
         * locationManagerContractImpl() for the offline transaction mapper.
         */
        private lateinit var bindLocationManagerProvider: Provider<LocationManager>
        private lateinit var bindPermissionUtilsProvider: Provider<PermissionUtils>
        private lateinit var cardReaderHelperProvider: Provider<CardReaderHelper>
        private lateinit var endpointResolverProvider: Provider<EndpointResolver>
        private lateinit var eventBusWrapperProvider: Provider<EventBusWrapper>
        /**
         * Supplies TxSuccessViewModel.Factory, the one view-model factory injected into
         * TxSuccessFragment.
         */
        private lateinit var factoryProvider: Provider<TxSuccessViewModel.Factory>
        /**
         * Identity model source for both rpc message kinds and for LogoutReaderUtils.
         */
        private lateinit var identityModelProvider: Provider<IdentityModel>
        private lateinit var identityPreferencesManagerProvider: Provider<IdentityPreferencesManager>
        private lateinit var mobileInitiatedPaymentStatusRepositoryImplProvider: Provider<MobileInitiatedPaymentStatusRepositoryImpl>
        /**
         * Storage manager that the offline limits checker queries.
         */
        private lateinit var offlineDatabaseStorageManagerProvider: Provider<OfflineDatabaseStorageManager>
        private lateinit var offlinePaymentEventsProcessorProvider: Provider<OfflinePaymentEventsProcessor>
        /**
         * Offline preferences source, shared by the limits data source, the session repository and
         * the transaction info provider through separate get() calls.
         */
        private lateinit var offlinePreferencesManagerProvider: Provider<OfflinePreferencesManager>
        private lateinit var offlineSecurityPatchRepositoryImplProvider: Provider<OfflineSecurityPatchRepositoryImpl>
        private lateinit var onlinePaymentEventsProcessorProvider: Provider<OnlinePaymentEventsProcessor>
        private lateinit var provideAffiliateDetailsProvider: Provider<AffiliateDetailsProvider>
        /**
         * Key store handed to each new KeyStoreManager.
         */
        private lateinit var provideAndroidKeyStoreProvider: Provider<KeyStore>
        /**
         * Context source used by merchantActivationCodeMapper(), oSUtils() and
         * preferenceStorageBuilder(). It is separate from the context val, so code that reads one
         * does not go through the other.
         */
        private lateinit var provideContextProvider: Provider<Context>
        private lateinit var provideDeviceInformationProvider: Provider<DeviceInformation>
        /**
         * HTTP client source for networkUtils() and every OfflineOkHttpProvider wrapper.
         */
        private lateinit var provideOkHttpClientProvider: Provider<OkHttpClient>
        /**
         * Order model source, read twice per TxSuccessFragment and once per LogoutReaderUtils.
         */
        private lateinit var provideOrderModelProvider: Provider<OrderModel>
        private lateinit var providePermissionsPreferencesDataStoreProvider: Provider<PreferencesDataStore>
        /**
         * User details source, read eagerly for TxSuccessFragment and through a lazy handle in
         * merchantEnvironmentModifier().
         */
        private lateinit var provideUserDetailsProvider: Provider<UserDetailsProvider>
        private lateinit var readerConfigurationModelProvider: Provider<ReaderConfigurationModel>
        /**
         * Reader core manager source for both rpc message kinds, the ready-to-transmit check and
         * the logout helper.
         */
        private lateinit var readerCoreManagerProvider: Provider<ReaderCoreManager>
        /**
         * Reader preferences source for LogoutReaderUtils and MerchantActivationCodeMapper.
         */
        private lateinit var readerPreferencesManagerProvider: Provider<ReaderPreferencesManager>
        /**
         * rpcReaderManager source, passed to LogoutReaderUtils after the affiliate model.
         */
        private lateinit var rpcReaderManagerProvider: Provider<rpcReaderManager>

        /**
         * Members of CardReaderPaymentFragment are injected first, then those of
         * TxSuccessFragment. Config provider, event bus wrapper and order model are each fetched
         * twice with separate get() calls. The inherited field and the fragment's own field hold
         * the same object only if that provider caches its value.
         */
        private fun injectTxSuccessFragment(
            instance: TxSuccessFragment,
        ): TxSuccessFragment {
            // The four CardReaderPaymentFragment members are assigned before any TxSuccessFragment
            // member. Each get() happens at its own assignment, so a provider that fails here
            // leaves the later fields unset.
            CardReaderPaymentFragment_MembersInjector.injectMAffiliateModel(instance, affiliateModelProvider.get())
            CardReaderPaymentFragment_MembersInjector.injectMOrderModel(instance, provideOrderModelProvider.get())
            CardReaderPaymentFragment_MembersInjector.injectMConfigProvider(instance, bindConfigProvider.get())
            CardReaderPaymentFragment_MembersInjector.injectMEventBusWrapper(instance, eventBusWrapperProvider.get())
            // From here on the fragment's own members are set, starting with the affiliate details
            // provider, which is a different source from the affiliate model assigned above.
            TxSuccessFragment_MembersInjector.injectAffiliateDetailsProvider(instance,
                provideAffiliateDetailsProvider.get())
            // Permission helper from its provider. It is unrelated to
            // permissionPreferenceStorage() further down, which builds its storage around a data
            // store.
            TxSuccessFragment_MembersInjector.injectPermissionUtils(instance, bindPermissionUtilsProvider.get())
            TxSuccessFragment_MembersInjector.injectAnalytics(instance, bindAnalyticsProvider.get())
            TxSuccessFragment_MembersInjector.injectConfigProvider(instance, bindConfigProvider.get())
            TxSuccessFragment_MembersInjector.injectEventBusWrapper(instance, eventBusWrapperProvider.get())
            // This second order model get pairs with the one in the inherited block. With a
            // non-caching provider the two fields could hold different order models.
            TxSuccessFragment_MembersInjector.injectOrderModel(instance, provideOrderModelProvider.get())
            // receiptPresenter() is a factory method, so each fragment receives a newly built
            // presenter rather than one held by this component.
            TxSuccessFragment_MembersInjector.injectReceiptPresenter(instance, receiptPresenter())
            // CoroutinesDispatcherProvider, SdkTxSuccessContract, StubCurrentSaleProvider and
            // StubReceiptQrCodeNavigator are constructed directly here. Each injected fragment
            // therefore gets its own instances and shares no state with other fragments.
            TxSuccessFragment_MembersInjector.injectCoroutinesDispatcherProvider(instance,
                CoroutinesDispatcherProvider())
            // Example: injecting two fragments builds two presenters and eight directly
            // constructed helpers here, two of each class, with no sharing between the fragments.
            TxSuccessFragment_MembersInjector.injectTxSuccessContract(instance, SdkTxSuccessContract())
            TxSuccessFragment_MembersInjector.injectCurrentSaleProvider(instance, StubCurrentSaleProvider())
            TxSuccessFragment_MembersInjector.injectNavigator(instance, StubReceiptQrCodeNavigator())
            TxSuccessFragment_MembersInjector.injectUserDetailsProvider(instance, provideUserDetailsProvider.get())
            // Unlike the stubs above, the view-model factory comes from a provider field, so
            // fragments share it whenever that provider caches.
            TxSuccessFragment_MembersInjector.injectTxSuccessViewModelFactory(instance, factoryProvider.get())
            // Assigned last. A failure here occurs after every other member has been assigned.
            TxSuccessFragment_MembersInjector.injectNotifyFirstTransactionSuccessUseCase(instance,
                bindFirstTransactionSuccessManagerProvider.get())
            // The argument itself is returned, already filled, so callers keep the reference they
            // passed in.
            return instance
        }

        /**
         * Each view holder gets the result of a separate remoteImageLoader() call. Binding many
         * holders therefore calls the factory once per holder.
         */
        private fun injectViewHolder(
            instance: ListSelectionAdapter.ViewHolder,
        ): ListSelectionAdapter.ViewHolder {
            // The loader is created before assignment, so a failure in remoteImageLoader() leaves
            // the holder without a loader.
            ListSelectionAdapter_ViewHolder_MembersInjector.injectMRemoteImageLoader(instance, remoteImageLoader())
            // Returns the holder that was passed in, with its loader set.
            return instance
        }

        /**
         * An rpcAction receives the same jsonEnvelope members as an rpcEvent, plus a location
         * manager and an environment handler. Keep the jsonEnvelope lines here and in
         * injectrpcEvent in step, or the two message kinds will be built from different inputs.
         */
        private fun injectrpcAction(
            instance: rpcAction,
        ): rpcAction {
            // The first seven calls fill the shared jsonEnvelope part. Example: one rpcAction
            // costs seven provider gets (five here, two below), one appPropertiesProvider() call
            // and one resourceProvider read.
            jsonEnvelope_MembersInjector.injectMIdentityModel(instance, identityModelProvider.get())
            jsonEnvelope_MembersInjector.injectMAffiliateModel(instance, affiliateModelProvider.get())
            jsonEnvelope_MembersInjector.injectMReaderCoreManager(instance, readerCoreManagerProvider.get())
            jsonEnvelope_MembersInjector.injectMDeviceInformation(instance, provideDeviceInformationProvider.get())
            jsonEnvelope_MembersInjector.injectMConfigProvider(instance, bindConfigProvider.get())
            // A new properties provider is built for every message, so two rpcActions never share
            // one through this call.
            jsonEnvelope_MembersInjector.injectMAppPropertiesProvider(instance, appPropertiesProvider())
            // resourceProvider is passed without get() or a call, unlike the provider-backed
            // arguments around it.
            jsonEnvelope_MembersInjector.injectMResourceProvider(instance, resourceProvider)
            // rpcAction-specific members follow the envelope members, so they are set only after
            // the whole envelope part has succeeded.
            rpcAction_MembersInjector.injectMLocationManager(instance, bindLocationManagerProvider.get())
            rpcAction_MembersInjector.injectMEnvironmentHandler(instance, bindEnvironmentHandlerProvider.get())
            return instance
        }

        /**
         * Only the jsonEnvelope members are set here. An rpcEvent never gets the location manager
         * or environment handler that an rpcAction receives.
         */
        private fun injectrpcEvent(
            instance: rpcEvent,
        ): rpcEvent {
            // Same envelope sequence as in injectrpcAction, in the same order. An rpcEvent
            // therefore costs five provider gets, one appPropertiesProvider() call and one
            // resourceProvider read.
            jsonEnvelope_MembersInjector.injectMIdentityModel(instance, identityModelProvider.get())
            jsonEnvelope_MembersInjector.injectMAffiliateModel(instance, affiliateModelProvider.get())
            jsonEnvelope_MembersInjector.injectMReaderCoreManager(instance, readerCoreManagerProvider.get())
            jsonEnvelope_MembersInjector.injectMDeviceInformation(instance, provideDeviceInformationProvider.get())
            jsonEnvelope_MembersInjector.injectMConfigProvider(instance, bindConfigProvider.get())
            jsonEnvelope_MembersInjector.injectMAppPropertiesProvider(instance, appPropertiesProvider())
            jsonEnvelope_MembersInjector.injectMResourceProvider(instance, resourceProvider)
            // Returns the same rpcEvent, with its location and environment members never assigned
            // here.
            return instance
        }

        /**
         * Methods from here on build a new object on every call and keep no reference to it. Two
         * consumers asking for the same use case each get their own instance, while the
         * dependencies read through provider fields follow whatever caching those providers apply.
         */
        private fun isCardBinBlockedUseCase(): IsCardBinBlockedUseCase =
            IsCardBinBlockedUseCase(offlineSecurityPatchRepositoryImplProvider.get())

        /**
         * cardReaderProperties() is called on every use, so each pre-transaction check gets its
         * own crypto-header checker and properties object.
         */
        private fun isCryptoHeaderAvailableUseCase(): IsCryptoHeaderAvailableUseCase =
            IsCryptoHeaderAvailableUseCase(cardReaderProperties())

        /**
         * Wraps the card reader helper that cardReaderHelperProvider returns at the moment of the
         * call.
         */
        private fun isMergedCheckoutEnabledUseCase(): IsMergedCheckoutEnabledUseCase =
            IsMergedCheckoutEnabledUseCase(cardReaderHelperProvider.get())

        /**
         * The status repository comes from a provider field, so separate use cases read the same
         * repository whenever that provider caches.
         */
        private fun isMobileInitiatedPaymentUseCase(): IsMobileInitiatedPaymentUseCase =
            IsMobileInitiatedPaymentUseCase(mobileInitiatedPaymentStatusRepositoryImplProvider.get())

        /**
         * Reads the reader configuration model. offlinePaymentEligibilityUseCase() builds one of
         * these per eligibility check.
         */
        private fun isOfflineFeatureEnabledUseCase(): IsOfflineFeatureEnabledUseCase =
            IsOfflineFeatureEnabledUseCase(readerConfigurationModelProvider.get())

        /**
         * Builds a chain of three new objects: this use case, an OfflineSessionRepositoryImpl, and
         * inside that an OfflineTimestampProvider. The preferences manager at the bottom comes
         * from its provider.
         */
        private fun isOfflineSessionActiveUseCase(): IsOfflineSessionActiveUseCase =
            IsOfflineSessionActiveUseCase(offlineSessionRepositoryImpl())

        /**
         * Arguments are positional: the reader core manager first, then a wakeup use case newly
         * built by wakeupCardReaderUseCase().
         */
        private fun isReaderReadyToTransmitUseCase(): IsReaderReadyToTransmitUseCase =
            IsReaderReadyToTransmitUseCase(readerCoreManagerProvider.get(), wakeupCardReaderUseCase())

        /**
         * Each call also builds a new solo hybrid updates repository through
         * soloHybridUpdatesRepositoryImpl().
         */
        private fun isSoloFwHybridFeatureEnabledUseCase(): IsSoloFwHybridFeatureEnabledUseCase =
            IsSoloFwHybridFeatureEnabledUseCase(soloHybridUpdatesRepositoryImpl())

        /**
         * A new KeyStoreManager is made per call around the key store returned by
         * provideAndroidKeyStoreProvider. Whether managers share one KeyStore depends on that
         * provider's caching.
         */
        private fun keyStoreManager(): KeyStoreManager =
            KeyStoreManager(provideAndroidKeyStoreProvider.get())

        /**
         * LegacyLoginObservabilityLogger and OfflineObservability each call
         * sdkObservabilityContract() separately, so they do not share a contract instance.
         */
        private fun legacyLoginObservabilityLogger(): LegacyLoginObservabilityLogger =
            LegacyLoginObservabilityLogger(sdkObservabilityContract())

        /**
         * No provider is involved. Each modifier gets its own LocaleUtils, so locale state is not
         * shared across modifiers.
         */
        private fun localeModifier(): LocaleModifier = LocaleModifier(LocaleUtils())

        /**
         * Adapts the raw location manager. offlineTransactionModelMapper() builds one per mapper,
         * so each mapper holds a separate adapter over the provider's manager.
         */
        private fun locationManagerContractImpl(): LocationManagerContractImpl =
            LocationManagerContractImpl(bindLocationManagerProvider.get())

        /**
         * The factory captures a Firebase wrapper, a new limitations use case and a new login
         * logger at creation time. View models made by one factory share those three objects.
         */
        private fun loginViewModelFactory(): LoginViewModel.Factory = LoginViewModel.Factory(
            bindFirebaseWrapperProvider.get(),
            updateOfflineLimitationsIfEnabledUseCase(),
            legacyLoginObservabilityLogger()
        )

        /**
         * The order of arguments must match the LogoutReaderUtils constructor. Every dependency
         * except identityAuthLoginToggle() is fetched through a provider field on each call.
         */
        private fun logoutReaderUtils(): LogoutReaderUtils = LogoutReaderUtils(
            identityModelProvider.get(),
            provideOrderModelProvider.get(),
            identityAuthLoginToggle(),
            readerPreferencesManagerProvider.get(),
            identityPreferencesManagerProvider.get(),
            bindAuthRequestProvider.get(),
            affiliateModelProvider.get(),
            rpcReaderManagerProvider.get(),
            readerCoreManagerProvider.get()
        )

        /**
         * Context comes from provideContextProvider, not the context val, followed by the reader
         * preferences manager. The order must match the mapper's constructor.
         */
        private fun merchantActivationCodeMapper(): MerchantActivationCodeMapper =
            MerchantActivationCodeMapper(provideContextProvider.get(), readerPreferencesManagerProvider.get())

        /**
         * Each call wraps the two providers in new DoubleCheck.lazy handles. User details and the
         * environment handler are fetched only when the modifier first reads them, and each handle
         * then caches its value. Two modifiers built by separate calls do not share those cached
         * values.
         */
        private fun merchantEnvironmentModifier(): MerchantEnvironmentModifier =
            MerchantEnvironmentModifier(DoubleCheck.lazy(provideUserDetailsProvider), DoubleCheck.lazy(bindEnvironmentHandlerProvider))

        /**
         * The three device-related API model providers each call
         * getOfflineDeviceInformationUseCase() separately, so each holds its own use case
         * instance.
         */
        private fun mobileAppApiModelProvider(): MobileAppApiModelProvider =
            MobileAppApiModelProvider(getOfflineDeviceInformationUseCase())

        /**
         * Same shape as the app-level provider: one new device information use case per call.
         */
        private fun mobileDeviceApiModelProvider(): MobileDeviceApiModelProvider =
            MobileDeviceApiModelProvider(getOfflineDeviceInformationUseCase())

        /**
         * The host-app provider gets a second argument, an application properties provider also
         * built anew on every call.
         */
        private fun mobileHostAppApiModelProvider(): MobileHostAppApiModelProvider =
            MobileHostAppApiModelProvider(getOfflineDeviceInformationUseCase(), offlineApplicationPropertiesProvider())

        /**
         * This reads the context field directly, as do offlineApplicationPropertiesProvider() and
         * preferencesDataStoreProvider(). Other factories read provideContextProvider.get()
         * instead.
         */
        private fun networkStatusAndApiUseCase(): NetworkStatusAndApiUseCase =
            NetworkStatusAndApiUseCase(context, bindConfigProvider.get())

        /**
         * The endpoint resolver comes before the HTTP client. Both are provider gets, so
         * NetworkUtils adds no caching of its own here.
         */
        private fun networkUtils(): NetworkUtils = NetworkUtils(endpointResolverProvider.get(), provideOkHttpClientProvider.get())

        /**
         * Uses provideContextProvider rather than the context val, together with the config
         * provider.
         */
        private fun oSUtils(): OSUtils = OSUtils(provideContextProvider.get(), bindConfigProvider.get())

        /**
         * Arguments are positional and must match the ObservabilityInitialization constructor. The
         * four modifiers are built anew on each call, and only the environment handler comes from
         * a provider field.
         */
        private fun observabilityInitialization(): ObservabilityInitialization = ObservabilityInitialization(
            deviceModifier(),
            appModifier(),
            localeModifier(),
            merchantEnvironmentModifier(),
            bindEnvironmentHandlerProvider.get()
        )

        /**
         * The API provider and the payment API provider each get a new OfflineOkHttpProvider and
         * base-URL use case. Both OfflineOkHttpProvider wrappers take their client from
         * provideOkHttpClientProvider.
         */
        private fun offlineApiProvider(): OfflineApiProvider = OfflineApiProvider(offlineOkHttpProvider(), getBaseUrlUseCase())

        /**
         * Feeds mobileHostAppApiModelProvider(). Each host-app provider therefore gets its own
         * properties object.
         */
        private fun offlineApplicationPropertiesProvider(): OfflineApplicationPropertiesProvider =
            OfflineApplicationPropertiesProvider(context)

        /**
         * Limits data are read through the offline preferences manager fetched at the moment of
         * construction.
         */
        private fun offlineLimitsDataSourceImpl(): OfflineLimitsDataSourceImpl =
            OfflineLimitsDataSourceImpl(offlinePreferencesManagerProvider.get())

        /**
         * Built around a new SDK observability contract per call, like the login logger.
         */
        private fun offlineObservability(): OfflineObservability = OfflineObservability(sdkObservabilityContract())

        /**
         * Example: building one OfflineApiProvider and one OfflinePaymentApiProvider calls this
         * twice, making two wrappers and two provideOkHttpClientProvider.get() calls.
         */
        private fun offlineOkHttpProvider(): OfflineOkHttpProvider = OfflineOkHttpProvider(provideOkHttpClientProvider.get())

        /**
         * Same two arguments, in the same order, as offlineApiProvider(). Keep the two factories
         * in step if the base-URL or client source changes.
         */
        private fun offlinePaymentApiProvider(): OfflinePaymentApiProvider =
            OfflinePaymentApiProvider(offlineOkHttpProvider(), getBaseUrlUseCase())

        /**
         * cardReaderProperties() is called here and again from isCryptoHeaderAvailableUseCase(),
         * so the eligibility check and the crypto-header check each receive their own instance.
         */
        private fun offlinePaymentEligibilityUseCase(): OfflinePaymentEligibilityUseCase = OfflinePaymentEligibilityUseCase(
            canHandleOfflinePaymentEventsUseCase(),
            cardReaderProperties(),
            isOfflineFeatureEnabledUseCase()
        )

        /**
         * Arguments are positional and must follow the OfflinePreTransactionChecksUseCase
         * constructor order. getOfflineOrderModelTransactionInfoUseCaseImpl() is built anew here
         * and again in offlineTransactionModelMapper().
         */
        private fun offlinePreTransactionChecksUseCase(): OfflinePreTransactionChecksUseCase = OfflinePreTransactionChecksUseCase(
            validateSameMerchantUseCase(),
            offlineTransactionLimitsCheckerUseCase(),
            validateSameTerminalUseCase(),
            verifyOfflineDatabaseInitializedUseCase(),
            isCryptoHeaderAvailableUseCase(),
            getOfflineOrderModelTransactionInfoUseCaseImpl(),
            com.fenvevo.merchant.reader.offline.utils.CoroutinesDispatcherProvider()
        )

        /**
         * A new OfflineTimestampProvider is created for every repository, and so for every
         * IsOfflineSessionActiveUseCase built through isOfflineSessionActiveUseCase().
         */
        private fun offlineSessionRepositoryImpl(): OfflineSessionRepositoryImpl = OfflineSessionRepositoryImpl(
            offlinePreferencesManagerProvider.get(),
            OfflineTimestampProvider()
        )

        /**
         * Each data store wraps whatever sharedPreferences() returns on that call.
         */
        private fun offlineSharedPreferencesDataStore(): OfflineSharedPreferencesDataStore =
            OfflineSharedPreferencesDataStore(sharedPreferences())

        /**
         * Identity details and the order-model setter are new per provider, while the offline
         * preferences manager sits between them as a provider get. The positional order must match
         * the constructor.
         */
        private fun offlineTransactionInfoProvider(): OfflineTransactionInfoProvider = OfflineTransactionInfoProvider(
            identityDetailsProvider(),
            offlinePreferencesManagerProvider.get(),
            setOfflineOrderModelTxInfoUseCaseImpl()
        )

        /**
         * Limit checks run against the storage manager from its provider, using the set built by
         * setOfOfflineTransactionLimitStrategy() on each call.
         */
        private fun offlineTransactionLimitsCheckerUseCase(): OfflineTransactionLimitsCheckerUseCase = OfflineTransactionLimitsCheckerUseCase(
            offlineDatabaseStorageManagerProvider.get(),
            setOfOfflineTransactionLimitStrategy()
        )

        /**
         * Each mapper gets its own affiliate-info use case, order-model info use case and location
         * adapter. Nothing here is shared with OfflinePreTransactionChecksUseCase even where the
         * classes match.
         */
        private fun offlineTransactionModelMapper(): OfflineTransactionModelMapper = OfflineTransactionModelMapper(
            getOfflineAffiliateInfoUseCaseImpl(),
            getOfflineOrderModelTransactionInfoUseCaseImpl(),
            locationManagerContractImpl()
        )

        /**
         * Online and offline processors come from provider fields. The session-active check is a
         * new use case built for each factory.
         */
        private fun paymentEventsListenerFactory(): PaymentEventsListenerFactory = PaymentEventsListenerFactory(
            onlinePaymentEventsProcessorProvider.get(),
            offlinePaymentEventsProcessorProvider.get(),
            isOfflineSessionActiveUseCase()
        )

        /**
         * Wraps the PreferencesDataStore from providePermissionsPreferencesDataStoreProvider,
         * rather than building a data store through preferencesDataStoreProvider() below.
         */
        private fun permissionPreferenceStorage(): PermissionPreferenceStorage =
            PermissionPreferenceStorage(providePermissionsPreferencesDataStoreProvider.get())

        /**
         * Wraps the context from its provider. Each builder is new, and what it builds is not kept
         * by this component.
         */
        private fun preferenceStorageBuilder(): PreferenceStorageBuilder = PreferenceStorageBuilder(provideContextProvider.get())

        /**
         * A new data store provider per call, built from the constructor's context. Nothing in
         * this component remembers it between calls.
         */
        private fun preferencesDataStoreProvider(): PreferencesDataStoreProvider =
            PreferencesDataStoreProvider(context)
    }
}
