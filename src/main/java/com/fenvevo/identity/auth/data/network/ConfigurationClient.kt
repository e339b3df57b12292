/*
 * Turns the callback-based AppAuth discovery fetch into a suspend call that yields the issuer's
 * service configuration. fetchConfiguration parses the given URL and starts
 * AuthorizationServiceConfiguration.fetchFromIssuer. It then suspends until the callback resumes
 * the coroutine with a configuration or an exception. The class and the method are open, so they
 * can be overridden.
 */
package com.fenvevo.identity.auth.data.network

import android.net.Uri

import com.fenvevo.identity.auth.helper.AuthErrorHelper
import com.fenvevo.identity.auth.helper.MonitoringHelper

import javax.inject.Inject

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationServiceConfiguration

internal open class ConfigurationClient @Inject constructor(
    private val monitoringHelper: MonitoringHelper,
    private val authErrorHelper: AuthErrorHelper
) {

    internal open suspend fun fetchConfiguration(
        authServiceUrl: String
    ): AuthorizationServiceConfiguration = suspendCoroutine { continuation: Continuation<AuthorizationServiceConfiguration> ->
        AuthorizationServiceConfiguration.fetchFromIssuer(
            Uri.parse(authServiceUrl),
            object : AuthorizationServiceConfiguration.RetrieveConfigurationCallback {
                override fun onFetchConfigurationCompleted(
                    serviceConfiguration: AuthorizationServiceConfiguration?,
                    ex: AuthorizationException?
                ) {
                    // A non-null configuration takes precedence over any exception, and a non-null
                    // exception is rethrown from fetchConfiguration to its caller.
                    when {
                        serviceConfiguration != null -> continuation.resume(serviceConfiguration)
                        ex != null -> continuation.resumeWithException(ex)
                    }
                }
            }
        )
    }

}
