/*
 * Sets up Tap to Pay on Stripe each time the screen resumes. It stores "stripe" as the provider
 * and TAP_ON_MOBILE as the payment method, then initialises the injected Terminal with this
 * activity. Because this runs on every resume, returning from a settings screen runs
 * initialisation again. displaySettings opens the Stripe settings on an embedded terminal and the
 * system settings otherwise.
 */
package co.galvotor.kiosk.activity.login

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import co.galvotor.kiosk.databinding.ActivityTapToPayLoginBinding
import co.galvotor.kiosk.terminal.PaymentMethod
import co.galvotor.kiosk.terminal.Terminal
import co.galvotor.kiosk.terminal.TerminalSettings
import co.galvotor.kiosk.terminal.stripe.StripeTerminal
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TapToPayLoginActivity : Hilt_TapToPayLoginActivity() {

    companion object {
        /**
         * KClass.simpleName is nullable, so TAG is a String?, which Log.d accepts.
         */
        private val TAG: String? = TapToPayLoginActivity::class.simpleName
    }

    @Inject
    lateinit var terminal: Terminal

    @Inject
    lateinit var terminalSettings: TerminalSettings

    private lateinit var binding: ActivityTapToPayLoginBinding
    private lateinit var viewModel: LoginViewModel

    /**
     * The optional view argument lets this be called with or without a clicked view.
     */
    fun displaySettings(view: View? = null) {
        when {
            StripeTerminal.isEmbeddedTerminal() -> {
                StripeTerminal.openSettings(this)
            }
            else -> {
                startActivity(Intent(Settings.ACTION_SETTINGS))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTapToPayLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // ViewModelProvider scopes the LoginViewModel to this activity, so it survives
        // configuration changes.
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume")
        // Both settings are written one after another in the same coroutine before terminal.init
        // is called.
        lifecycleScope.launch {
            terminalSettings.setTerminalProvider("stripe")
            terminalSettings.setSelectedPaymentMethod(PaymentMethod.TAP_ON_MOBILE)
            terminal.init(this@TapToPayLoginActivity)
        }
    }
}
