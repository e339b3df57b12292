/*
 * Reports the new SSO registration as enabled only from RegisterRemoteConfig's answer for
 * register_new_sso_enabled; no other condition applies.
 */
package com.fenvevo.merchant.reader.identitylib.authlogin

import com.fenvevo.merchant.reader.identitylib.models.RegisterRemoteConfig
import javax.inject.Inject

class RegisterSsoFeatureFlag @Inject constructor(
    private val registerRemoteConfig: RegisterRemoteConfig,
) {

    fun isEnabled(): Boolean {
        return registerRemoteConfig.isEnabled("register_new_sso_enabled")
    }
}
