/*
 * Contributes five OfflineTransactionLimitStrategy implementations to one Dagger multibound set,
 * so a consumer injects Set<OfflineTransactionLimitStrategy> and receives every strategy without
 * naming any. Each provider builds its strategy from the use cases it needs. The minimum and
 * maximum per-transaction strategies also take order transaction info and a currency formatter.
 * The total-amount and count strategies take only the limits use case, and the time-window
 * strategy takes only the session-activity use case. None of the providers is scoped, so each
 * injection of the set constructs new strategy instances.
 */
package com.fenvevo.merchant.reader.offline.di

import com.fenvevo.contract.offline.CurrencyFormatterContract
import com.fenvevo.contract.offline.order.GetOfflineOrderModelTransactionInfoUseCase
import com.fenvevo.merchant.reader.offline.limits.domain.contracts.OfflineTransactionLimitStrategy
import com.fenvevo.merchant.reader.offline.limits.domain.strategies.PerTransactionMaxAmountLimitStrategy
import com.fenvevo.merchant.reader.offline.limits.domain.strategies.PerTransactionMinAmountLimitStrategy
import com.fenvevo.merchant.reader.offline.limits.domain.strategies.TotalTransactionAmountLimitStrategy
import com.fenvevo.merchant.reader.offline.limits.domain.strategies.TransactionCountLimitStrategy
import com.fenvevo.merchant.reader.offline.limits.domain.strategies.TransactionTimeWindowLimitStrategy
import com.fenvevo.merchant.reader.offline.limits.domain.usecase.GetOfflineLimitsUseCase
import com.fenvevo.merchant.reader.offline.session.domain.usecase.IsOfflineSessionActiveUseCase
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

@Module
internal object TransactionLimitModule {

    @IntoSet
    @Provides
    fun providePerTransactionMaxAmountLimitStrategy(
        getOfflineLimitsUseCase: GetOfflineLimitsUseCase,
        getOfflineOrderModelTransactionInfoUseCase: GetOfflineOrderModelTransactionInfoUseCase,
        currencyFormatterContract: CurrencyFormatterContract,
    ): OfflineTransactionLimitStrategy = PerTransactionMaxAmountLimitStrategy(
        getOfflineLimitsUseCase = getOfflineLimitsUseCase,
        getOfflineOrderModelTransactionInfoUseCase = getOfflineOrderModelTransactionInfoUseCase,
        currencyFormatterContract = currencyFormatterContract,
    )

    @IntoSet
    @Provides
    fun providePerTransactionMinAmountLimitStrategy(
        getOfflineLimitsUseCase: GetOfflineLimitsUseCase,
        getOfflineOrderModelTransactionInfoUseCase: GetOfflineOrderModelTransactionInfoUseCase,
        currencyFormatterContract: CurrencyFormatterContract,
    ): OfflineTransactionLimitStrategy = PerTransactionMinAmountLimitStrategy(
        getOfflineLimitsUseCase = getOfflineLimitsUseCase,
        getOfflineOrderModelTransactionInfoUseCase = getOfflineOrderModelTransactionInfoUseCase,
        currencyFormatterContract = currencyFormatterContract,
    )

    /**
     * Unlike the per-transaction strategies above, this one needs no order info and no currency
     * formatter.
     */
    @IntoSet
    @Provides
    fun provideTotalTransactionAmountLimitStrategy(
        getOfflineLimitsUseCase: GetOfflineLimitsUseCase,
    ): OfflineTransactionLimitStrategy = TotalTransactionAmountLimitStrategy(
        getOfflineLimitsUseCase = getOfflineLimitsUseCase,
    )

    @IntoSet
    @Provides
    fun provideTransactionCountLimitStrategy(
        getOfflineLimitsUseCase: GetOfflineLimitsUseCase,
    ): OfflineTransactionLimitStrategy = TransactionCountLimitStrategy(
        getOfflineLimitsUseCase = getOfflineLimitsUseCase,
    )

    /**
     * This is the only strategy in the set that does not depend on GetOfflineLimitsUseCase.
     */
    @IntoSet
    @Provides
    fun provideTransactionTimeWindowLimitStrategy(
        useCase: IsOfflineSessionActiveUseCase,
    ): OfflineTransactionLimitStrategy = TransactionTimeWindowLimitStrategy(
        isOfflineSessionActiveUseCase = useCase,
    )
}
