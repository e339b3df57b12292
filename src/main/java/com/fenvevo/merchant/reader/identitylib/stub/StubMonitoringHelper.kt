/*
 * A MonitoringHelper whose three methods take auth, discovery-config and token-refresh outcomes
 * and record nothing, whatever the arguments.
 */
package com.fenvevo.merchant.reader.identitylib.stub

import com.fenvevo.identity.auth.helper.MonitoringHelper
import javax.inject.Inject

internal class StubMonitoringHelper @Inject constructor() : MonitoringHelper {
    override fun logFailedAuth(errorDomain: Throwable?) {
        // no -op
    }

    override fun logFailedGetDiscoveryConfig(errorDomain: Throwable?) {
        // no -op
    }

    override fun logTokenRefreshResult(
        isSuccess: Boolean,
        errorDomain: Throwable?
    ) {
        // no -op
    }
}
