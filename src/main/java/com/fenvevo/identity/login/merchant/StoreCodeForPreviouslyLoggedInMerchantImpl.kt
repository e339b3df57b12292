/*
 * Implements the merchant API's setter by handing the code to the identity preferences manager,
 * which writes it to the identity storage.
 */
package com.fenvevo.identity.login.merchant

import com.fenvevo.identity.login.preferences.IdentityPreferencesManager
import com.fenvevo.merchant.api.StoreCodeForPreviouslyLoggedInMerchant
import javax.inject.Inject

internal class StoreCodeForPreviouslyLoggedInMerchantImpl @Inject constructor(
    private val identityPreferencesManager: IdentityPreferencesManager,
) : StoreCodeForPreviouslyLoggedInMerchant {
    /**
     * A null code is forwarded as is; what storing null means is decided by the manager.
     */
    override suspend fun invoke(merchantCode: String?) {
        identityPreferencesManager.setPreviouslyLoggedInMerchantAsync(merchantCode)
    }
}
