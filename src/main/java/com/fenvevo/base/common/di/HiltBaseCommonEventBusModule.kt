/*
 * Hilt module that provides one EventBus for the singleton component. It builds the bus from an
 * e_2 builder whose a, b and c fields are set before the EventBus constructor receives it.
 */
package com.fenvevo.base.common.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import g3.e_2

import javax.inject.Singleton

import org.greenrobot.eventbus.EventBus

@Module
@InstallIn(SingletonComponent::class)
interface HiltBaseCommonEventBusModule {

    companion object {
        @Provides
        @Singleton
        fun provideEventBus(): EventBus {
            val builder = e_2()
            builder.a = false
            builder.b = false
            builder.c = true
            return EventBus(builder)
        }
    }
}
