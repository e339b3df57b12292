/*
 * Supplies one app-wide Moshi instance for Hilt injection.
 */
package com.fenvevo.base.network.di

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface HiltBaseMoshiModule {
    companion object {
        @Provides
        @Singleton
        fun provideBaseMoshi(): Moshi {
            // addLast places the reflection-based Kotlin adapter after built-in and registered
            // adapters, so it handles only types that no earlier adapter claims.
            return Moshi.Builder()
                .addLast(KotlinJsonAdapterFactory())
                .build()
        }
    }
}
