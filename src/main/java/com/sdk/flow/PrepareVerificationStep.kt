/*
 * Casts the input to StepContext, calls prepareVerification() on it, then passes it to the next
 * handler.
 */
package com.sdk.flow

import com.sdk.chain.Step
import com.sdk.chain.StepHandler

class PrepareVerificationStep: Step {

    override fun execute(handler: StepHandler, o1: Any?) {
        val o = o1 as StepContext
        val cardMetaData = o.data().applicationData

        o.prepareVerification()


        handler.next(o)
    }

}
