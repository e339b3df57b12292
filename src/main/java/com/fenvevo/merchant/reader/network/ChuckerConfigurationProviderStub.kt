/*
 * Reports a null interceptor on every read, so no Chucker inspection interceptor is supplied.
 */
package com.fenvevo.merchant.reader.network

import com.fenvevo.base.network.ChuckerConfigurationProvider
import javax.inject.Inject
import okhttp3.Interceptor

internal class ChuckerConfigurationProviderStub @Inject constructor() :
    ChuckerConfigurationProvider {
    override val chuckerInterceptor: Interceptor?
        get() = null
}
