/*
 * Shows a waiting-for-network screen and tells the host activity when it can move on. From
 * onViewCreated it collects ConnectivityMonitor's state flow and passes each state to
 * updateConnectivity. That method reports loading, finishes once connected, or, when disconnected,
 * finishes anyway if OfflineSessionGate allows an offline resume; otherwise it reports ready and
 * sets up the settings button. complete() only finishes while the fragment is at least STARTED,
 * and onResume replays the last stored state so a connection that arrived while stopped still
 * finishes.
 */
package co.galvotor.kiosk.activity.loading

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import co.galvotor.kiosk.activity.FragmentLifecycleListener
import co.galvotor.kiosk.databinding.LoadingWaitForNetworkBinding
import co.galvotor.kiosk.service.OfflineSessionGate
import co.galvotor.kiosk.service.network.ConnectivityMonitor
import co.galvotor.kiosk.service.network.ConnectivityState
import co.galvotor.kiosk.terminal.stripe.StripeTerminal
import co.galvotor.kiosk.util.remoteLog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class WaitForNetworkFragment : Hilt_WaitForNetworkFragment() {
    @Inject
    lateinit var connectivityMonitor: ConnectivityMonitor

    @Inject
    lateinit var offlineSessionGate: OfflineSessionGate

    private lateinit var listener: FragmentLifecycleListener
    private lateinit var binding: LoadingWaitForNetworkBinding
    /**
     * Makes sure onFragmentComplete fires at most once per view; onViewCreated resets it so a
     * recreated view can complete again.
     */
    private var completed = false
    /**
     * Keeps the latest state even after completion or while stopped, so onResume has something to
     * replay.
     */
    private var currentState = ConnectivityState.INITIALISING

    companion object {
        val TAG = WaitForNetworkFragment::class.simpleName
    }

    /**
     * Below STARTED it returns without setting completed, so the CONNECTED state that onResume
     * replays can finish later.
     */
    private fun complete() {
        if (completed) return
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            Log.d(TAG, "Connected while stopped, waiting for resume to move on")
            return
        }
        completed = true
        listener.onFragmentComplete()
    }

    private fun openNetworkSettings() {
        // Embedded terminals use StripeTerminal's own settings screen; other devices try Wi-Fi
        // settings, then general settings, and only log if neither activity exists.
        if (StripeTerminal.isEmbeddedTerminal()) {
            StripeTerminal.openSettings(requireContext())
            return
        }
        try {
            startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        } catch (e: ActivityNotFoundException) {
            Log.w(TAG, "ACTION_WIFI_SETTINGS not available, falling back to ACTION_SETTINGS", e)
            try {
                startActivity(Intent(Settings.ACTION_SETTINGS))
            } catch (e: ActivityNotFoundException) {
                Log.e(TAG, "Unable to open any settings screen", e)
            }
        }
    }

    private fun updateConnectivity(state: ConnectivityState) {
        // Stored before the completed check so the newest state is always the one replayed.
        currentState = state
        if (completed) return
        when (state) {
            ConnectivityState.INITIALISING -> {
                listener.onFragmentLoading()
            }
            ConnectivityState.CONNECTED -> complete()
            ConnectivityState.DISCONNECTED -> {
                listener.onFragmentLoading()
                lifecycleScope.launch {
                    // With a resumable offline session the fragment completes even though no
                    // network is present.
                    if (offlineSessionGate.canResumeOffline()) {
                        remoteLog("preloading", "No network, resuming offline session")
                        complete()
                        return@launch
                    }
                    // The coroutine may finish after the fragment is detached; this stops it
                    // before it touches the listener or binding.
                    if (!isAdded) return@launch
                    listener.onFragmentReady()
                    binding.goToNetworkSettings.visibility =
                        if (StripeTerminal.isEmbeddedTerminal()) View.VISIBLE else View.GONE
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        try {
            // The host activity must implement FragmentLifecycleListener; a failed cast is
            // rethrown with a message naming the context.
            listener = context as FragmentLifecycleListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement FragmentLifecycleListener")
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LoadingWaitForNetworkBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Re-apply the last known state in case it arrived while stopped
        updateConnectivity(currentState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(TAG, "onViewCreated")
        completed = false
        // Collection runs in the fragment's lifecycleScope, and every emitted state goes through
        // updateConnectivity.
        connectivityMonitor.isNetworkConnectedFlow
            .onEach { updateConnectivity(it) }
            .launchIn(lifecycleScope)
        binding.goToNetworkSettings.setOnClickListener { openNetworkSettings() }
        super.onViewCreated(view, savedInstanceState)
    }
}
