/*
 * Builds the app-wide Retrofit instance from the injected OkHttpClient and the API gateway URL
 * that EnvironmentHandler reports.
 */
package com.fenvevo.base.network.di

import com.fenvevo.base.common.environment.EnvironmentHandler

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
interface HiltBaseRetrofitModule {
    companion object {
        @Provides
        @Singleton
        fun provideBaseRetrofit(okHttpClient: OkHttpClient, environmentHandler: EnvironmentHandler): Retrofit {
            // baseUrl rejects a URL that cannot be parsed or whose path does not end in a slash,
            // so a bad gateway value fails at first injection.
            return Retrofit.Builder()
                .baseUrl(environmentHandler.getApiGatewayUrl())
                .client(okHttpClient)
                .build()
        }
    }
}
