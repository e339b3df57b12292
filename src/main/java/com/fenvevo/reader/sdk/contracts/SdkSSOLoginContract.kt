/*
 * Gives fixed SSO login answers: transparent auth is on, there is no close button, the call is
 * marked as an API call, and an affiliate response is sent.
 */
package com.fenvevo.reader.sdk.contracts

import com.fenvevo.contract.contracts.SSOLoginContract
import javax.inject.Inject

class SdkSSOLoginContract @Inject constructor() : SSOLoginContract {
    override val isTransparentAuthEnabled = true
    override fun shouldShowCloseButton(): Boolean = false
    override val isCallFromSumUpApi = true
    override fun shouldSendAffiliateResponse(): Boolean = true
}
