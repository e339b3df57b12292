/*
 * Gives fixed affiliate-call cancellation answers for the SDK: a low API level never cancels the
 * call, and a missing login always does.
 */
package com.fenvevo.reader.sdk.contracts.base.common

import com.fenvevo.affiliate.AffiliateContract

import javax.inject.Inject

class SdkAffiliateContract @Inject constructor() : AffiliateContract {
    override fun shouldCancelAffiliateCallBecauseAPILevelTooLow(): Boolean = false
    override fun shouldCancelAffiliateCallBecauseNotLoggedIn(): Boolean = true
}
