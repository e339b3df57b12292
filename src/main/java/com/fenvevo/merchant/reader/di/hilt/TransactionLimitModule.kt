/*
 * Contributes four offline transaction limit strategies to a Hilt multibound set of
 * OfflineTransactionLimitStrategy in the singleton component, so whatever injects that set
 * receives every registered strategy together. Three of them read their limits through
 * GetOfflineLimitsUseCase, while the time-window strategy depends only on
 * IsOfflineSessionActiveUseCase.
 */
package com.fenvevo.merchant.reader.di.hilt

import com.fenvevo.checkout.core.OrderModel
import com.fenvevo.merchant.reader.offline.limits.domain.contracts.OfflineTransactionLimitStrategy
import com.fenvevo.merchant.reader.offline.limits.domain.strategies.PerTransactionAmountLimitStrategy
import com.fenvevo.merchant.reader.offline.limits.domain.strategies.TotalTransactionAmountLimitStrategy
import com.fenvevo.merchant.reader.offline.limits.domain.strategies.TransactionCountLimitStrategy
import com.fenvevo.merchant.reader.offline.limits.domain.strategies.TransactionTimeWindowLimitStrategy
import com.fenvevo.merchant.reader.offline.limits.domain.usecase.GetOfflineLimitsUseCase
import com.fenvevo.merchant.reader.offline.session.domain.usecase.IsOfflineSessionActiveUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
object TransactionLimitModule {

    @Provides
    @IntoSet
    fun providePerTransactionAmountLimitStrategy(
        getOfflineLimitsUseCase: GetOfflineLimitsUseCase,
        orderModel: OrderModel
    ): OfflineTransactionLimitStrategy {
        // The currency is read from the injected OrderModel at the moment this provider runs, not
        // by the provider on each limit check.
        return PerTransactionAmountLimitStrategy(
            getOfflineLimitsUseCase,
            orderModel.currency
        )
    }

    @Provides
    @IntoSet
    fun provideTotalTransactionAmountLimitStrategy(
        getOfflineLimitsUseCase: GetOfflineLimitsUseCase
    ): OfflineTransactionLimitStrategy {
        return TotalTransactionAmountLimitStrategy(getOfflineLimitsUseCase)
    }

    @Provides
    @IntoSet
    fun provideTransactionCountLimitStrategy(
        getOfflineLimitsUseCase: GetOfflineLimitsUseCase
    ): OfflineTransactionLimitStrategy {
        return TransactionCountLimitStrategy(getOfflineLimitsUseCase)
    }

    /**
     * Unlike the others, this strategy takes no limits use case and is built only from the
     * session-activity check.
     */
    @Provides
    @IntoSet
    fun provideTransactionTimeWindowLimitStrategy(
        useCase: IsOfflineSessionActiveUseCase
    ): OfflineTransactionLimitStrategy {
        return TransactionTimeWindowLimitStrategy(useCase)
    }
}
