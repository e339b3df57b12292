/*
 * Supplies the SDK's login toggles: auth login is switched off, and immediate login depends on
 * credentials held by the affiliate provider or the identity preferences.
 */
package com.fenvevo.reader.sdk.contracts.identity.login

import com.fenvevo.affiliate.AffiliateDetailsProvider
import com.fenvevo.identity.login.IdentityAuthLoginToggleContract
import com.fenvevo.identity.login.preferences.IdentityPreferencesManager

import javax.inject.Inject

class SdkIdentityAuthLoginToggleContract @Inject constructor(
    private val affiliateDetailsProvider: AffiliateDetailsProvider,
    private val identityPreferencesManager: IdentityPreferencesManager,
) : IdentityAuthLoginToggleContract {

    override fun isAuthLoginEnabled(): Boolean = false

    /**
     * && binds tighter than ||, so an access token alone is enough; without one, both the email
     * address and the hashed password must be non-null.
     */
    override fun canLogInImmediately(): Boolean = affiliateDetailsProvider.getAccessToken() != null ||
            identityPreferencesManager.getEmailAddress() != null &&
            identityPreferencesManager.hashedPassword != null
}
