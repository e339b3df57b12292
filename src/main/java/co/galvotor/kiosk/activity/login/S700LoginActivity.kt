/*
 * Runs a login screen. onCreate inflates the layout and obtains the activity-scoped
 * LoginViewModel. Every onResume sets the terminal provider to "stripe" and the payment method to
 * handoff, then initialises the injected terminal. displaySettings opens the Stripe embedded
 * terminal's settings when running on one, otherwise the system settings, and onLoggedIn moves on
 * to LoadingActivity.
 */
package co.galvotor.kiosk.activity.login

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import co.galvotor.kiosk.activity.loading.LoadingActivity
import co.galvotor.kiosk.databinding.ActivityS700LoginBinding
import co.galvotor.kiosk.terminal.PaymentMethod
import co.galvotor.kiosk.terminal.Terminal
import co.galvotor.kiosk.terminal.TerminalSettings
import co.galvotor.kiosk.terminal.stripe.StripeTerminal
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class S700LoginActivity : Hilt_S700LoginActivity(), LoginFlowHost {

    companion object {
        private val TAG = S700LoginActivity::class.simpleName
    }

    @Inject
    lateinit var terminal: Terminal

    @Inject
    lateinit var terminalSettings: TerminalSettings

    private lateinit var binding: ActivityS700LoginBinding
    private lateinit var viewModel: LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityS700LoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Scoped to this activity, so a fragment that requests it with requireActivity() receives
        // this same instance.
        viewModel = ViewModelProvider(this)[LoginViewModel::class.java]
    }

    fun displaySettings(@Suppress("UNUSED_PARAMETER") view: View? = null) {
        if (StripeTerminal.isEmbeddedTerminal()) {
            StripeTerminal.openSettings(this)
        } else {
            startActivity(Intent(android.provider.Settings.ACTION_SETTINGS))
        }
    }

    override fun onLoggedIn() {
        startActivity(Intent(this, LoadingActivity::class.java))
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume")
        // Runs on every resume, not only the first, and is cancelled with the activity's
        // lifecycle; both settings are written before terminal.init is called.
        lifecycleScope.launch {
            terminalSettings.setTerminalProvider("stripe")
            terminalSettings.setSelectedPaymentMethod(PaymentMethod.HANDOFF)
            terminal.init(this@S700LoginActivity)
        }
    }
}
