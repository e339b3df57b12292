/*
 * Runs the SumUp login in an activity with an empty view. If no result is pending, onResume starts
 * the login through the injected SumUpTerminal. onActivityResult only stores a result that arrives
 * under request code 101, so the next onResume handles it. A success saves SumUp as the provider,
 * with Bluetooth and card reader, and opens the loading screen. Any other outcome clears the
 * terminal settings and finishes.
 */
package co.galvotor.kiosk.activity.login

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import co.galvotor.kiosk.Prefs
import co.galvotor.kiosk.activity.loading.LoadingActivity
import co.galvotor.kiosk.terminal.ConnectionMode
import co.galvotor.kiosk.terminal.PaymentMethod
import co.galvotor.kiosk.terminal.TerminalSettings
import co.galvotor.kiosk.terminal.sumup.SumUpTerminal
import co.galvotor.kiosk.util.remoteLog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SumUpLoginActivity : Hilt_SumUpLoginActivity() {

    @Inject
    lateinit var prefs: Prefs

    @Inject
    lateinit var sumUpTerminal: SumUpTerminal

    @Inject
    lateinit var terminalSettings: TerminalSettings

    companion object {
        internal val TAG = SumUpLoginActivity::class.java.simpleName
        const val PROVIDER = "sumup"
        const val REQUEST_CODE_LOGIN = 101
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A blank View is enough, since the screen only passes on the login result.
        setContentView(View(this))
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // This is null when data is null and -1 when the extra is missing. It is only logged here.
        val sumUpResultCode = data?.getIntExtra("smp-result-code", -1)
        Log.d(TAG, "requestCode: $requestCode, resultCode: $resultCode, sumUpResultCode: $sumUpResultCode")

        if (requestCode == REQUEST_CODE_LOGIN) {
            // With no data there is nothing to store, so the provider is reset to null and the
            // activity closes.
            if (data == null) {
                // no result data: clear the terminal provider and close
                lifecycleScope.launch {
                    terminalSettings.setTerminalProvider(null)
                    finish()
                }
            } else {
                loginResultData = data
                // will be completed in onResume
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }

    }

    /**
     * Holds the pending result between onActivityResult and the next onResume. While it is
     * non-null, onResume handles it instead of starting another login.
     */
    private var loginResultData: Intent? = null
    private fun handleLoginResult() = remoteLog(TAG, "Handling login result").run {
        loginResultData?.let { data ->
            loginResultData = null // consumed
            lifecycleScope.launch {
                val resultCode = data.getIntExtra("smp-result-code", -1)
                val message = data.getStringExtra("smp-message")
                remoteLog(TAG, "login result code: $resultCode, message: $message")
                // Only codes 1 and 11 count as success. Any other code goes to the failure branch,
                // including the -1 used when the extra is absent.
                if ((resultCode == 1) ||
                    (resultCode == 11)
                ) {
                    // All of these settings are written in sequence inside the coroutine, before
                    // the post-login actions and LoadingActivity run.
                    prefs.setAccessToken(null)
                    prefs.setSelectedAuthenticationProvider(PROVIDER)
                    terminalSettings.setTerminalProvider(PROVIDER)
                    terminalSettings.setSelectedConnectionMode(ConnectionMode.BLUETOOTH)
                    terminalSettings.setSelectedPaymentMethod(PaymentMethod.CARD_READER)
                    sumUpTerminal.postLoginActions()
                    startActivity(Intent(this@SumUpLoginActivity, LoadingActivity::class.java))
                } else {
                    terminalSettings.clear()
                    finish()
                }
            }
        }
    }

    override fun onResume() {
        if (loginResultData != null) {
            handleLoginResult()
        } else {
            sumUpTerminal.login(this)
        }
        // super.onResume is called only after the login is started or the result is dispatched.
        super.onResume()
    }
}
