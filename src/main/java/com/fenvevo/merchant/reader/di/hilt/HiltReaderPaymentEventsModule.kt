/*
 * Hilt module that provides two PaymentEventsListener bindings, one per processor. The two
 * bindings are told apart only by qualifier, so injection sites must annotate with OnlinePayment
 * or OfflinePayment.
 */
package com.fenvevo.merchant.reader.di.hilt

import com.fenvevo.merchant.reader.controllers.OfflinePaymentEventsProcessor
import com.fenvevo.merchant.reader.controllers.OnlinePaymentEventsProcessor
import com.fenvevo.merchant.reader.controllers.PaymentEventsListener
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface HiltReaderPaymentEventsModule {
    /**
     * Without the qualifier, two bindings of the same type would clash.
     */
    @Binds
    @HiltReaderPaymentEventAnnotations.OnlinePayment
    fun bindOnlinePayments(
        onlinePayments: OnlinePaymentEventsProcessor
    ): PaymentEventsListener

    @Binds
    @HiltReaderPaymentEventAnnotations.OfflinePayment
    fun bindOfflinePayments(
        offlinePayments: OfflinePaymentEventsProcessor
    ): PaymentEventsListener
}
