package com.fenvevo.base.analytics.di.dagger

import okhttp3.OkHttpClient

/**
 * Network component to be provided from base level
 */
interface BaseNetworkComponent {
    /**
     * Shared client so feature modules reuse the base network stack.
     */
    fun okHttpClient(): OkHttpClient
}
