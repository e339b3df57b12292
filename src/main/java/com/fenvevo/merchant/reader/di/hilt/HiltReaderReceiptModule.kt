/*
 * Hilt module for receipt and transaction-result dependencies. It binds the timer repository to
 * its implementation and builds ReceiptsService by wiring two transaction-code use cases into
 * ReceiptsPublicServiceImpl. Neither binding is scoped, so lifetimes depend on the implementation
 * classes.
 */
package com.fenvevo.merchant.reader.di.hilt

import com.fenvevo.merchant.reader.txresult.data.repository.TxResultTimerRepositoryImpl
import com.fenvevo.merchant.reader.txresult.domain.repository.TxResultTimerRepository
import com.fenvevo.receipts.core.ReceiptsPublicServiceImpl
import com.fenvevo.receipts.core.ReceiptsService
import com.fenvevo.receipts.core.domain.GetReceiptURLsByTransactionCodeUseCase
import com.fenvevo.receipts.core.domain.RequestReceiptByTransactionCodeUseCase
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface HiltReaderReceiptModule {
    @Binds
    fun bindsTxResultTimerRepository(
        repository: TxResultTimerRepositoryImpl,
    ): TxResultTimerRepository

    companion object {
        /**
         * Unscoped, so each injection of ReceiptsService constructs a new
         * ReceiptsPublicServiceImpl around the injected use cases. Named arguments keep the two
         * use-case parameters from being swapped.
         */
        @Provides
        fun provideReceiptService(
            getReceiptURLsByTransactionCodeUseCase: GetReceiptURLsByTransactionCodeUseCase,
            requestReceiptByTransactionCodeUseCase: RequestReceiptByTransactionCodeUseCase,
        ): ReceiptsService = ReceiptsPublicServiceImpl(
            getReceiptUrlByTransactionCodeUseCase = getReceiptURLsByTransactionCodeUseCase,
            requestReceiptByTransactionCodeUseCase = requestReceiptByTransactionCodeUseCase,
        )
    }
}
