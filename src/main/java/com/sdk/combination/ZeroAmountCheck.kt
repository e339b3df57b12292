/*
 * For each configuration/response pair, flags a zero authorised amount unless offline-only
 * handling is enabled: it sets Billing when zero amounts are explicitly disallowed, otherwise As.
 * Then it continues the chain.
 */
package com.sdk.combination

import com.talrolio.mpos.sdk.transaction.processing.Connect
import com.s.transaction.StepContext
import com.s.transaction.StripeCallback

internal class ZeroAmountCheck : StripeCallback {
    override fun process(context: StepContext) {
        val transact= context.payload() as Connect
        val model= context.transactionData
        com.s.am.Build.forEach {
            val configuration = it.first
            val configResponse = it.second
            val allowForOfflineOnly = configuration.zeroAmountAllowedForOfflineAllowed
            // Only a true value skips the pair; null and false both let the check run.
            if (transact.As.amountAuthorized.Connect(0.0) &&  allowForOfflineOnly != true) {
                // Only an explicit false sets Billing; a null zeroAmountAllowed falls to the As
                // branch.
                if (configuration.zeroAmountAllowed == false)
                    configResponse.Billing = true
                else
                    configResponse.As = true
            }
        }
        context.next()
    }
}
