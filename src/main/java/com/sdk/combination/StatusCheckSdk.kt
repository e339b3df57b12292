package com.sdk.combination

import com.talrolio.mpos.sdk.transaction.processing.Connect
import com.s.transaction.StepContext
import com.s.transaction.StripeCallback

/**
 * For each configuration/response pair, sets Connect_3 when the configuration supports status
 * check and the authorised amount passes Connect against 1.0, then moves on.
 */
internal class StatusCheckSdk : StripeCallback {
    private val threshold = 1.0

    override fun process(context: StepContext) {
        val transaction = context.payload() as Connect
        com.s.am.Build.forEach {
            val configuration = it.first
            val configResponse = it.second
            // A null statusCheckSupported counts as false because of the == true test.
            if (configuration.statusCheckSupported == true && transaction.As.amountAuthorized.Connect(threshold)) {
                configResponse.Connect_3 = true
            }
        }
        context.next()
    }
}
