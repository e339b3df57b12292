package com.fenvevo.merchant.reader.di.dagger.modules.stubs

import com.fenvevo.print.contract.ReceiptPrintingHelperApi
import com.fenvevo.print.contract.ReceiptPrintingHelperStub

import dagger.Binds
import dagger.Module
import dagger.hilt.migration.DisableInstallInCheck

import javax.inject.Singleton

/**
 * Provides the stubs for the print SDK in STUB mode (dagger flow).
 */
@DisableInstallInCheck
@Module
public interface DaggerSDKPrintStubModule {

    /**
     * The print contract's own stub satisfies ReceiptPrintingHelperApi, so receipt printing goes
     * through the stub.
     */
    @Binds
    @Singleton
    public fun bindReceiptPrinterInterface(
        receiptPrinterInterfaceStub: ReceiptPrintingHelperStub,
    ): ReceiptPrintingHelperApi
}
