/*
 * Hilt module that maps the reader's interfaces to their concrete classes in the singleton
 * component, so consumers ask for the interface and Dagger builds the implementation through its
 * injectable constructor. None of these bindings adds a scope. Each implementation therefore keeps
 * whatever scope its own class declares. An unscoped one is created fresh for every injection.
 * Because the module is an interface with only @Binds methods, Dagger generates no module instance
 * and each binding is resolved at compile time.
 */
package com.fenvevo.merchant.reader.di.hilt

import com.fenvevo.core.tmp.bridge.identity.AccessTokenChecker
import com.fenvevo.core.tmp.bridge.identity.ExpiredTokenHandler
import com.fenvevo.merchant.reader.controllers.SoloPrinterController
import com.fenvevo.merchant.reader.controllers.SoloPrinterControllerApi
import com.fenvevo.merchant.reader.helpers.CancelTxByTerminateCommandTimeoutTracking
import com.fenvevo.merchant.reader.helpers.CancelTxByTerminateCommandTimeoutTrackingImpl
import com.fenvevo.merchant.reader.hybridFwUpdate.SoloFwUpdateController
import com.fenvevo.merchant.reader.hybridFwUpdate.SoloFwUpdateControllerApi
import com.fenvevo.merchant.reader.hybridFwUpdate.SoloHybridUpdatesRepository
import com.fenvevo.merchant.reader.hybridFwUpdate.data.SoloHybridUpdatesRepositoryImpl
import com.fenvevo.merchant.reader.identitylib.helpers.AccessTokenHelper
import com.fenvevo.merchant.reader.identitylib.helpers.ExpiredTokenCallback
import com.fenvevo.merchant.reader.plugandplay.UsbPlugAndPlay
import com.fenvevo.merchant.reader.plugandplay.UsbPlugAndPlayController
import com.fenvevo.merchant.reader.plugandplay.UsbPowerCycleManager
import com.fenvevo.merchant.reader.troubleshooting.BtTroubleshootingContract
import com.fenvevo.merchant.reader.troubleshooting.BtTroubleshootingPresenter
import com.fenvevo.merchant.reader.tracking.BundleReader
import com.fenvevo.merchant.reader.tracking.BundleWrapper
import com.fenvevo.merchant.reader.tracking.BundleWriter
import com.fenvevo.merchant.reader.usecase.MobileInitiatedPaymentStatusRepository
import com.fenvevo.merchant.reader.usecase.MobileInitiatedPaymentStatusRepositoryImpl
import com.fenvevo.merchant.reader.wrappers.contracts.AffiliateProductProvider
import com.fenvevo.merchant.reader.wrappers.contracts.ProductProvider
import com.fenvevo.reader.core.usb.UsbPowerCycleApi
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface HiltReaderDependenciesModule {
    /**
     * Callers depending on CancelTxByTerminateCommandTimeoutTracking get
     * CancelTxByTerminateCommandTimeoutTrackingImpl, and its dependencies must be injectable too.
     */
    @Binds
    fun bindCancelTxByTerminateCommandTimeoutTrackingImpl(
        cancelTxByTerminateCommandTimeoutTrackingImpl: CancelTxByTerminateCommandTimeoutTrackingImpl
    ): CancelTxByTerminateCommandTimeoutTracking

    /**
     * The identity bridge's AccessTokenChecker and ExpiredTokenHandler are backed by the reader's
     * identitylib helpers. Those core contracts work without depending on that library directly.
     */
    @Binds
    fun bindAccessTokenChecker(accessTokenChecker: AccessTokenHelper): AccessTokenChecker

    @Binds
    fun bindExpiredTokenHandler(expiredTokenHandler: ExpiredTokenCallback): ExpiredTokenHandler

    @Binds
    fun bindUsbPlugAndPlayController(usbPlugAndPlayController: UsbPlugAndPlayController): UsbPlugAndPlay

    @Binds
    fun bindSoloFwUpdateController(soloFwUpdateController: SoloFwUpdateController): SoloFwUpdateControllerApi

    @Binds
    fun bindSoloHybridUpdatesRepository(
        soloHybridUpdatesRepository: SoloHybridUpdatesRepositoryImpl
    ): SoloHybridUpdatesRepository

    @Binds
    fun bindSoloPrinterController(soloPrinterController: SoloPrinterController): SoloPrinterControllerApi

    @Binds
    fun bindMobileInitiatedPaymentRepository(
        mobileInitiatedPaymentRepository: MobileInitiatedPaymentStatusRepositoryImpl
    ): MobileInitiatedPaymentStatusRepository

    /**
     * UsbPowerCycleApi, declared in the reader core, is satisfied by the merchant-side
     * UsbPowerCycleManager.
     */
    @Binds
    fun bindUsbPowerCycleManager(usbPowerCycleApi: UsbPowerCycleManager): UsbPowerCycleApi

    @Binds
    fun bindBtTroubleshootingContractPresenter(
        btTroubleshootingContract: BtTroubleshootingPresenter
    ): BtTroubleshootingContract.Presenter

    /**
     * BundleWrapper backs both BundleWriter and BundleReader. The writer and reader injected into
     * one consumer are the same object only if BundleWrapper is itself scoped. Otherwise each gets
     * its own instance.
     */
    @Binds
    fun bindBundleWriter(bundleWrapper: BundleWrapper): BundleWriter

    @Binds
    fun bindBundleReader(bundleWrapper: BundleWrapper): BundleReader

    /**
     * Any ProductProvider request receives AffiliateProductProvider; two bindings for
     * ProductProvider in this component would fail the build as a duplicate.
     */
    @Binds
    fun bindAffiliateProductProvider(productProvider: AffiliateProductProvider): ProductProvider

}
