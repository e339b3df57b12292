/*
 * Hilt module in the singleton component that wires the receipts core. It binds the repository
 * interface to ReceiptsCoreRepositoryImpl and builds both transaction-code use cases around that
 * repository. The use case providers carry no scope annotation.
 */
package com.fenvevo.receipts.core.di

import com.fenvevo.receipts.core.domain.GetReceiptURLsByTransactionCodeUseCase
import com.fenvevo.receipts.core.domain.RequestReceiptByTransactionCodeUseCase
import com.fenvevo.receipts.core.network.repository.ReceiptsCoreRepository
import com.fenvevo.receipts.core.network.repository.ReceiptsCoreRepositoryImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal interface HiltReceiptsCoreModule {

    @Binds
    fun bindReceiptsCoreRepository(receiptsCoreRepositoryImpl: ReceiptsCoreRepositoryImpl): ReceiptsCoreRepository

    companion object {

        @Provides
        fun provideGetReceiptURLsByTransactionCodeUseCase(
            receiptsCoreRepository: ReceiptsCoreRepository,
        ) = GetReceiptURLsByTransactionCodeUseCase(receiptsCoreRepository)

        @Provides
        fun provideRequestReceiptByTransactionCodeUseCase(
            receiptsCoreRepository: ReceiptsCoreRepository,
        ) = RequestReceiptByTransactionCodeUseCase(receiptsCoreRepository)
    }
}
