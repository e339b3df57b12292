/*
 * Lists the objects an outside graph must supply to the offline reader's internal component. That
 * component declares this interface as a dependency, so each method below becomes one of its
 * bindings.
 */
package com.fenvevo.merchant.reader.offline.di.dagger

import com.fenvevo.merchant.reader.offline.OfflinePreferencesManager
import com.fenvevo.merchant.reader.offline.limits.domain.contracts.OfflineLimitsDataSource
import com.fenvevo.merchant.reader.offline.network.api.healthcheck.OfflineHealthCheckRepository
import com.fenvevo.merchant.reader.offline.network.api.limits.OfflineSecurityPatchRepository
import com.fenvevo.merchant.reader.offline.network.api.upload.OfflineTransactionsUploadApi
import com.fenvevo.merchant.reader.offline.session.domain.contracts.OfflineSessionRepository
import com.fenvevo.merchant.reader.offline.storage.OfflineStorageManager
import com.fenvevo.merchant.reader.offline.storage.SumUpAppDatabase
import com.fenvevo.merchant.reader.offline.usecase.OnlinePaymentEligibilityUseCase

public interface ReaderOfflineModuleComponent {
    /**
     * Every method takes no arguments, as Dagger requires for provision methods of a component
     * dependency.
     */
    public fun provideOfflineLimitsDataSource(): OfflineLimitsDataSource

    public fun provideOfflineStorageManager(): OfflineStorageManager

    public fun provideOfflineSessionRepository(): OfflineSessionRepository

    public fun provideOfflineHealthCheckRepository(): OfflineHealthCheckRepository

    public fun provideOfflineTransactionsUploadApi(): OfflineTransactionsUploadApi

    public fun provideOnlinePaymentEligibilityUseCase(): OnlinePaymentEligibilityUseCase

    public fun provideOfflineSecurityPatchRepository(): OfflineSecurityPatchRepository

    public fun provideOfflinePreferencesManager(): OfflinePreferencesManager

    /**
     * This binding is nullable, so any injection site in the internal graph must declare the type
     * nullable to receive it.
     */
    public fun provideSumUpAppDatabase(): SumUpAppDatabase?
}
