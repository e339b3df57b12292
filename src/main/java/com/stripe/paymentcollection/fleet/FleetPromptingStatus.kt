package com.stripe.paymentcollection.fleet

import com.stripe.hardware.emv.FleetPrompt
import com.stripe.hardware.emv.FleetPromptType

/** Represents the current state of the fleet prompting process. */
sealed class FleetPromptingStatus {
    /** No fleet prompting is required. */
    data object NotRequired : FleetPromptingStatus()

    /** Prompts are pending, waiting for the user to respond. */
    data class Pending(val prompts: List<FleetPrompt>) : FleetPromptingStatus()

    /** All prompts resolved, with the user's responses. */
    data class Completed(val responses: Map<FleetPromptType, String>) : FleetPromptingStatus()
}
