/*
 * Hosts reader discovery for one location. It builds a DiscoveryViewModel through a small factory
 * and, when the reset flag is set, clears the saved terminal and connection mode. It then reads
 * terminal preferences once and either starts PreloadingActivity or places a connection-method or
 * discovery-results fragment in the container. Cancelling stops discovery, then logs out if no
 * reader is connected or otherwise finishes. Finishing also detaches any listener set on the
 * shared DelegatingReaderListener.
 */
package co.galvotor.kiosk.terminal.stripe.activity.discovery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import co.galvotor.kiosk.R
import co.galvotor.kiosk.activity.loading.PreloadingActivity
import co.galvotor.kiosk.databinding.StripeActivityDiscoveryBinding
import co.galvotor.kiosk.service.account.AccountService
import co.galvotor.kiosk.service.network.ConnectivityMonitor
import co.galvotor.kiosk.terminal.PaymentMethod
import co.galvotor.kiosk.terminal.TerminalSettings
import co.galvotor.kiosk.terminal.stripe.service.DelegatingReaderListener
import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.external.models.ConnectionStatus
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DiscoveryActivity : Hilt_DiscoveryActivity() {
    /**
     * The factory creates a DiscoveryViewModel whatever class is requested, passing in the
     * activity context, location ID and injected services.
     */
    class DiscoveryViewModelFactory(private val context: Context, private val locationId: String, private val terminalSettings: TerminalSettings, private val connectivityMonitor: ConnectivityMonitor) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return DiscoveryViewModel(context, locationId, terminalSettings, connectivityMonitor) as T
        }
    }

    @Inject
    lateinit var accountService: AccountService

    @Inject
    lateinit var terminalSettings: TerminalSettings

    @Inject
    lateinit var connectivityMonitor: ConnectivityMonitor

    private lateinit var binding: StripeActivityDiscoveryBinding
    private lateinit var locationId: String

    private var viewModel: DiscoveryViewModel? = null

    /**
     * Discovery is stopped first. If the Terminal reports NOT_CONNECTED, the user is logged out
     * instead of leaving this screen. The nullable view parameter lets the up-button path call
     * this with no argument.
     */
    fun onCancelDiscovery(view: View? = null) {
        viewModel?.stopDiscovery()
        if (Terminal.getInstance().connectionStatus == ConnectionStatus.NOT_CONNECTED) {
            lifecycleScope.launch {
                accountService.logout()
            }
        } else {
            finish()
        }
    }

    fun onConnectReader() {
        finish()
    }

    /**
     * Clears the listener on the shared DelegatingReaderListener singleton before the activity
     * closes, so it no longer holds this screen's listener.
     */
    override fun finish() {
        DelegatingReaderListener.INSTANCE.listener = null
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StripeActivityDiscoveryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The location ID extra is required, and a launch without it throws here. RESET defaults
        // to true, so a launch without it clears saved selections and shows the up button.
        locationId = intent.getStringExtra(LOCATION_ID)!!
        val isReset = intent.getBooleanExtra(RESET, true)
        supportActionBar?.setDisplayHomeAsUpEnabled(isReset)

        val viewModelFactory = DiscoveryViewModelFactory(
            this,
            locationId,
            terminalSettings,
            connectivityMonitor,
        )
        viewModel = ViewModelProvider(this, viewModelFactory)[DiscoveryViewModel::class.java]

        lifecycleScope.launch {
            if (isReset) {
                terminalSettings.setSelectedTerminal(null)
                terminalSettings.setSelectedConnectionMode(null)
            }
            // first() takes a single snapshot of the preferences, so later preference changes do
            // not re-run the fragment choice below.
            val terminalPreferences = terminalSettings.terminalPreferencesFlow.first()
            if (terminalPreferences.selectedPaymentMethod == null) {
                startActivity(Intent(this@DiscoveryActivity, PreloadingActivity::class.java))
            } else {
                // A card reader goes to connection-method selection when resetting or when no mode
                // is saved. For example, a card reader with reset false and a saved mode, or any
                // other payment method, goes straight to DiscoveryResultsFragment.
                val fragment =
                    if (terminalPreferences.selectedPaymentMethod == PaymentMethod.CARD_READER && (isReset || terminalPreferences.selectedConnectionMode == null)) {
                        ConnectionMethodSelectionFragment.newInstance()
                    } else {
                        DiscoveryResultsFragment.newInstance()
                    }

                val fragmentTransaction = supportFragmentManager.beginTransaction()
                // replace removes whatever fragment already occupies R.id.container.
                fragmentTransaction.replace(R.id.container, fragment, null)
                fragmentTransaction.commit()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action-bar up arrow goes through the same cancel logic as the cancel button.
        return if (item.itemId == android.R.id.home) {
            onCancelDiscovery()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    companion object {
        private val TAG: String? = DiscoveryActivity::class.simpleName
        /**
         * These keys name the intent extras that onCreate reads.
         */
        const val LOCATION_ID: String = "location_id"
        const val RESET: String = "reset"
    }
}
