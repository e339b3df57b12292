/*
 * Points the receipt QR-code contracts (current sale, observability, availability check and
 * navigator) at stub classes, so receipt code resolves in this graph. None of the four bindings is
 * scoped, so the module fits any component, scoped or not, and each request gets whatever lifetime
 * the stub class itself declares.
 */
package com.fenvevo.reader.sdk.di.dagger.modules.stubs

import com.fenvevo.receipt.contract.CurrentSaleProvider
import com.fenvevo.receipt.contract.ReceiptObservabilityWrapper
import com.fenvevo.receipt.contract.ReceiptQrCodeAvailableUseCase
import com.fenvevo.receipt.contract.ReceiptQrCodeNavigator
import com.fenvevo.receipt.stub.StubCurrentSaleProvider
import com.fenvevo.receipt.stub.StubReceiptObservabilityWrapper
import com.fenvevo.receipt.stub.StubReceiptQrCodeAvailableUseCase
import com.fenvevo.receipt.stub.StubReceiptQrCodeNavigator

import dagger.Binds
import dagger.Module
import dagger.hilt.migration.DisableInstallInCheck

/**
 * Returns stub implementations of the receipt module dependencies.
 */
@Module
@DisableInstallInCheck
internal interface DaggerSDKReceiptsQrCodeStubModule {
    /**
     * For this alias to resolve, Dagger needs the stub class to be injectable, either through an
     * Inject constructor or through a binding elsewhere in the component.
     */
    @Binds
    fun bindCurrentSaleProvider(stubCurrentSaleProvider: StubCurrentSaleProvider): CurrentSaleProvider

    @Binds
    fun bindReceiptObservabilityWrapper(stubReceiptObservabilityWrapper: StubReceiptObservabilityWrapper): ReceiptObservabilityWrapper

    @Binds
    fun bindReceiptQrCodeAvailableUseCase(stubReceiptQrCodeAvailableUseCase: StubReceiptQrCodeAvailableUseCase): ReceiptQrCodeAvailableUseCase

    @Binds
    fun bindReceiptsQrCodeNavigator(stubReceiptsQrCodeNavigator: StubReceiptQrCodeNavigator): ReceiptQrCodeNavigator
}
