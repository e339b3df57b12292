/*
 * Steps the kiosk through a fixed sequence of setup screens, one fragment at a time, then hands
 * off to the loading screen or a login screen. Each fragment reports back through the
 * FragmentLifecycleListener callbacks. Completion or timeout advances to the next entry, while
 * loading and ready switch between the spinner and the fragment's content. An advance requested
 * while the activity is below STARTED is recorded and replayed from onResume. After the last
 * check, a coroutine asks the offline session gate whether an offline session can resume, starts
 * the matching activity and finishes this one.
 */
package co.galvotor.kiosk.activity.loading

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import co.galvotor.kiosk.R
import co.galvotor.kiosk.activity.FragmentLifecycleListener
import co.galvotor.kiosk.activity.UncaughtExceptionHandler
import co.galvotor.kiosk.activity.login.S700LoginActivity
import co.galvotor.kiosk.activity.login.SelectPaymentMethodActivity
import co.galvotor.kiosk.activity.update.CheckUpdateFragment
import co.galvotor.kiosk.databinding.ActivityPreloadingBinding
import co.galvotor.kiosk.service.OfflineSessionGate
import co.galvotor.kiosk.service.update.AppReleaseService
import co.galvotor.kiosk.terminal.TerminalSettings
import co.galvotor.kiosk.terminal.stripe.StripeTerminal
import co.galvotor.kiosk.util.evict
import co.galvotor.kiosk.util.remoteLog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PreloadingActivity : Hilt_PreloadingActivity(), FragmentLifecycleListener {

    @Inject
    lateinit var terminalSettings: TerminalSettings

    @Inject
    lateinit var offlineSessionGate: OfflineSessionGate

    /**
     * Index of the next check to show; it is incremented after each commit, so while check k is on
     * screen it holds k+1, and it is reset to 0 once every check has run.
     */
    private var nextCheck = 0
    /**
     * Set when the end-of-sequence navigation is launched, so a second completion callback cannot
     * start another activity; cleared again in onResume.
     */
    private var navigating = false
    /**
     * Marks an advance that was requested while not STARTED, so onResume performs it instead of
     * dropping it.
     */
    private var advancePending = false

    private lateinit var binding: ActivityPreloadingBinding

    /**
     * Checks are shown strictly in list order, one per advance; these instances are created with
     * the activity and reused on every pass.
     */
    private val checks: List<Fragment> = listOf(
        WaitForMdmFragment(),
        InitialiseTerminalFragment(),
        WaitForNetworkFragment(),
        CheckUpdateFragment().apply {
            arguments = Bundle().apply { putBoolean("TIMEOUT", true) }
        },
        RequestLocationPermissionsFragment(),
        SetupNotificationsFragment()
    )

    private fun displayNextCheck() {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            // Activity not started yet. Defer advancing to onResume so we
            // don't commit the fragment transaction while not started.
            Log.d(TAG, "Not started, deferring next check until resume")
            advancePending = true
            return
        }
        advancePending = false
        Log.d(TAG, "Displaying next check")
        // With six checks, the sixth commit leaves nextCheck at 6, so the following completion
        // lands here and navigates instead of indexing past the list.
        if (nextCheck >= checks.size) {
            nextCheck = 0
            if (navigating) {
                return
            }
            navigating = true
            lifecycleScope.launch {
                if (offlineSessionGate.canResumeOffline()) {
                    remoteLog("preloading", "Resuming offline session, showing loading")
                    showLoadingActivity()
                } else {
                    remoteLog("preloading", "Showing login")
                    showLoginActivity()
                }
            }
        } else {
            // The spinner stays up until the newly committed fragment calls onFragmentReady.
            binding.contentAnchor.visibility = View.GONE
            binding.loadingIndicator.loadingIndicator.visibility = View.VISIBLE

            val check = checks[nextCheck]
            remoteLog("preloading", "Next screen: ${check.javaClass.simpleName}")
            supportFragmentManager.commit {
                replace(R.id.contentAnchor, check)
            }
            nextCheck++
        }
    }

    private fun showLoadingActivity() {
        Log.d(TAG, "Show loading activity")
        val intent = Intent(this, LoadingActivity::class.java)
        startActivity(intent)
        // Finishing removes preloading from the back stack, so Back cannot re-enter the check
        // sequence.
        finish()
    }

    private fun showLoginActivity() {
        Log.d(TAG, "Show login activity")
        // The embedded reader logs in through its own screen, which fixes the provider.
        val login = if (StripeTerminal.isEmbeddedTerminal()) S700LoginActivity::class.java
            else SelectPaymentMethodActivity::class.java
        val intent = Intent(this, login)
        startActivity(intent)
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The install outcome is only logged here; nothing in the check sequence changes.
        super.onActivityResult(requestCode, resultCode, data)
        // App update result
        if (requestCode == AppReleaseService.INSTALL_REQUEST_CODE) {
            if (resultCode != Activity.RESULT_OK) {
                Log.d(TAG, "App update not installed")
            } else {
                Log.d(TAG, "App update installed OK")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Wraps whatever handler is already installed, passing it in so the new handler can fall
        // back to it.
        Thread.setDefaultUncaughtExceptionHandler(
            UncaughtExceptionHandler(this, terminalSettings, Thread.getDefaultUncaughtExceptionHandler())
        )
        evict()

        binding = ActivityPreloadingBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onFragmentComplete() {
        displayNextCheck()
    }

    override fun onFragmentLoading(message: String?) {
        binding.contentAnchor.visibility = View.GONE
        binding.loadingIndicator.loadingIndicator.visibility = View.VISIBLE
        if (message != null) {
            binding.loadingIndicator.loadingIndicatorMessage.text = message
            binding.loadingIndicator.loadingIndicatorMessage.visibility = View.VISIBLE
        } else {
            binding.loadingIndicator.loadingIndicatorMessage.visibility = View.GONE
        }
    }

    override fun onFragmentReady() {
        binding.contentAnchor.visibility = View.VISIBLE
        binding.loadingIndicator.loadingIndicator.visibility = View.GONE
    }

    /**
     * A timed-out check is skipped exactly like a completed one.
     */
    override fun onFragmentTimedOut() {
        displayNextCheck()
    }

    override fun onResume() {
        Log.d(TAG, "Resuming preloading activity")
        // Returning to this activity re-enables navigation for the next finished pass.
        navigating = false

        // nextCheck == 0 starts the first check on the first resume, and a new pass after a
        // finished one; advancePending replays an advance that was deferred while stopped.
        if (nextCheck == 0 || advancePending) {
            displayNextCheck()
        }

        super.onResume()
    }

    companion object {
        private val TAG = PreloadingActivity::class.simpleName
    }
}
