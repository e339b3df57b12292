/*
 * Supplies the user agent for outgoing requests, built from application information that is read
 * from the provider through property delegation.
 */
package com.stripe.stripeterminal.internal.common.dagger

import com.stripe.proto.model.rest.UserAgent
import com.stripe.terminal.appinfo.ApplicationInformation
import com.stripe.terminal.appinfo.ApplicationInformationProvider
import com.stripe.jvmcore.environment.UserAgentProvider

class DefaultUserAgentProvider(
    applicationInformationProvider: ApplicationInformationProvider
) : UserAgentProvider {

    private val appInfo: ApplicationInformation by applicationInformationProvider

    /**
     * The user agent is built once, on the first get, and then cached, so later changes in
     * application information are not reflected in it.
     */
    private val userAgent by lazy {
        UserAgent(
            client_type = appInfo.clientType,
            client_version = appInfo.clientVersion,
            device_uuid = appInfo.deviceUuid.value
        )
    }

    override fun get(): UserAgent = userAgent
}
