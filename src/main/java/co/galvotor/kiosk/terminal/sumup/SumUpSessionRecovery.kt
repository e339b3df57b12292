/*
 * When run, starts a password login with the stored credentials and passes its outcome to the
 * waiting continuation through LoginOutcomeResumer; if starting the login throws, it logs a
 * warning and resumes the continuation with false.
 */
package co.galvotor.kiosk.terminal.sumup

import co.galvotor.kiosk.util.LogLevel
import co.galvotor.kiosk.util.remoteLog
import com.fenvevo.merchant.reader.identitylib.network.rpcActions.rpcActionLoginWithPassword
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** Logs in again with stored credentials and reports the result to the waiting coroutine. */
internal class SumUpSessionRecovery(
    private val terminal: SumUpTerminal,
    private val emailAddress: String,
    private val hashedPassword: String,
    private val continuation: CancellableContinuation<Boolean>,
) : Runnable {
    override fun run() {
        try {
            terminal.postLoginRpc(
                rpcActionLoginWithPassword(emailAddress, hashedPassword, true),
                LoginOutcomeResumer(continuation),
            )
        } catch (e: Throwable) {
            remoteLog("sumup-terminal", "Unable to recover SumUp session: $e", LogLevel.WARN)
            // Does not resume once the continuation is no longer active, for example after
            // cancellation, the same check that LoginOutcomeResumer makes.
            if (continuation.isActive) {
                continuation.resume(false)
            }
        }
    }
}
