/*
 * Builds one OrderModel for the app-wide Hilt singleton component, passing in the event bus
 * wrapper, user details provider and resource provider it depends on.
 */
package com.fenvevo.checkout.core.di

import com.fenvevo.base.common.util.ResourceProvider
import com.fenvevo.checkout.core.OrderModel
import com.fenvevo.core.tmp.bridge.user.UserDetailsProvider
import com.fenvevo.eventbus.integration.EventBusWrapper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface HiltCheckoutCoreModule {

    companion object {
        @Provides
        @Singleton
        fun provideOrderModel(
            eventBusWrapper: EventBusWrapper,
            userDetailsProvider: UserDetailsProvider,
            resourceProvider: ResourceProvider
        ): OrderModel {
            return OrderModel(
                eventBusWrapper = eventBusWrapper,
                userDetailsProvider = userDetailsProvider,
                resourceProvider = resourceProvider
            )
        }
    }
}
