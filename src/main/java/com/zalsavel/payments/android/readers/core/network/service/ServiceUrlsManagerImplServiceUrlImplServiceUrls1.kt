package com.zalsavel.payments.android.readers.core.network.service

import com.zalsavel.android.core.data.result.Success
import urls.BaseUrl
import java.io.IOException
import kotlin.jvm.internal.Lambda

/**
 * Resolves the base url of the service, failing with an [IOException] when none is known.
 */
internal class ServiceUrlsManagerImplServiceUrlImplServiceUrls1(
    private val serviceUrl: ServiceUrlsManagerImpl.ServiceUrlImpl
) : Lambda<BaseUrl>(0), Function0<BaseUrl> {
    /**
     * Looked up on each call, so a url known later is picked up; a non-Success result surfaces as
     * an IOException, which network callers handle as I/O failure.
     */
    operator override fun invoke(): BaseUrl {
        return when (val result2 = serviceUrl.urls.urlFor(serviceUrl.service.key)) {
            is Success -> result2.value
            else -> throw IOException("No url for service ${serviceUrl.service.key}")
        }
    }
}
