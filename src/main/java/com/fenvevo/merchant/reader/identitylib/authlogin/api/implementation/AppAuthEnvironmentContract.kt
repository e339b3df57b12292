/*
 * Supplies the auth library with an AuthEnvironment whose base URL comes from
 * EnvironmentHandler.getAuthUrl(). A new object is built on every read of the property.
 */
package com.fenvevo.merchant.reader.identitylib.authlogin.api.implementation

import com.fenvevo.base.common.environment.EnvironmentHandler
import g2.AuthEnvironmentProvider
import h2.AuthEnvironment
import javax.inject.Inject

class AppAuthEnvironmentContract @Inject constructor(
    val environmentHandler: EnvironmentHandler,
) : AuthEnvironmentProvider {
    override val authEnvironment: AuthEnvironment
        get() = AuthEnvironment(
            baseUrl = environmentHandler.getAuthUrl()
        )
}
