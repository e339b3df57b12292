/*
 * Casts the input to StepContext, processes its input, then forwards that object to the next
 * handler.
 */
package com.sdk.flow

import com.sdk.chain.Step
import com.sdk.chain.StepHandler

class ProcessInputStep: Step {

    override fun execute(handler: StepHandler, o1: Any?) {
        val step =
            o1 as StepContext

        val input = step.inputData
        step.processInput()

        handler.next(o1)
    }

}
