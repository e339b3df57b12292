/*
 * Maps shared contract interfaces used by reader, identity, network and affiliate code onto their
 * SDK implementations, and provides the few objects that need construction logic. The abstract
 * @Binds methods only alias an interface to an injectable implementation, adding no scope unless
 * annotated. The companion's @Provides methods build singleton adapters over AffiliateModel and
 * IdentityModel, plus a BuildConfiguration. ReaderSDKSingletonComponent lists this module, so a
 * missing or duplicate binding for any of these interfaces surfaces as a compile error there.
 */
package com.fenvevo.reader.sdk.di.dagger.modules

import com.fenvevo.affiliate.AffiliateContract
import com.fenvevo.affiliate.AffiliateDetailsProvider
import com.fenvevo.base.common.config.FirebaseAppCheckContract
import com.fenvevo.base.common.permission.NotificationPermissionCompatibility
import com.fenvevo.base.common.permission.PermissionManagerContract
import com.fenvevo.base.network.LoggingInterceptorContract
import com.fenvevo.contract.contracts.CardReaderCheckoutContract
import com.fenvevo.contract.contracts.CardReaderSetupContract
import com.fenvevo.contract.contracts.FeatureInitializationContract
import com.fenvevo.contract.contracts.LoginContract
import com.fenvevo.contract.contracts.ObservabilityContract
import com.fenvevo.contract.contracts.PaymentEventsContract
import com.fenvevo.contract.contracts.PaymentSettingsContract
import com.fenvevo.contract.contracts.ReaderAffiliateContract
import com.fenvevo.contract.contracts.ReceiptContract
import com.fenvevo.contract.contracts.SSOLoginContract
import com.fenvevo.contract.contracts.TippingContract
import com.fenvevo.contract.contracts.TxFailedContract
import com.fenvevo.contract.contracts.TxSuccessContract
import com.fenvevo.contract.offline.GetAffiliateInfoUseCase
import com.fenvevo.contract.offline.reader.OfflineAppInfoProvider
import com.fenvevo.core.system.config.BuildConfiguration
import com.fenvevo.core.tmp.bridge.user.UserDetailsProvider
import com.fenvevo.identity.login.IdentityAuthLoginToggleContract
import com.fenvevo.identity.login.helpers.IdentityModelUserDetailsProvider
import com.fenvevo.identity.login.models.IdentityModel
import com.fenvevo.merchant.reader.models.AffiliateModel
import com.fenvevo.merchant.reader.models.AffiliateModelDetailsProvider
import com.fenvevo.reader.sdk.affiliate.SdkGetAffiliateInfoUseCase
import com.fenvevo.reader.sdk.contracts.SdkCardReaderCheckoutContract
import com.fenvevo.reader.sdk.contracts.SdkCardReaderSetupContract
import com.fenvevo.reader.sdk.contracts.SdkFeatureInitializationContract
import com.fenvevo.reader.sdk.contracts.SdkLoginContract
import com.fenvevo.reader.sdk.contracts.SdkNotificationPermissionCompatibility
import com.fenvevo.reader.sdk.contracts.SdkObservabilityContract
import com.fenvevo.reader.sdk.contracts.SdkOfflineAppInfoProvider
import com.fenvevo.reader.sdk.contracts.SdkPaymentEventsContract
import com.fenvevo.reader.sdk.contracts.SdkPaymentSettingsContract
import com.fenvevo.reader.sdk.contracts.SdkPermissionManagerContract
import com.fenvevo.reader.sdk.contracts.SdkReaderAffiliateContract
import com.fenvevo.reader.sdk.contracts.SdkReceiptContract
import com.fenvevo.reader.sdk.contracts.SdkSSOLoginContract
import com.fenvevo.reader.sdk.contracts.SdkTippingContract
import com.fenvevo.reader.sdk.contracts.SdkTxFailedContract
import com.fenvevo.reader.sdk.contracts.SdkTxSuccessContract
import com.fenvevo.reader.sdk.contracts.base.common.SdkAffiliateContract
import com.fenvevo.reader.sdk.contracts.base.common.SdkFirebaseAppCheckContract
import com.fenvevo.reader.sdk.contracts.base.network.SdkLoggingInterceptorContract
import com.fenvevo.reader.sdk.contracts.identity.login.SdkIdentityAuthLoginToggleContract

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.hilt.migration.DisableInstallInCheck

import javax.inject.Singleton

@Module
@DisableInstallInCheck
interface DaggerSDKSingletonModule {

    @Binds
    fun bindCardReaderCheckoutContract(
        sdkCardReaderCheckoutContract: SdkCardReaderCheckoutContract,
    ): CardReaderCheckoutContract

    @Binds
    fun bindCardReaderSetupContract(
        sdkCardReaderSetupContract: SdkCardReaderSetupContract,
    ): CardReaderSetupContract

    @Binds
    fun bindFeatureInitializationContract(
        sdkFeatureInitializationContract: SdkFeatureInitializationContract,
    ): FeatureInitializationContract

    /**
     * SdkIdentityAuthLoginToggleContract needs an AffiliateDetailsProvider, which
     * provideAffiliateDetailsProvider below supplies as a singleton, so every instance of it
     * shares one provider.
     */
    @Binds
    fun bindIdentityAuthLoginToggleContract(
        sdkIdentityAuthLoginToggleContract: SdkIdentityAuthLoginToggleContract,
    ): IdentityAuthLoginToggleContract

    /**
     * With this binding, the network layer's shouldUseHttpLoggingInterceptor check always sees
     * false.
     */
    @Binds
    fun bindLoggingInterceptorContract(
        sdkLoggingInterceptorContract: SdkLoggingInterceptorContract,
    ): LoggingInterceptorContract

    @Binds
    fun bindFirebaseAppCheckContract(
        sdkFirebaseAppCheckContract: SdkFirebaseAppCheckContract,
    ): FirebaseAppCheckContract

    @Binds
    fun bindOfflineAppInfoProvider(
        sdkOfflineAppInfoProvider: SdkOfflineAppInfoProvider,
    ): OfflineAppInfoProvider

    @Binds
    fun bindPaymentEventsContract(
        sdkPaymentEventsContract: SdkPaymentEventsContract,
    ): PaymentEventsContract

    @Binds
    fun bindPaymentSettingsContract(
        sdkPaymentSettingsContract: SdkPaymentSettingsContract,
    ): PaymentSettingsContract

    /**
     * Resolves AffiliateContract to SdkAffiliateContract, which never cancels for API level and
     * always cancels when the user is not logged in.
     */
    @Binds
    fun bindAffiliateContract(
        sdkAffiliateContract: SdkAffiliateContract,
    ): AffiliateContract

    @Binds
    fun bindPermissionManagerContract(
        sdkPermissionManagerContract: SdkPermissionManagerContract,
    ): PermissionManagerContract

    @Binds
    fun bindNotificationPermissionCompatibility(
        sdkNotificationPermissionCompatibility: SdkNotificationPermissionCompatibility,
    ): NotificationPermissionCompatibility

    @Binds
    fun bindSSOLoginContract(
        sdkSSOLoginContract: SdkSSOLoginContract,
    ): SSOLoginContract

    @Binds
    fun bindTippingContract(
        sdkTippingContract: SdkTippingContract,
    ): TippingContract

    @Binds
    fun bindTxFailedContract(
        sdkTxFailedContract: SdkTxFailedContract,
    ): TxFailedContract

    @Binds
    fun bindTxSuccessContract(
        sdkTxSuccessContract: SdkTxSuccessContract,
    ): TxSuccessContract

    @Binds
    fun bindObservabilityContract(
        sdkObservabilityContract: SdkObservabilityContract,
    ): ObservabilityContract

    @Binds
    fun bindLoginContract(
        sdkLoginContract: SdkLoginContract,
    ): LoginContract

    @Binds
    @Reusable
    fun bindSdkGetAffiliateInfoUseCase(
        appGetAffiliateInfoUseCase: SdkGetAffiliateInfoUseCase,
    ): GetAffiliateInfoUseCase

    @Binds
    fun bindReaderAffiliateContract(
        readerAffiliateContract: SdkReaderAffiliateContract,
    ): ReaderAffiliateContract

    @Binds
    fun bindReceiptContract(
        sdkReceiptContract: SdkReceiptContract,
    ): ReceiptContract

    companion object {

        @Provides
        @Singleton
        fun provideAffiliateDetailsProvider(
            affiliateModel: AffiliateModel,
        ): AffiliateDetailsProvider {
            return AffiliateModelDetailsProvider(affiliateModel)
        }

        /**
         * Same pattern for users: one IdentityModelUserDetailsProvider per component adapts the
         * graph's IdentityModel to UserDetailsProvider.
         */
        @Provides
        @Singleton
        fun provideUserDetailsProvider(
            identityModel: IdentityModel,
        ): UserDetailsProvider {
            return IdentityModelUserDetailsProvider(identityModel)
        }

        /**
         * Created with its no-argument constructor and cached once per component.
         */
        @Provides
        @Singleton
        fun provideBuildConfiguration() = BuildConfiguration()
    }
}
