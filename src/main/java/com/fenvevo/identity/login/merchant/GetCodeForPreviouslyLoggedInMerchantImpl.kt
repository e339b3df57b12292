/*
 * Implements the merchant API's getter by delegating to the identity preferences manager, so the
 * stored previous-merchant code comes from that storage.
 */
package com.fenvevo.identity.login.merchant

import com.fenvevo.identity.login.preferences.IdentityPreferencesManager
import com.fenvevo.merchant.api.GetCodeForPreviouslyLoggedInMerchant
import javax.inject.Inject

internal class GetCodeForPreviouslyLoggedInMerchantImpl @Inject constructor(
    private val identityPreferencesManager: IdentityPreferencesManager,
) : GetCodeForPreviouslyLoggedInMerchant {
    /**
     * The result is passed through unchanged, including null.
     */
    override suspend fun invoke(): String? {
        return identityPreferencesManager.getPreviouslyLoggedInMerchantAsync()
    }
}
