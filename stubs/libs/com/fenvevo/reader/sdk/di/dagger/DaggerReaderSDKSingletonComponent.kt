/*
 * Stand-in for the reader SDK's generated DaggerReaderSDKSingletonComponent (the eleven pieces in
 * src/main/java/com/fenvevo/reader/sdk/di/dagger and P02's older .java copy stay out with the component they
 * implement). It builds, once per graph, the tree's own classes that the compiled code reaches, from the same
 * constructors and stores as the generated component: the SDK's event bus, the merchant's identity and its
 * preferences, the affiliate model, the card reader's preferences and core manager, and the provider's
 * sign-in and payment servers (their stand-in) behind the RPC manager.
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
import com.fenvevo.merchant.reader.cardreader.ReaderCoreManager
import com.fenvevo.merchant.reader.helpers.CardReaderHelper
import com.fenvevo.merchant.reader.identitylib.helpers.AccessTokenHelper
import com.fenvevo.merchant.reader.identitylib.models.LegacyIdentityModel
import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager
import com.fenvevo.merchant.reader.models.AffiliateModel
import com.fenvevo.merchant.reader.models.AffiliateModelDetailsProvider
import com.fenvevo.merchant.reader.models.ReaderConfigurationModel
import com.fenvevo.merchant.reader.network.rpcReaderManager
import com.fenvevo.merchant.reader.ui.activities.CardReaderPaymentAPIDrivenPageActivity
import com.fenvevo.merchant.reader.ui.activities.CardReaderSetupActivity
import com.fenvevo.merchant.reader.usecase.GetSavedReaderDetailsUseCase
import com.fenvevo.reader.sdk.contracts.identity.login.SdkIdentityAuthLoginToggleContract
import com.fenvevo.standin.ProviderApiStandIn
import dagger.internal.DoubleCheck
import javax.inject.Provider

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
