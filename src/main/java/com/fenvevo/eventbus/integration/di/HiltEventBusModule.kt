/*
 * Provides a single app-wide EventBus to Hilt's singleton component, so every injection point
 * shares the same bus.
 */
package com.fenvevo.eventbus.integration.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import org.greenrobot.eventbus.EventBus

@Module
@InstallIn(SingletonComponent::class)
interface HiltEventBusModule {

    companion object {

        @Provides
        @Singleton
        fun provideEventBus(): EventBus {
            // Subscriber exceptions are rethrown rather than swallowed, and events nobody receives
            // are dropped without logging or a NoSubscriberEvent.
            return EventBus.builder()
                .logNoSubscriberMessages(false)
                .sendNoSubscriberEvent(false)
                .throwSubscriberException(true)
                .build()
        }
    }
}
