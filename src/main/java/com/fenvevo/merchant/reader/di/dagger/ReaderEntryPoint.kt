/*
 * Each method is a provision whose return type becomes a binding that the dependent Dagger
 * component can inject. Because it is marked as an early entry point, it can be fetched through
 * Hilt's EarlyEntryPoints accessor, which in Hilt tests reads from a component shared across tests
 * rather than from the per-test one. Dagger calls a method each time it needs the value, so
 * whether callers share an instance depends on the scope each type has in Hilt. Every return type
 * here must be bound in Hilt's singleton component, or the build fails.
 */
package com.fenvevo.merchant.reader.di.dagger

import android.content.Context
import android.content.SharedPreferences
import android.hardware.usb.UsbManager
import auth.AuthEnvironment
import auth.InvalidTokenHandler
import authrequest.AuthRequestProvider
import authtoken.TokenProvider
import com.google.gson.Gson
import com.nostra13.universalimageloader.core.ImageLoader
import com.fenvevo.analyticskit.Analytics
import com.fenvevo.analyticskit.RemoteConfig
import com.fenvevo.base.analytics.observability.FirebaseWrapper
import com.fenvevo.base.common.affiliate.AffiliateHelper
import com.fenvevo.base.common.config.ConfigProvider
import com.fenvevo.base.common.config.LoginStateProvider
import com.fenvevo.base.common.config.UserDetailsProvider
import com.fenvevo.base.common.config.model.DeviceInformation
import com.fenvevo.base.common.environment.EnvironmentHandler
import com.fenvevo.base.common.eventbus.EventBusWrapper
import com.fenvevo.base.common.location.LocationManager
import com.fenvevo.base.common.permission.PermissionUtils
import com.fenvevo.base.common.token.AccessTokenChecker
import com.fenvevo.base.common.token.ExpiredTokenHandler
import com.fenvevo.merchant.reader.TipOnCardReaderHelper
import com.fenvevo.merchant.reader.cardreader.ReaderCoreManager
import com.fenvevo.merchant.reader.controllers.CardReaderBTSmartDiscoveryController
import com.fenvevo.merchant.reader.controllers.CardReaderPaymentFlowController
import com.fenvevo.merchant.reader.controllers.CardReaderSetupController
import com.fenvevo.merchant.reader.controllers.EmvCardReaderController
import com.fenvevo.merchant.reader.controllers.PaymentController
import com.fenvevo.merchant.reader.helpers.BluetoothStateChangeHelper
import com.fenvevo.merchant.reader.helpers.CardReaderHelper
import com.fenvevo.merchant.reader.helpers.CardReaderMetricsHelper
import com.fenvevo.merchant.reader.helpers.ReaderQualityIndicatorEventHandler
import com.fenvevo.merchant.reader.identitylib.helpers.LoginIntentProvider
import com.fenvevo.merchant.reader.identitylib.managers.IdentityPreferencesManager
import com.fenvevo.merchant.reader.identitylib.models.IdentityModel
import com.fenvevo.merchant.reader.identitylib.observability.IdentityObservabilityLogger
import com.fenvevo.merchant.reader.identitylib.observability.LoginFlowTracker
import com.fenvevo.merchant.reader.identitylib.observability.RegisterSerialNumberTracking
import com.fenvevo.merchant.reader.jsonRpcUtilities.JsonRpcReaderClient
import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager
import com.fenvevo.merchant.reader.models.AffiliateModel
import com.fenvevo.merchant.reader.models.OrderModel
import com.fenvevo.merchant.reader.models.ReaderConfigurationModel
import com.fenvevo.merchant.reader.monitoring.reader.ReaderObservabilityAdapterApi
import com.fenvevo.merchant.reader.network.rpcReaderManager
import com.fenvevo.merchant.reader.paymentinitiation.CancelConsentUnauthenticatedUseCase
import com.fenvevo.merchant.reader.plugandplay.CheckUsbPermissions
import com.fenvevo.merchant.reader.troubleshooting.BtTroubleshootingContract
import com.fenvevo.merchant.reader.troubleshooting.model.BtTroubleshootingModel
import com.fenvevo.migration.MigrationTrialHelper
import com.fenvevo.print.contract.ReceiptPrintingHelperApi
import com.fenvevo.print.contract.helper.FailureReasonStringMapper
import com.fenvevo.receipts.core.ReceiptsService
import com.fenvevo.txresult.api.TxResultApi
import com.fenvevo.txresult.api.autoreceipt.AutoReceiptFeatureFlag
import dagger.hilt.InstallIn
import dagger.hilt.android.EarlyEntryPoint
import dagger.hilt.components.SingletonComponent
import experiments.OptimizelyAnalytics
import experiments.OptimizelyRemoteConfig
import experiments.OptimizelyWrapper
import okhttp3.OkHttpClient

/*
 * Dependencies exposed from the Hilt singleton component to [ReaderAppSingletonComponent].
 */
@EarlyEntryPoint
@InstallIn(SingletonComponent::class)
interface ReaderEntryPoint {

    fun context(): Context
    fun gson(): Gson
    fun remoteConfig(): RemoteConfig
    fun analytics(): Analytics
    fun optimizely(): OptimizelyWrapper
    fun optimizelyAnalytics(): OptimizelyAnalytics
    fun optimizelyRemoteConfig(): OptimizelyRemoteConfig
    fun firebaseWrapper(): FirebaseWrapper
    /**
     * Dagger matches on return type, not method name, so this supplies EventBusWrapper itself
     * rather than a provider of it.
     */
    fun eventBusWrapperProvider(): EventBusWrapper
    fun configProvider(): ConfigProvider
    fun userDetailProvider(): UserDetailsProvider
    fun loginStateProvider(): LoginStateProvider
    /**
     * The reader component gets the object Hilt holds for IdentityModel, and every injection there
     * calls this method again.
     */
    fun identityModel(): IdentityModel
    fun identityPreferencesManager(): IdentityPreferencesManager
    fun loginMigrationTrialHelper(): MigrationTrialHelper
    fun identityObservabilityLogger(): IdentityObservabilityLogger
    fun tipOnCardReaderHelper(): TipOnCardReaderHelper
    fun readerCoreManager(): ReaderCoreManager
    fun autoReceiptFeatureFlag(): AutoReceiptFeatureFlag
    fun receiptsService(): ReceiptsService
    fun deviceInformation(): DeviceInformation
    fun failureReasonStringMapper(): FailureReasonStringMapper
    fun receiptPrinterInterface(): ReceiptPrintingHelperApi
    fun jsonRpcReaderClient(): JsonRpcReaderClient
    fun locationManager(): LocationManager
    fun readerQualityIndicatorEventHandler(): ReaderQualityIndicatorEventHandler
    fun emvCardReaderController(): EmvCardReaderController
    fun cardReaderHelper(): CardReaderHelper
    fun cardReaderPaymentFlowController(): CardReaderPaymentFlowController
    fun paymentController(): PaymentController
    fun cardReaderSetupController(): CardReaderSetupController
    fun cardReaderBtSmartDiscoveryController(): CardReaderBTSmartDiscoveryController
    fun cardReaderMetricsHelper(): CardReaderMetricsHelper
    fun bluetoothStateChangeHelper(): BluetoothStateChangeHelper
    /**
     * TipOnCardReaderHelper reads the saved reader type and main software version from this
     * manager to decide whether tips on the device are available.
     */
    fun readerPreferencesManager(): ReaderPreferencesManager
    fun affiliateModel(): AffiliateModel
    fun affiliateHelper(): AffiliateHelper
    fun btTroubleshootingModel(): BtTroubleshootingModel
    /**
     * The return type is the nested Presenter of BtTroubleshootingContract, so the reader
     * component sees the presenter only through that contract.
     */
    fun btTroubleshootingPresenter(): BtTroubleshootingContract.Presenter
    fun rpcReaderManager(): rpcReaderManager
    fun permissionUtils(): PermissionUtils
    fun checkUsbPermissions(): CheckUsbPermissions
    fun txResultApi(): TxResultApi
    fun cancelConsentUnauthenticatedUseCase(): CancelConsentUnauthenticatedUseCase
    fun readerConfigurationModel(): ReaderConfigurationModel
    /**
     * Exposes OrderModel as an injectable binding, while TipOnCardReaderHelper reads
     * OrderModel.Instance() directly instead.
     */
    fun orderModel(): OrderModel
    fun readerObservabilityAdapter(): ReaderObservabilityAdapterApi
    /**
     * UsbManager is an Android system service type, so something in the Hilt graph has to bind it
     * for this provision to resolve.
     */
    fun usbManager(): UsbManager
    fun sharedPreferences(): SharedPreferences
    fun imageLoader(): ImageLoader
    fun loginFlowTracker(): LoginFlowTracker
    fun registerSerialNumberTracking(): RegisterSerialNumberTracking
    fun invalidTokenHandler(): InvalidTokenHandler
    fun tokenProvider(): TokenProvider
    /**
     * This reaches only the unqualified OkHttpClient binding, and a qualified client in the Hilt
     * graph would need its own qualified method.
     */
    fun okHttpClient(): OkHttpClient
    fun authRequestProvider(): AuthRequestProvider
    fun accessTokenCheck(): AccessTokenChecker
    fun authEnvironment(): AuthEnvironment
    fun loginIntentProvider(): LoginIntentProvider
    fun expiredTokenHandler(): ExpiredTokenHandler
    /**
     * ReaderSDKSingletonComponent implements the same ReaderComponent without this interface, so
     * if a ReaderComponent member needs a type added here, that component must bind it from its
     * own modules.
     */
    fun environmentHandler(): EnvironmentHandler
}
