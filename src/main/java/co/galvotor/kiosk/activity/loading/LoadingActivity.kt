/*
 * Runs a fixed sequence of setup screens one at a time, then opens the fundraising screen and
 * closes itself. Each check is a fragment placed in the content anchor. When a fragment reports
 * completion through the fragment listener callbacks, the activity advances an index and shows the
 * next check. A pending flag holds back an advance while the activity is not started, and onResume
 * replays it. The loading and ready callbacks swap between a progress indicator and the fragment
 * content, and a drawer offers logout and, while lock task mode runs, device settings.
 */
package co.galvotor.kiosk.activity.loading

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.MenuItem
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import co.galvotor.kiosk.R
import co.galvotor.kiosk.activity.FragmentLifecycleListener
import co.galvotor.kiosk.activity.fundraising.FundraisingActivity
import co.galvotor.kiosk.databinding.ActivityLoadingBinding
import co.galvotor.kiosk.service.LockTaskModeService
import co.galvotor.kiosk.service.account.AccountService
import co.galvotor.kiosk.terminal.Terminal
import co.galvotor.kiosk.terminal.stripe.StripeTerminal
import co.galvotor.kiosk.util.remoteLog
import com.google.android.material.navigation.NavigationView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LoadingActivity : Hilt_LoadingActivity(), FragmentLifecycleListener,
    NavigationView.OnNavigationItemSelectedListener {

    companion object {
        private val TAG = LoadingActivity::class.simpleName
    }

    @Inject
    lateinit var terminal: Terminal

    @Inject
    lateinit var accountService: AccountService

    @Inject
    lateinit var lockTaskModeService: LockTaskModeService

    private lateinit var binding: ActivityLoadingBinding
    /**
     * Index of the check to show next; 0 means nothing has been shown yet, which is how onResume
     * knows to start the sequence.
     */
    private var nextCheck = 0
    /**
     * Set when a completion arrives while the activity is below STARTED, so the advance is not
     * lost.
     */
    private var advancePending = false

    /**
     * Shown strictly in this order; each fragment instance is created once per activity and reused
     * by replace.
     */
    private val checks: List<Fragment> = listOf(
        LoadAccountFragment(),
        CheckVerifiedFragment(),
        CheckIntegrationFragment(),
        RegisterDeviceFragment(),
        CheckLockedFragment(),
        RequestBluetoothPermissionsFragment(),
        AuthenticateTerminalFragment(),
        ConnectTerminalFragment(),
        SetupNotificationsFragment(),
    )

    private fun displayNextCheck() {
        // No fragment transaction or activity start happens below STARTED; onResume calls back in
        // once advancePending is set.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            Log.d(TAG, "Not started, deferring next check until resume")
            advancePending = true
            return
        }
        advancePending = false

        // With nine checks, completing the last one leaves nextCheck at 9, so this branch opens
        // fundraising and resets the index.
        if (nextCheck >= checks.size) {
            Log.d(TAG, "Displaying fundraising activity")
            nextCheck = 0
            remoteLog("loading", "Showing fundraising")
            showFundraisingActivity()
        } else {
            Log.d(TAG, "Displaying next check ${checks[nextCheck]::class.simpleName}")
            // Content stays hidden behind the spinner until the new fragment calls
            // onFragmentReady.
            binding.contentAnchor.visibility = GONE
            binding.loadingIndicator.loadingIndicator.visibility = VISIBLE

            val fragment = checks[nextCheck]
            remoteLog("loading", "Next screen: ${fragment::class.java.simpleName}")
            supportFragmentManager.commit {
                replace(R.id.contentAnchor, fragment, null)
            }

            // Incremented only after the commit, so the index always names the check after the one
            // on screen.
            nextCheck++
        }
    }

    private fun showFundraisingActivity() {
        Log.d(TAG, "Show fundraising activity")
        startActivity(Intent(this, FundraisingActivity::class.java))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Redirects and returns before the binding is inflated, so no later setup in this method
        // runs on that path.
        if (!terminal.isInitialised) {
            // The terminal must be initialised before the checks can run
            startActivity(Intent(this, PreloadingActivity::class.java))
            finish()
            return
        }

        binding = ActivityLoadingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        val toggle = ActionBarDrawerToggle(
            this, binding.drawerLayout, binding.toolbar, R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        binding.drawerLayout.addDrawerListener(toggle)
        toggle.syncState()
        binding.navView.setNavigationItemSelectedListener(this)

        // The settings item's visibility is fixed from the lock task state at creation and is not
        // updated later.
        findViewById<NavigationView>(R.id.nav_view)?.apply {
            menu.findItem(R.id.nav_settings).isVisible = lockTaskModeService.isLockTaskModeRunning()
        }
    }

    override fun onResume() {
        Log.d(TAG, "Resuming loading activity")
        // Only the first resume or a deferred advance moves the sequence on, so coming back from
        // settings does not skip a check.
        if (nextCheck == 0 || advancePending) {
            displayNextCheck()
        }
        supportActionBar?.hide()
        super.onResume()
    }

    override fun onFragmentComplete() {
        displayNextCheck()
    }

    override fun onFragmentLoading(message: String?) {
        binding.contentAnchor.visibility = GONE
        binding.loadingIndicator.loadingIndicator.visibility =
            VISIBLE
        // A null message hides the text, leaving only the spinner.
        if (message != null){
            binding.loadingIndicator.loadingIndicatorMessage.text = message
            binding.loadingIndicator.loadingIndicatorMessage.visibility = VISIBLE
        } else {
            binding.loadingIndicator.loadingIndicatorMessage.visibility = GONE
        }
    }

    override fun onFragmentReady() {
        binding.contentAnchor.visibility = VISIBLE
        binding.loadingIndicator.loadingIndicator.visibility =
            GONE
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_logout -> {
                // Logout runs in the activity's lifecycle scope, so it is cancelled if the
                // activity is destroyed first.
                lifecycleScope.launch {
                    accountService.logout()
                }
            }
            R.id.nav_settings -> {
                // An embedded terminal opens its own settings screen; otherwise the system
                // settings screen is opened.
                if (StripeTerminal.isEmbeddedTerminal()) {
                    StripeTerminal.openSettings(this)
                } else {
                    startActivity(Intent(Settings.ACTION_SETTINGS))
                }
            }
        }
        // The drawer closes and the item counts as handled for every item, including ids not
        // matched above.
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        return true
    }
}
