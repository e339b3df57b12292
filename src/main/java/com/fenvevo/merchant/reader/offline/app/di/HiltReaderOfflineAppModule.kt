/*
 * Tells Hilt which concrete class to inject for each offline contract interface the reader app
 * depends on, installed in the application-wide SingletonComponent. Each abstract @Binds method
 * maps its parameter type to its return type, so any class asking for a contract receives the
 * listed implementation. Dagger must be able to construct that implementation itself, for example
 * through an @Inject constructor. The bindings are independent and are resolved at compile time,
 * so the order of the methods does not matter, and only the remote data source binding carries a
 * scope.
 */
package com.fenvevo.merchant.reader.offline.app.di

import com.fenvevo.contract.offline.CanHandleOfflinePaymentEventsUseCaseContract
import com.fenvevo.contract.offline.CurrencyFormatterContract
import com.fenvevo.contract.offline.GetOfflineAffiliateInfoUseCaseContract
import com.fenvevo.contract.offline.OfflineObservabilityContract
import com.fenvevo.contract.offline.auth.IdentityContract
import com.fenvevo.contract.offline.data.OfflineLocalDataStoreContract
import com.fenvevo.contract.offline.environment.EnvironmentHandlerContract
import com.fenvevo.contract.offline.location.LocationManagerContract
import com.fenvevo.contract.offline.network.OfflineOkHttpProviderContract
import com.fenvevo.contract.offline.network.OfflineRemoteDataSource
import com.fenvevo.contract.offline.network.OfflineTransactionUploadRequestMapper
import com.fenvevo.contract.offline.order.GetOfflineOrderModelTransactionInfoUseCase
import com.fenvevo.contract.offline.order.SetOfflineOrderModelTxInfoUseCase
import com.fenvevo.contract.offline.reader.CardReaderPropertiesContract
import com.fenvevo.contract.offline.reader.GetOfflineDeviceInformationUseCaseContract
import com.fenvevo.contract.offline.reader.IsOfflineFeatureEnabledUseCaseContract
import com.fenvevo.merchant.reader.auth.IdentityDetailsProvider
import com.fenvevo.merchant.reader.environment.EnvironmentHandlerContractImpl
import com.fenvevo.merchant.reader.location.LocationManagerContractImpl
import com.fenvevo.merchant.reader.managers.CardReaderProperties
import com.fenvevo.merchant.reader.offline.CanHandleOfflinePaymentEventsUseCase
import com.fenvevo.merchant.reader.offline.GetOfflineAffiliateInfoUseCaseImpl
import com.fenvevo.merchant.reader.offline.OfflineObservability
import com.fenvevo.merchant.reader.offline.OfflineOkHttpProvider
import com.fenvevo.merchant.reader.offline.OfflineRemoteDataSourceImpl
import com.fenvevo.merchant.reader.offline.OfflineSharedPreferencesDataStore
import com.fenvevo.merchant.reader.offline.ReaderMobileEdgeOfflineTransactionUploadRequestMapper
import com.fenvevo.merchant.reader.order.GetOfflineOrderModelTransactionInfoUseCaseImpl
import com.fenvevo.merchant.reader.order.SetOfflineOrderModelTxInfoUseCaseImpl
import com.fenvevo.merchant.reader.usecase.GetOfflineDeviceInformationUseCase
import com.fenvevo.merchant.reader.usecase.IsOfflineFeatureEnabledUseCase
import com.fenvevo.merchant.reader.util.CurrencyFormatterContractImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface HiltReaderOfflineAppModule {
    /**
     * An unscoped binding like this one hands out a new instance on every injection, unless the
     * implementation class is itself annotated with a scope.
     */
    @Binds
    fun bindCanHandleOfflinePaymentEventsUseCase(
        canHandleOfflinePaymentEventsUseCase: CanHandleOfflinePaymentEventsUseCase
    ): CanHandleOfflinePaymentEventsUseCaseContract

    @Binds
    fun bindCardReaderPropertiesContract(
        cardReaderProperties: CardReaderProperties
    ): CardReaderPropertiesContract

    @Binds
    fun bindCurrencyFormatterContract(
        currencyFormatterContract: CurrencyFormatterContractImpl
    ): CurrencyFormatterContract

    @Binds
    fun bindEnvironmentHandlerContract(
        environmentHandlerContractImpl: EnvironmentHandlerContractImpl
    ): EnvironmentHandlerContract

    @Binds
    fun bindGetOfflineAffiliateInfoUseCaseContract(
        getOfflineAffiliateInfoUseCaseImpl: GetOfflineAffiliateInfoUseCaseImpl
    ): GetOfflineAffiliateInfoUseCaseContract

    @Binds
    fun bindGetOfflineDeviceInformationUseCaseContract(
        getOfflineDeviceInformationUseCaseContract: GetOfflineDeviceInformationUseCase
    ): GetOfflineDeviceInformationUseCaseContract

    @Binds
    fun bindGetOrderModelTransactionInfoUseCase(
        getOrderModelTransactionInfoUseCase: GetOfflineOrderModelTransactionInfoUseCaseImpl
    ): GetOfflineOrderModelTransactionInfoUseCase

    /**
     * The parameter is named for authentication, but the class bound to IdentityContract is
     * IdentityDetailsProvider.
     */
    @Binds
    fun bindIdentityContract(
        authenticationDetailsProvider: IdentityDetailsProvider
    ): IdentityContract

    @Binds
    fun bindIsOfflineFeatureEnabledUseCase(
        isOfflineFeatureEnabledUseCase: IsOfflineFeatureEnabledUseCase
    ): IsOfflineFeatureEnabledUseCaseContract

    @Binds
    fun bindLocationManagerContract(
        locationManagerContractImpl: LocationManagerContractImpl
    ): LocationManagerContract

    @Binds
    fun bindOfflineLocalDataStoreContract(
        offlineSharedPreferencesDataStore: OfflineSharedPreferencesDataStore
    ): OfflineLocalDataStoreContract

    @Binds
    fun bindOfflineObservabilityContract(
        offlineObservability: OfflineObservability
    ): OfflineObservabilityContract

    @Binds
    fun bindOfflineOkHttpProviderContract(
        offlineOkHttpProvider: OfflineOkHttpProvider
    ): OfflineOkHttpProviderContract

    @Binds
    @Singleton
    fun bindOfflineRemoteDataSource(
        offlineRemoteDataSourceImpl: OfflineRemoteDataSourceImpl
    ): OfflineRemoteDataSource

    /**
     * Links the reader's upload mapper to the contract, so the shared offline code builds its
     * batch upload requests from the terminals API model provider.
     */
    @Binds
    fun bindOfflineTransactionUploadRequestMapper(
        readerMobileEdgeOfflineTransactionUploadRequestMapper: ReaderMobileEdgeOfflineTransactionUploadRequestMapper
    ): OfflineTransactionUploadRequestMapper

    /**
     * Despite the Impl suffix in the method name, this binds the SetOfflineOrderModelTxInfoUseCase
     * contract, which pairs with the getter binding for order transaction info.
     */
    @Binds
    fun bindSetOfflineOrderModelTxInfoUseCaseImpl(
        setOfflineOrderModelTxInfoUseCaseImpl: SetOfflineOrderModelTxInfoUseCaseImpl
    ): SetOfflineOrderModelTxInfoUseCase
}
