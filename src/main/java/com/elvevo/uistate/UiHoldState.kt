package com.elvevo.uistate

import com.elvevo.transaction.TransactionContext
import com.elvevo.transaction.TransactionStep
import com.elvevo.uidata.TransactionUiData

class UiHoldState : TransactionStep {

    // Used when no hold time was set
    private var defaultHoldTime: Long = 0

    // Multiplier applied to the hold time to get the delay
    private val holdMultiplier: Int = 100

    override fun handle(context: TransactionContext) {

        // Determine hold time
        (context.input() as TransactionUiData).let {
            // With no hold request or hold time, the hold time is 0.
            val holdTime = it.holdRequest?.holdTime?.toLong() ?: defaultHoldTime
            // Example: a hold time of 5 gives a delay of 500.
            val delay = holdTime * holdMultiplier
            val holdEnabled = context.state().holdEnabled

            // A zero delay, or hold turned off in the state, proceeds at once without sending the
            // response request.
            if (context.state().holdEnabled && delay > defaultHoldTime) {
                context.schedule(delay) {
                    (context.input() as TransactionUiData).responseRequest?.apply { context.sendUiRequest(this) }
                    context.proceed()
                }
            } else {
                context.proceed()
            }
        }

    }

}
