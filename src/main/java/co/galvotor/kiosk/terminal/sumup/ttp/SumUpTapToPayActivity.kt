/*
 * Relays a payment or readiness-check request to the separate Tap to Pay app and hands a result
 * intent back to its caller, always with RESULT_OK and the outcome in the code and message extras.
 * start picks the mode from EXTRA_MODE and launches the matching action, and onActivityResult
 * routes the reply by request code. A payment that returns without a code triggers a second
 * last-result request to reconcile it. A failed check is reported to the injected terminal and
 * shown in a dialog that offers retry or logout instead of finishing.
 */
package co.galvotor.kiosk.terminal.sumup.ttp

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle

import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope

import co.galvotor.kiosk.R
import co.galvotor.kiosk.service.account.AccountService
import co.galvotor.kiosk.util.LogLevel
import co.galvotor.kiosk.util.remoteLog

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

@AndroidEntryPoint
class SumUpTapToPayActivity : Hilt_SumUpTapToPayActivity() {

    @Inject
    lateinit var accountService: AccountService

    @Inject
    lateinit var terminal: SumUpTapToPayTerminal

    // Back presses are ignored while the Tap to Pay app handles the request
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this) {
            // Intentionally blocked
        }
        // Launches only on first creation: after recreation the request is already out and its
        // reply arrives through onActivityResult, so launching again would send a duplicate.
        if (savedInstanceState == null) {
            start()
        }
    }

    private fun start() {
        val accessToken = intent.getStringExtra(SumUpTapToPayContract.EXTRA_ACCESS_TOKEN)
        // A missing or blank token ends both modes at once with CODE_AUTH_EXPIRED, before anything
        // is launched.
        if (accessToken.isNullOrBlank()) {
            deliver(result(SumUpTapToPayContract.CODE_AUTH_EXPIRED, "No SumUp access token"))
            return
        }
        // Any mode other than MODE_CHECK, including an absent extra, takes the pay path.
        val check = intent.getStringExtra(EXTRA_MODE) == MODE_CHECK
        val launched = if (check) {
            launch(SumUpTapToPayContract.ACTION_CHECK, REQUEST_CHECK)
        } else {
            launch(SumUpTapToPayContract.ACTION_PAY, REQUEST_PAY)
        }
        // launch returns false only when no activity handles the action. In check mode the
        // activity stays open behind the dialog; in pay mode it finishes with CODE_NOT_ELIGIBLE.
        if (!launched) {
            remoteLog(TAG, "Tap to Pay app not installed", LogLevel.WARN)
            val message = getString(R.string.sumup_tap_to_pay_not_installed)
            if (check) {
                terminal.onCheckResult(false)
                showCheckFailed(message)
            } else {
                deliver(result(SumUpTapToPayContract.CODE_NOT_ELIGIBLE, message))
            }
        }
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A reply counts as a contract result only if it carries EXTRA_CODE. resultCode is not
        // read for these three requests, so a cancelled launch with no extras is treated the same
        // as a missing result.
        val contractResult = data?.takeIf { it.hasExtra(SumUpTapToPayContract.EXTRA_CODE) }
        when (requestCode) {
            REQUEST_CHECK -> {
                // Only CODE_READY counts as ready; a null reply or any other code is not ready. So
                // ready implies contractResult is non-null for the deliver below.
                val ready = contractResult?.getStringExtra(SumUpTapToPayContract.EXTRA_CODE) == SumUpTapToPayContract.CODE_READY
                terminal.onCheckResult(ready)
                if (ready) {
                    deliver(contractResult!!)
                } else {
                    val message = contractResult?.getStringExtra(SumUpTapToPayContract.EXTRA_MESSAGE)
                        ?: getString(R.string.sumup_tap_to_pay_check_failed)
                    remoteLog(
                        TAG,
                        "Tap to Pay check failed: ${contractResult?.getStringExtra(SumUpTapToPayContract.EXTRA_CODE)} $message",
                        LogLevel.WARN,
                    )
                    showCheckFailed(message)
                }
            }
            REQUEST_PAY -> {
                // Without a code the payment outcome is unknown, so the app is asked for its last
                // recorded result instead of assuming a failure.
                if (contractResult != null) {
                    deliver(contractResult)
                } else {
                    reconcile()
                }
            }
            REQUEST_LAST_RESULT -> {
                // If the last-result reply also lacks a code, the caller receives CODE_UNKNOWN.
                deliver(
                    contractResult ?: result(
                        SumUpTapToPayContract.CODE_UNKNOWN,
                        "No result recorded by the Tap to Pay app",
                    )
                )
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun reconcile() {
        remoteLog(TAG, "No payment result from Tap to Pay app, reconciling", LogLevel.WARN)
        if (!launch(SumUpTapToPayContract.ACTION_LAST_RESULT, REQUEST_LAST_RESULT)) {
            deliver(result(SumUpTapToPayContract.CODE_UNKNOWN, "Tap to Pay app unavailable for reconciliation"))
        }
    }

    private fun launch(action: String, requestCode: Int): Boolean {
        // Copies every extra of the incoming intent, such as the token and amount, into the
        // outgoing request and adds the contract version. setPackage restricts resolution to the
        // Tap to Pay app.
        val intent = Intent(action)
            .setPackage(SumUpTapToPayContract.PACKAGE)
            .putExtras(getIntent())
            .putExtra(SumUpTapToPayContract.EXTRA_CONTRACT_VERSION, SumUpTapToPayContract.CONTRACT_VERSION)
        return try {
            startActivityForResult(intent, requestCode)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    private fun deliver(data: Intent) {
        // Failures are also returned as RESULT_OK, so callers must read EXTRA_CODE rather than the
        // result code.
        setResult(RESULT_OK, data)
        finish()
    }

    private fun result(code: String, message: String): Intent =
        Intent()
            .putExtra(SumUpTapToPayContract.EXTRA_CODE, code)
            .putExtra(SumUpTapToPayContract.EXTRA_MESSAGE, message)

    /**
     * The dialog cannot be dismissed, so the user must pick a button. Retry runs start again from
     * the original intent. Logout finishes only after the suspend logout returns and sets no
     * result, so the caller gets RESULT_CANCELED.
     */
    private fun showCheckFailed(message: String) {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.sumup_tap_to_pay_check_failed_title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.sumup_tap_to_pay_retry) { _, _ -> start() }
            .setNegativeButton(R.string.logout) { _, _ ->
                lifecycleScope.launch {
                    accountService.logout()
                    finish()
                }
            }
            .show()
    }

    companion object {
        private val TAG = tagOf<SumUpTapToPayActivity>()

        /**
         * These three codes must stay distinct, because onActivityResult tells the requests apart
         * by them.
         */
        private const val REQUEST_PAY = 1
        private const val REQUEST_LAST_RESULT = 2
        private const val REQUEST_CHECK = 3

        // Intent-extra mode discriminator, not part of the app-to-app contract
        const val EXTRA_MODE = "mode"
        const val MODE_CHECK = "check"
        const val MODE_PAY = "pay"
    }
}
