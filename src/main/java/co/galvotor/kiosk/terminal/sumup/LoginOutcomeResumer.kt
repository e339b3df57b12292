package co.galvotor.kiosk.terminal.sumup

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** Resumes a waiting login with whether it succeeded, unless it was already cancelled. */
internal class LoginOutcomeResumer(
    private val continuation: CancellableContinuation<Boolean>,
) : (LoginOutcome) -> Unit {
    override fun invoke(outcome: LoginOutcome) {
        // Resuming an already cancelled or resumed continuation would throw, so this skips it.
        if (continuation.isActive) {
            continuation.resume(outcome == LoginOutcome.SUCCEEDED)
        }
    }
}
